/*
 * Evaluates a configured JavaScript expression with the Nashorn engine and uses the script's
 * result as the condition's outcome. The expression is held as a PlaceholderString.
 * setPlaceholderAbstract attaches a placeholder to it, and hasRequirementAbstract passes the
 * check-time placeholder to getObject to get the script text before evaluating it. This class
 * extends Condition directly rather than ReverseCondition, so it has no reverse option.
 */
package com.rendarix.mortiscore.conditioncontainers.conditions;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderString;
import com.rendarix.mortiscore.utils.Executor;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
@Setter
public class JavaScriptCondition extends Condition {

    private PlaceholderString placeholderExpression;

    public JavaScriptCondition(PlaceholderString placeholderExpression) {
        this.placeholderExpression = placeholderExpression;
    }

    public JavaScriptCondition(String expression) {
        this(new PlaceholderString(expression, null));
    }

    public JavaScriptCondition(MortisCore mortisCore, JavaPlugin plugin, ConfigurationSection section) throws ConfigException {
        super(mortisCore, plugin, section);
        placeholderExpression = new PlaceholderString(section.getString("expression"));
    }

    @Override
    public boolean hasRequirementAbstract(Executor executor, Placeholder placeholder) {
        // The engine is bundled in the plug-in, so it is looked up through the plug-in's class loader.
        ScriptEngineManager manager = new ScriptEngineManager(JavaScriptCondition.class.getClassLoader());
        // A new manager and engine are built on every check, so no script bindings carry over from
        // one evaluation to the next.
        ScriptEngine engine = manager.getEngineByName("nashorn");
        Object result;
        try {
            result = engine.eval(placeholderExpression.getObject(placeholder));
        } catch (ScriptException exp) {
            // A script syntax or runtime error does not propagate: it is logged as a warning and
            // the condition counts as not met.
            Bukkit.getLogger().warning("JavaScript condition failed: " + exp.getMessage());
            return false;
        }
        // The script's final value must be a Boolean for this unboxing cast; for example, the
        // expression "1 < 2" evaluates to true.
        return (boolean) result;
    }

    @Override
    public void setPlaceholderAbstract(Placeholder placeholder) {
        placeholderExpression.setPlaceholder(placeholder);
    }

    @Override
    public JavaScriptCondition clone() {
        JavaScriptCondition clone = (JavaScriptCondition) super.clone();
        // Gives the clone its own expression object, so attaching a placeholder to one condition
        // leaves the other unchanged.
        clone.setPlaceholderExpression((PlaceholderString) placeholderExpression.clone());
        return clone;
    }
}
