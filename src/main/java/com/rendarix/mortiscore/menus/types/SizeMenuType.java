/*
 * Menu type whose slot count is a placeholder integer, built either from a fixed number or from a
 * raw config string that can raise ConfigException. The value is resolved against the given
 * placeholder on every getSize call, so it is never cached.
 */
package com.rendarix.mortiscore.menus.types;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;
import com.rendarix.mortiscore.placeholders.objects.PlaceholderInteger;

import lombok.Getter;

@Getter
public class SizeMenuType extends MenuType {
    private PlaceholderInteger placeholderSize;

    public SizeMenuType(int size) {
        this.placeholderSize = new PlaceholderInteger(size);
    }

    public SizeMenuType(String rawSize) throws ConfigException {
        this.placeholderSize = new PlaceholderInteger(rawSize);
    }

    @Override
    public int getSize(Placeholder placeholder) {
        return this.placeholderSize.getObject(placeholder);
    }

    @Override
    public SizeMenuType clone() {
        SizeMenuType clone = (SizeMenuType) super.clone();
        // super.clone copies only the reference, so the placeholder integer is cloned too; without
        // this, changing one copy's size would change the other's.
        clone.placeholderSize = (PlaceholderInteger) this.placeholderSize.clone();
        return clone;
    }
}
