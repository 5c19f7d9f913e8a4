/*
 * Narrows the standard marker so implementers must expose a public clone.
 */
package com.rendarix.mortiscore.utils;

public interface Cloneable extends java.lang.Cloneable {

    Object clone();

}
