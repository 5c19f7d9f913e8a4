/*
 * Reads a config section whose child sections each describe one persistent data entry, and keeps
 * them as a list of PlaceholderPersistentObject. Placeholder checks, placeholder assignment and
 * resolution are each passed down to every entry. Resolving the list gives a fresh List of
 * PersistentObject in the same order as the entries. PersistentDataProperty uses the resolved list
 * to write and test item data.
 */
package com.rendarix.mortiscore.items.properties.persistentdata;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.PlaceholderObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.configuration.ConfigurationSection;

@Getter
@Setter
public class PlaceholderPersistentObjectList extends PlaceholderObject<List<PersistentObject>, ConfigurationSection> {

    private List<PlaceholderPersistentObject> placeholderPersistentObjects;

    /**
     * Built from already resolved entries. The placeholder entry list stays null here.
     */
    public PlaceholderPersistentObjectList(List<PersistentObject> originalObject) {
        super(originalObject, null);
    }

    public PlaceholderPersistentObjectList(ConfigurationSection rawObject) throws ConfigException {
        super(rawObject, false);
        List<PlaceholderPersistentObject> persistentObjects = new ArrayList<>();
        // Only the direct children are read. Each child must be a section, or requireNonNull
        // throws. The child's name is not used, because the entry's key comes from its own "key"
        // value.
        for(String key: rawObject.getKeys(false)){
            PlaceholderPersistentObject persistentObject = new PlaceholderPersistentObject(Objects.requireNonNull(rawObject.getConfigurationSection(key)));
            persistentObjects.add(persistentObject);
        }
        // The list is assigned before checkOriginal runs, in the same order the single entry class
        // follows.
        this.placeholderPersistentObjects = persistentObjects;
        checkOriginal();
    }

    @Override
    protected boolean containsPlaceholderAbstract() {
        // Returns true at the first entry that holds a placeholder. An empty list gives false.
        for(PlaceholderPersistentObject placeholderPersistentObject: placeholderPersistentObjects)
            if(placeholderPersistentObject.containsPlaceholder())
                return true;
        return false;
    }

    @Override
    protected void setPlaceholderAbstract(Placeholder placeholder) {
        for(PlaceholderPersistentObject placeholderPersistentObject: placeholderPersistentObjects)
            placeholderPersistentObject.setPlaceholder(placeholder);
    }

    @Override
    public List<PersistentObject> getObjectAbstract(Placeholder placeholder) {
        // A new list is built on every call, so callers never share the returned list.
        List<PersistentObject> persistentObjects = new ArrayList<>();
        for(PlaceholderPersistentObject placeholderPersistentObject: placeholderPersistentObjects)
            persistentObjects.add(placeholderPersistentObject.getObject(placeholder));
        return persistentObjects;
    }

    @Override
    public PlaceholderPersistentObjectList clone() {
        PlaceholderPersistentObjectList clone = (PlaceholderPersistentObjectList) super.clone();
        // Clones each entry, so the two lists share no entry objects. A list built from resolved
        // entries has none.
        if (this.placeholderPersistentObjects != null)
            clone.placeholderPersistentObjects = this.placeholderPersistentObjects.stream().map(PlaceholderPersistentObject::clone).collect(Collectors.toList());
        return clone;
    }

}
