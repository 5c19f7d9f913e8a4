/*
 * Builds menu requirement objects from configuration sections. Each child section's name picks a
 * class from the registry. Its "requirements" subsection is turned into requirement types by the
 * type manager, and the class is created by reflection with that list. The typed helpers filter or
 * cast this result for click, open and view use. Registrations made through the static methods
 * reach the instance held by the running core, so they need that core and its menu manager to
 * exist first.
 */
package com.rendarix.mortiscore.menus.requirements.manager;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.menus.requirements.ClickRequirement;
import com.rendarix.mortiscore.menus.requirements.LeftClickRequirement;
import com.rendarix.mortiscore.menus.requirements.OpenRequirement;
import com.rendarix.mortiscore.menus.requirements.Requirement;
import com.rendarix.mortiscore.menus.requirements.RightClickRequirement;
import com.rendarix.mortiscore.menus.requirements.ShiftLeftClickRequirement;
import com.rendarix.mortiscore.menus.requirements.ShiftRightClickRequirement;
import com.rendarix.mortiscore.menus.requirements.ViewRequirement;
import com.rendarix.mortiscore.menus.requirements.types.RequirementType;
import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeManager;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class RequirementManager {
    private final RequirementRegistry registry;
    private final RequirementTypeManager requirementTypeManager;

    public RequirementManager(){
        this.registry = new RequirementRegistry();
        this.requirementTypeManager = new RequirementTypeManager();
    }

    /**
     * Walks only the direct keys of the menu item. A key that is not a section, or that fails to
     * build, is skipped, so the list can be shorter than the key count. Returns null, not an empty
     * list, when the item itself is null.
     */
    public List<Requirement> getRequirements(JavaPlugin plugin, ConfigurationSection menuItem){
        if(menuItem == null)
            return null;

        List<Requirement> requirements = new ArrayList<>();
        for(String key : menuItem.getKeys(false)){
            ConfigurationSection section = menuItem.getConfigurationSection(key);
            Requirement requirement = getRequirement(plugin, section);
            if(requirement == null) continue;
            requirements.add(requirement);
        }
        return requirements;
    }

    public Requirement getRequirement(JavaPlugin plugin, ConfigurationSection section){
        if(section == null)
            return null;
        // The section's own name, such as "left-click-requirement", is the registry id, and a name
        // with no registered class gives no requirement.
        Class<?> clazz = registry.getClass(plugin, section.getName());
        if(clazz == null)
            return null;
        // A requirement without a "requirements" subsection, or whose types come back null, is
        // dropped rather than built with no types.
        ConfigurationSection requirementTypeSection = section.getConfigurationSection("requirements");
        if(requirementTypeSection == null)
            return null;
        List<RequirementType> requirementTypes = requirementTypeManager.getRequirementTypes(plugin, requirementTypeSection);
        if(requirementTypes == null)
            return null;
        Requirement requirement;
        try {
            // Registered requirement classes are expected to take the list of requirement types
            Constructor<?> constructor = clazz.getDeclaredConstructor(List.class);
            Object instance = constructor.newInstance(requirementTypes);
            // Guards against a registered class that is not a Requirement; such an instance is
            // discarded.
            if(!(instance instanceof Requirement))
                return null;
            requirement = (Requirement) instance;
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            plugin.getLogger().log(Level.WARNING, "Could not build requirement " + section.getName(), e);
            return null;
        }
        return requirement;
    }

    /**
     * Matching uses exact class equality, so a subclass of a listed class is filtered out. Unlike
     * the two-argument overload, a null item gives an empty list here.
     */
    public List<Requirement> getRequirements(JavaPlugin plugin, ConfigurationSection menuItem, List<Class<?>> classes){
        List<Requirement> requirements = new ArrayList<>();
        if(menuItem == null)
            return requirements;

        for(Requirement requirement : getRequirements(plugin, menuItem)){
            if(!classes.contains(requirement.getClass()))
                continue;
            requirements.add(requirement);
        }
        return requirements;
    }

    /**
     * Collects the plain, left, right, shift-left and shift-right click requirements of an item,
     * in the item's key order.
     */
    public List<Requirement> getClickRequirements(JavaPlugin plugin, ConfigurationSection menuItem){
        List<Class<?>> classes = new ArrayList<>();
        classes.add(ClickRequirement.class);
        classes.add(LeftClickRequirement.class);
        classes.add(RightClickRequirement.class);
        classes.add(ShiftLeftClickRequirement.class);
        classes.add(ShiftRightClickRequirement.class);
        return getRequirements(plugin, menuItem, classes);
    }

    /**
     * Returns null both when nothing could be built and when the section builds a different
     * requirement kind.
     */
    public OpenRequirement getOpenRequirement(JavaPlugin plugin, ConfigurationSection section){
        Requirement requirement = getRequirement(plugin, section);
        if(!(requirement instanceof OpenRequirement))
            return null;
        return (OpenRequirement) requirement;
    }

    public ViewRequirement getViewRequirement(JavaPlugin plugin, ConfigurationSection section){
        Requirement requirement = getRequirement(plugin, section);
        if(!(requirement instanceof ViewRequirement))
            return null;
        return (ViewRequirement) requirement;
    }

    /**
     * Reaches the registry through the core singleton, so the core's menu manager must be set up
     * before this is called.
     */
    public static void register(CoreNamespacedKey key, Class<?> clazz){
        MortisCore.getInstance().getMenuManager().getRequirementManager().getRegistry().register(key, clazz);
    }

    public static void register(String id, Class<?> clazz){
        MortisCore.getInstance().getMenuManager().getRequirementManager().getRegistry().register(id, clazz);
    }

    public RequirementRegistry getRegistry() {
        return registry;
    }

    public RequirementTypeManager getRequirementTypeManager() {
        return requirementTypeManager;
    }
}
