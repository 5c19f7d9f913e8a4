package com.rendarix.mortiscore;

import com.rendarix.mortiscore.utils.CorePlugin;

/**
 * A plug-in of the tests, loaded from its plugin.yml beside MortisCore, that registers itself as a
 * CorePlugin would.
 */
public class TestPlugin extends CorePlugin {

    boolean started;

    @Override
    public void onEnable() {
        ((MortisCore) getServer().getPluginManager().getPlugin("MortisCore")).register(this);
    }

    @Override
    public void onStart() {
        started = true;
    }
}
