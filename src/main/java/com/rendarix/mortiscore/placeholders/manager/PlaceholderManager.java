/*
 * Builds one combined Placeholder from any number of prefixed objects. It asks the registry for
 * each object's placeholder and adds every non-null result to a fresh Placeholder, in argument
 * order.
 */
package com.rendarix.mortiscore.placeholders.manager;

import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.PrefixedObject;

public class PlaceholderManager {

    private final PlaceholderRegistry registry;

    public PlaceholderManager(){
        registry = new PlaceholderRegistry();
    }

    public Placeholder getPlaceholder(PrefixedObject<?>... prefixedObjects){
        Placeholder placeholder = new Placeholder();
        for(PrefixedObject<?> prefixedObject : prefixedObjects){
            Placeholder newPlaceholder = registry.getPlaceholder(prefixedObject.getPrefix(), prefixedObject.getObject());
            // An object with no registered type gives null here and is skipped. So no arguments,
            // or only unknown objects, return an empty new Placeholder.
            if(newPlaceholder == null) continue;
            placeholder.addPlaceholder(newPlaceholder);
        }
        return placeholder;
    }

}
