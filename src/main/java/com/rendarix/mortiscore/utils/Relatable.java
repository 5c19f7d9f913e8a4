/*
 * Tests whether the implementing object is related to a given class.
 */
package com.rendarix.mortiscore.utils;

public interface Relatable {

    boolean isRelated(Class<?> clazz);

}
