package com.rendarix.mortiscore.dependencies.mortiscore;

import com.rendarix.mortiscore.MortisCore;
import com.rendarix.mortiscore.dependencies.DependencyManager;

public class CoreDependencyManager extends DependencyManager {

    public CoreDependencyManager(MortisCore core) {
        super(core);
    }

    /**
     * The drivers and libraries the core uses are bundled in its jar, so none is loaded at run
     * time.
     */
    @Override
    public void addLibraries() {
    }
}
