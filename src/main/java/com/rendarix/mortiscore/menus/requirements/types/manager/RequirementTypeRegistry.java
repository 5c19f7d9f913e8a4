/*
 * Registry of requirement factories keyed by name, filled with the built-in names on construction.
 * register accepts a factory only if its class is a RequirementType. Lookups pass the name through
 * trim, so a negated name such as "!string equals" resolves to the same entry as "string equals".
 * The plugin argument and the defaultObjects flag are passed straight through to the Registry base
 * class.
 */
package com.rendarix.mortiscore.menus.requirements.types.manager;

import com.rendarix.mortiscore.menus.Registry;
import com.rendarix.mortiscore.menus.requirements.types.ExperienceRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.ItemRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.JavaScriptRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.MoneyRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.NearRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.PermissionRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.PersistentDataRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.RegexRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.RequirementType;
import com.rendarix.mortiscore.menus.requirements.types.comparators.ComparatorEqualRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.comparators.ComparatorGreaterEqualRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.comparators.ComparatorGreaterRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.comparators.ComparatorLessEqualRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.comparators.ComparatorLessRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.comparators.ComparatorNotEqualRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.string.StringContainRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.string.StringEqualRequirementType;
import com.rendarix.mortiscore.menus.requirements.types.string.StringIgnoreCaseRequirementType;
import com.rendarix.mortiscore.utils.CoreNamespacedKey;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class RequirementTypeRegistry extends Registry<RequirementTypeRegister> {

    public RequirementTypeRegistry() {
        // Every new registry starts with the built-in names, so a manager can resolve them without
        // any outside registration.
        addDefaults();
    }

    @Override
    public boolean register(CoreNamespacedKey key, RequirementTypeRegister register) {
        // A rejected factory is not stored, and the method returns false.
        if(!RequirementType.class.isAssignableFrom(register.getClazz()))
            return false;

        super.register(key, register);
        // Returns true whatever super.register did with the key.
        return true;
    }

    public List<RequirementTypeRegister> getRegisters() {
        return super.getObjects();
    }

    public List<RequirementTypeRegister> getRegisters(JavaPlugin plugin) {
        // The single-plugin form always passes true for defaultObjects.
        return super.getObjects(plugin, true);
    }

    public List<RequirementTypeRegister> getRegisters(JavaPlugin plugin, boolean defaultObjects) {
        return super.getObjects(plugin, defaultObjects);
    }

    public RequirementTypeRegister getRegister(JavaPlugin plugin, String requirementType) {
        // Passes true for defaultObjects, which is the path RequirementTypeManager uses.
        return getRegister(plugin, true, requirementType);
    }

    public RequirementTypeRegister getRegister(JavaPlugin plugin, boolean defaultObjects, String requirementType) {
        // Trimming happens before the base lookup. For example, "!==" becomes "==" and resolves to
        // the equality comparator, while "!=" is looked up unchanged.
        return super.getObject(plugin, defaultObjects, trim(requirementType));
    }

    /**
     * Removes every '!', not only a leading one, but keeps the comparator name "!=". For example,
     * "!has money" becomes "has money".
     */
    public String trim(String requirementType) {
        // Only the exact text "!=" is kept. "!!=" trims to "=", which has no default entry. A null
        // argument throws NullPointerException at equals, so callers must pass a non-null name.
        return requirementType.equals("!=") ? requirementType : requirementType.replace("!", "");
    }

    @Override
    public void addDefaults() {
        register("has permission", PermissionRequirementType.REGISTER);
        register("has money", MoneyRequirementType.REGISTER);
        register("has item", ItemRequirementType.REGISTER);
        register("has persistentdata", PersistentDataRequirementType.REGISTER);
        register("has exp", ExperienceRequirementType.REGISTER);
        register("is near", NearRequirementType.REGISTER);
        register("javascript", JavaScriptRequirementType.REGISTER);
        register("string equals", StringEqualRequirementType.REGISTER);
        register("string equals ignorecase", StringIgnoreCaseRequirementType.REGISTER);
        register("string contains", StringContainRequirementType.REGISTER);
        register("regex matches", RegexRequirementType.REGISTER);

        // The comparator keys are the operator symbols themselves. Because trim strips '!', a type
        // such as "!>" is looked up as ">".
        register("==", ComparatorEqualRequirementType.REGISTER);
        register(">=", ComparatorGreaterEqualRequirementType.REGISTER);
        register("<=", ComparatorLessEqualRequirementType.REGISTER);
        register("!=", ComparatorNotEqualRequirementType.REGISTER);
        register(">", ComparatorGreaterRequirementType.REGISTER);
        register("<", ComparatorLessRequirementType.REGISTER);
    }
}
