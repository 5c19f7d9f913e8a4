/*
 * Menu type configured in rows rather than slots: the stored placeholder integer holds a row
 * count, and getSize turns it into a slot count.
 */
package com.rendarix.mortiscore.menus.types;

import com.rendarix.mortiscore.exceptions.ConfigException;
import com.rendarix.mortiscore.placeholders.Placeholder;

public class RowMenuType extends SizeMenuType {
    public RowMenuType(int rows) {
        super(rows);
    }

    public RowMenuType(String rawSize) throws ConfigException {
        super(rawSize);
    }

    public int rowsToSize(int rows) {
        return rows * 9;
    }

    @Override
    public int getSize(Placeholder placeholder) {
        // The parent resolves the raw row count, which is then scaled by nine; for example, a
        // configured value of 3 gives 27 slots.
        return rowsToSize(super.getSize(placeholder));
    }
}
