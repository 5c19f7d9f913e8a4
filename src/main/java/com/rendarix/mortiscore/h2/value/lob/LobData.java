/*
 * Abstract base for large-object data: subclasses must supply an input stream, while the other
 * methods default to no handler, no table link and a no-op removal.
 */
package com.rendarix.mortiscore.h2.value.lob;

import com.rendarix.mortiscore.h2.store.DataHandler;
import com.rendarix.mortiscore.h2.value.ValueLob;

import java.io.InputStream;

public abstract class LobData {

    LobData() {
    }

    public abstract InputStream getInputStream(long precision);

    public DataHandler getDataHandler() {
        return null;
    }

    public boolean isLinkedToTable() {
        return false;
    }

    public void remove(ValueLob ref) {
    }

    public int getMemory() {
        return 140;
    }
}
