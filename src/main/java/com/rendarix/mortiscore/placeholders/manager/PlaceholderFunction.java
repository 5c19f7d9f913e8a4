/*
 * Holds a placeholder producer for one type. getPlaceholder settles the prefix and then passes it,
 * with the object, to the subclass's getPlaceholderAbstract.
 */
package com.rendarix.mortiscore.placeholders.manager;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.Prefix;

public abstract class PlaceholderFunction<T> {

    public abstract String getDefaultPrefix();

    protected abstract Placeholder getPlaceholderAbstract(Prefix prefix, T object);

    public Placeholder getPlaceholder(Prefix prefix, T object){
        // A null prefix becomes a Prefix built from getDefaultPrefix, or an empty Prefix when
        // there is no default. A prefix flagged as default is merged with getDefaultPrefix
        // instead.
        if(prefix == null)
            if(getDefaultPrefix() != null) prefix = new Prefix(getDefaultPrefix());
            else prefix = new Prefix();
        else if(prefix.isDefaultPrefix())
            prefix = prefix.getMergedPrefix(getDefaultPrefix());
        return getPlaceholderAbstract(prefix, object);
    }

}
