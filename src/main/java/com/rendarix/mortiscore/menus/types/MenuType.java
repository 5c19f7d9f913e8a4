/*
 * Base type for menu layouts that work out their inventory slot count from a placeholder; its
 * clone is a shallow copy that subclasses extend to copy their own fields.
 */
package com.rendarix.mortiscore.menus.types;

import com.rendarix.mortiscore.placeholders.Placeholder;

public abstract class MenuType implements Cloneable {
    public abstract int getSize(Placeholder placeholder);

    @Override
    public MenuType clone() {
        try {
            return (MenuType) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
