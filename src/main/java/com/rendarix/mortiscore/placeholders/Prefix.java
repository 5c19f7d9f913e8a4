/*
 * Builds percent-wrapped placeholder names from a string prefix that usually ends in an
 * underscore.
 */
package com.rendarix.mortiscore.placeholders;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Prefix {
    
    private final String prefix;
    
    /**
     * Set only by the three-argument constructor or its Lombok setter; otherwise false.
     */
    private boolean defaultPrefix;
    
    public Prefix() {
        this.prefix = "";
    }
    
    public Prefix(String prefix) {
        this(prefix, true);
    }
    
    /**
     * Example: new Prefix("mob") stores "mob_", so get("name") returns "%mob_name%".
     */
    public Prefix(String prefix, boolean underscore) {
        if (underscore) {
            prefix += "_";
        }
        this.prefix = prefix;
    }

    public Prefix(String prefix, boolean underscore, boolean defaultPrefix) {
        this(prefix, underscore);
        this.defaultPrefix = defaultPrefix;
    }
    
    public String get(String placeholder) {
        return "%" + prefix + placeholder + "%";
    }
    
    /**
     * The one-argument constructor adds another underscore, so "mob_" merged with "boss" gives
     * "mob_boss_".
     */
    public Prefix getMergedPrefix(String mergedPrefix) {
        return new Prefix(prefix + mergedPrefix);
    }
    
    public Prefix getMergedPrefix() {
        return new Prefix(prefix, false, true);
    }
    
    public String replace(String placeholder, String newPrefix) {
        // With an empty prefix, replaceFirst would insert newPrefix at the start, so the text is
        // returned unchanged; otherwise the prefix is matched as a regex, first occurrence only.
        if (prefix.isEmpty()) return placeholder;
        return placeholder.replaceFirst(prefix, newPrefix);
    }
}
