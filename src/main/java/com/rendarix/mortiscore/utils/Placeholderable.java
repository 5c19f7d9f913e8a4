/*
 * Accepts a Placeholder to set on the implementing object.
 */
package com.rendarix.mortiscore.utils;

import com.rendarix.mortiscore.placeholders.Placeholder;

public interface Placeholderable {

    public void setPlaceholder(Placeholder placeholder);

}
