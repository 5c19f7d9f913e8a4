package com.rendarix.mortiscore.placeholders;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.utils.AdvancedPlaceholderable;
import com.rendarix.mortiscore.utils.CloneUtils;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract base class for objects that support placeholder replacement.
 */
@Setter
@Getter
public abstract class PlaceholderObject<T, V> implements AdvancedPlaceholderable, Cloneable {

    /**
     * True means originalObject is returned as is and placeholders are never looked at.
     */
    private boolean original;

    private V rawObject;

    private T originalObject;

    /**
     * Constructor for an already resolved object. The object is used as is, without checking for placeholders.
     **/
    @SuppressWarnings("unused")
    protected PlaceholderObject(@NotNull T originalObject, Object ignored) {
        this.originalObject = Objects.requireNonNull(originalObject);
        this.original = true;
    }

    protected PlaceholderObject(V raw) throws ConfigException {
        this(raw, true);
    }

    /**
     * Main constructor taking the raw object and optionally checking whether it contains placeholders.
     *
     * @param raw RawObject.
     * @param useAndCheckRaw Whether to check the raw object for placeholders.
     * @throws ConfigException if the raw object is null.
     */
    protected PlaceholderObject(V raw, boolean useAndCheckRaw) throws ConfigException {
        // Null raw input is a configuration error, rejected before any state is set.
        if (raw == null) {
            throw new ConfigException("Object is Null");

        }
        this.rawObject = raw;
        // With useAndCheckRaw false, original stays false and originalObject null, so every
        // getObject call goes through getObjectAbstract.
        if (useAndCheckRaw) {
            // Runs inside the superclass constructor, so subclass overrides of the abstract
            // methods run before the subclass's own fields are set.
            checkOriginal();
        }
    }

    protected void checkOriginal() {
        if (containsPlaceholder()) {
            original = false;
        } else {
            original = true;
            // A raw value without placeholders is resolved once against an empty Placeholder and
            // cached; later getObject calls return this cache and ignore their argument.
            originalObject = getObjectAbstract(new Placeholder());
        }
    }

    public void setRawObject(V rawObject) throws ConfigException {
        if (rawObject == null) {
            throw new ConfigException("Object is Null");
        }
        // The cached object and the original state are dropped before the new raw value is checked.
        this.originalObject = null;
        this.original = false;
        this.rawObject = rawObject;
        checkOriginal();
    }

    /**
     * Also replaces Lombok's setter. The raw value is discarded and original set, so
     * setPlaceholder does nothing afterwards.
     */
    public void setOriginalObject(T originalObject) throws ConfigException {
        if (originalObject == null) {
            throw new ConfigException("Object is Null");
        }
        this.rawObject = null;
        this.originalObject = originalObject;
        this.original = true;
    }

    protected abstract boolean containsPlaceholderAbstract();

    protected abstract void setPlaceholderAbstract(Placeholder placeholder);

    protected abstract T getObjectAbstract(Placeholder placeholder);

    /**
     * Checks if the object contains placeholders.
     *
     * @return true if the object contains placeholders, otherwise false.
     */
    @Override
    public boolean containsPlaceholder() {
        if (original) {
            return false;
        } else {
            return containsPlaceholderAbstract();
        }
    }

    /**
     * Replaces placeholders in the object with provided values.
     *
     * @param placeholder Placeholder containing the placeholder values.
     */
    @Override
    public void setPlaceholder(Placeholder placeholder) {
        // setPlaceholderAbstract only ever runs on objects that are not in the original state.
        if (!containsPlaceholder()) {
            return;
        }
        setPlaceholderAbstract(placeholder);
    }

    /**
     * Gets the object with placeholders replaced by provided values.
     *
     * @param placeholder Placeholder containing the placeholder values.
     * @return The object with placeholders replaced.
     */
    public T getObject(Placeholder placeholder) {
        if (original) {
            return originalObject;
        } else {
            return getObjectAbstract(placeholder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public PlaceholderObject<T, V> clone() {
        try {
            // super.clone copies fields shallowly, including the original flag; both stored
            // objects are then copied through CloneUtils so the clone has its own copies.
            PlaceholderObject<T, V> clone = (PlaceholderObject<T, V>) super.clone();
            // Either field can be null depending on the constructor or setter used last, and null
            // fields are not copied.
            if (this.rawObject != null) {
                clone.rawObject = CloneUtils.clone(this.rawObject);
            }
            if (this.originalObject != null) {
                clone.originalObject = CloneUtils.clone(this.originalObject);
            }

            return clone;
        } catch (CloneNotSupportedException e) {
            // This should never happen since we are Cloneable
            throw new AssertionError();
        }
    }
}
