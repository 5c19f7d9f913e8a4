/*
 * Immutable identifier made of a namespace, an optional sub-namespace and an id, written as
 * "ns:id" or "ns:sub:id". Every part is validated when the key is built, and fromString parses
 * text back into a key. equals compares all three parts, while hashCode uses only namespace and
 * id, which stays consistent because equal keys share those. The constructor throws
 * IllegalArgumentException for a bad part or a written form of 256 or more characters.
 */
package com.rendarix.mortiscore.utils;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.rendarix.mortiscore.MortisCore;

import java.util.Objects;

import lombok.Getter;

import org.bukkit.plugin.Plugin;

@Getter
public class Key {

    private final String namespace;
    private final String subNamespace;
    private final String id;

    public Key(String namespace, String subNamespace, String id) {
        // The namespace must be non-null, non-empty and use only lowercase letters, digits, '.',
        // '_' and '-', so uppercase is rejected.
        Preconditions.checkArgument(this.isValidNamespace(namespace), "Invalid namespace. Must be [a-z0-9._-]: %s", namespace);
        if (subNamespace != null)
            Preconditions.checkArgument(this.isValidNamespace(subNamespace), "Invalid namespace. Must be [a-z0-9._-]: %s", subNamespace);
        Preconditions.checkArgument(this.isValidId(id), "Invalid key. Must be [a-z0-9/._-]: %s", id);
        this.namespace = namespace;
        this.subNamespace = subNamespace;
        this.id = id;
        // The length limit covers the whole written form, colons included. For example, a
        // 100-character namespace, a 100-character sub-namespace and a 54-character id give 256
        // characters and are rejected.
        String keyString = toString();
        Preconditions.checkArgument(keyString.length() < 256, "Key must be less than 256 characters", keyString);
    }

    public Key(String namespace, String id) {
        this(namespace, null, id);
    }

    public Key(Plugin plugin, String id) {
       this(MortisCore.getNamespace(plugin), id);
    }

    /**
     * Returns the text before the first colon, or null when there is none. For example, "a:b"
     * gives "a" and ":x" gives an empty string.
     */
    private static String getNamespace(String text) {
        int index = text.indexOf(':');
        if (index == -1)
            return null;
        return text.substring(0, index);
    }

    /**
     * Splits on the first colon twice. "ns:sub:path/x" gives "ns", "sub" and "path/x"; "ns:id"
     * gives no sub-namespace. Text without a namespace, or with characters a key does not allow,
     * gives null, as the callers check for.
     */
    public static Key fromString(String text) {
        if (text == null) {
            return null;
        }
        String namespace = getNamespace(text);
        String subId = text.replaceFirst(namespace + ":","");
        String subNamespace = getNamespace(subId);
        String id = subNamespace != null ? subId.replaceFirst(subNamespace + ":", "") : subId;
        try {
            // A part that fails validation throws IllegalArgumentException here, which is turned
            // into a null result.
            return new Key(namespace, subNamespace, id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private boolean isValidNamespaceChar(char c) {
        return (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '.' || c == '_' || c == '-';
    }

    private boolean isValidIdChar(char c) {
        return this.isValidNamespaceChar(c) || c == '/';
    }

    /**
     * Rejects null and empty strings, and stops at the first character the given test refuses.
     */
    private boolean isValid(String string, Function<Character, Boolean> function) {
        if (string == null) {
            return false;
        }
        int length = string.length();
        if (length == 0) {
            return false;
        }
        for (int i = 0; i < length; ++i) {
            if (!function.apply(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private boolean isValidNamespace(String namespace) {
        return this.isValid(namespace, this::isValidNamespaceChar);
    }

    private boolean isValidId(String id) {
        return this.isValid(id, this::isValidIdChar);
    }

    /**
     * Leaves out subNamespace, so keys that differ only in sub-namespace share a hash but are
     * still unequal.
     */
    public int hashCode() {
        return Objects.hash(this.namespace, this.id);
    }

    /**
     * Gives the part after the namespace, for example "sub:path" for "ns:sub:path", or just the id
     * when there is no sub-namespace.
     */
    public String getSubId() {
        if (subNamespace == null)
            return id;
        return this.subNamespace + ":" + this.id;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Key) {
            Key key = (Key) obj;
            // The sub-namespace is optional, so it is compared null-safely, while namespace and id
            // are never null after construction.
            return this.namespace.equals(key.getNamespace()) && Objects.equals(this.subNamespace, key.getSubNamespace()) && this.id.equals(key.getId());
        }
        return false;
    }

    public String toString() {
        if (this.subNamespace != null)
            return this.namespace + ":" + this.subNamespace + ":" + this.id;
        return this.namespace + ":" + this.id;
    }
}
