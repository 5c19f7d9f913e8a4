/*
 * Registry of Class objects that only accepts classes assignable to a base class fixed at
 * construction. register returns false for any other class and stores nothing. The lookup methods
 * are renames of the generic Registry queries, scoped by plugin namespace and optionally including
 * the core plugin's own entries. Registry.register with a string id also passes through this
 * check, because it dispatches to this override.
 */
package com.rendarix.mortiscore.menus;

import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class ClassRegistry extends Registry<Class<?>> {

    private final Class<?> clazz;

    protected ClassRegistry(Class<?> clazz){
        this.clazz = clazz;
    }

    @Override
    public boolean register(CoreNamespacedKey key, Class<?> clazz){
        // With a base of Number.class, Integer.class is stored and String.class is rejected with
        // false. isAssignableFrom also accepts the base class itself.
        if(!this.clazz.isAssignableFrom(clazz)) return false;

        super.register(key, clazz);
        return true;
    }

    public List<Class<?>> getClasses(){
        return super.getObjects();
    }

    /**
     * This overload always includes entries in the core plugin's namespace as well.
     */
    public List<Class<?>> getClasses(JavaPlugin plugin){
        return super.getObjects(plugin, true);
    }

    public List<Class<?>> getClasses(JavaPlugin plugin, boolean defaultObjects){
        return super.getObjects(plugin, defaultObjects);
    }

    public Class<?> getClass(JavaPlugin plugin, String id){
        return super.getObject(plugin, id);
    }

    public Class<?> getClass(JavaPlugin plugin, boolean defaultObjects, String id){
        return super.getObject(plugin, defaultObjects, id);
    }

    public Class<?> getClazz() {
        return clazz;
    }
    
}
