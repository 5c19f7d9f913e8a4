/*
 * Placeholder target that can also report whether it holds a placeholder.
 */
package com.rendarix.mortiscore.utils;

public interface AdvancedPlaceholderable extends Placeholderable {

    boolean containsPlaceholder();

}
