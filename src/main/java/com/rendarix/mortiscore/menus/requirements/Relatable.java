/*
 * Declares a test for whether an object belongs with a given class.
 */
package com.rendarix.mortiscore.menus.requirements;

public interface Relatable {

    boolean isRelated(Class<?> clazz);
}
