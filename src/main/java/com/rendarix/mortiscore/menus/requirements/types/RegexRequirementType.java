/*
 * Tests a configured input string against a regular expression. Both are resolved for each player
 * through PlaceholderAPI, so a placeholder's value can be checked against a pattern.
 */
package com.rendarix.mortiscore.menus.requirements.types;

import com.rendarix.mortiscore.menus.requirements.types.manager.RequirementTypeRegister;
import com.rendarix.mortiscore.utils.MessageUtils;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class RegexRequirementType extends RequirementType{
    public static final RequirementTypeRegister REGISTER = new RequirementTypeRegister(RegexRequirementType.class) {
        @Override
        public RegexRequirementType getRequirementType(ConfigurationSection section) {
            return new RegexRequirementType(isReverse(section), section.getString("input"), section.getString("regex"));
        }
    };
    private final boolean reverse;
    private final String input;
    private final String regex;

    public RegexRequirementType(boolean reverse, String input, String regex){
        this.reverse = reverse;
        this.input = input;
        this.regex = regex;
    }

    @Override
    public boolean hasRequirement(Player player) {
        // String.matches needs the whole input to match. With input "abc", the pattern "a.*"
        // passes but "b" does not, and reverse inverts the result.
        return reverse != getInput(player).matches(getRegex(player));
    }

    public String getInput(Player player){
        return MessageUtils.setPlaceholderAPI(input, player);
    }

    public String getRegex(Player player){
        return MessageUtils.setPlaceholderAPI(regex, player);
    }

    public boolean isReverse() {
        return reverse;
    }

    public String getInput() {
        return input;
    }

    public String getRegex() {
        return regex;
    }
}
