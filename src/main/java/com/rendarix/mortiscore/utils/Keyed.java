/*
 * Exposes the Key of the implementing object.
 */
package com.rendarix.mortiscore.utils;

public interface Keyed {

    Key getKey();

}
