/*
 * Evaluates a configured JavaScript expression through the nashorn engine after PlaceholderAPI
 * substitution. It passes only when the result is a Boolean true.
 */
package com.rendarix.mortiscore.menus.requirements.types;

import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;
import com.rendarix.mortiscore.utils.MessageUtils;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class JavaScriptRequirementType extends RequirementType{
    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(JavaScriptRequirementType.class) {
        @Override
        public JavaScriptRequirementType getRequirementType(ConfigurationSection section) {
            return new JavaScriptRequirementType(section.getString("expression"));
        }
    };

    private final String expression;

    public JavaScriptRequirementType(String expression){
        this.expression = expression;
    }

    @Override
    public boolean hasRequirement(Player player) {
        // A new engine manager and engine are made on each check, so no script state carries over
        // between players or calls.
        ScriptEngineManager manager = new ScriptEngineManager();
        ScriptEngine engine = manager.getEngineByName("nashorn");
        Object result;
        try {
            result = engine.eval(getExpression(player));
        } catch (ScriptException exp) {
            // A script error counts as not met instead of propagating.
            return false;
        }
        // Any non-Boolean result, such as the number 1 or the string "true", is treated as not
        // met.
        if (!(result instanceof Boolean))
            return false;
        return (Boolean) result;
    }

    public String getExpression(Player player){
        return MessageUtils.setPlaceholderAPI(expression, player);
    }

    public String getExpression(){
        return expression;
    }
}
