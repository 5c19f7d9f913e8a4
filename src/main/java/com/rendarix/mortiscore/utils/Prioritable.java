/*
 * Exposes the Priority level of the implementing object.
 */
package com.rendarix.mortiscore.utils;

public interface Prioritable {

    Priority getPriority();

}
