package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.Map;

/**
 * Task to clear all state items. Removes every entry from
 * the state map.
 */
final class ClearTask extends BaseTask {

    private ItemStateManager owner;

    ClearTask(ItemStateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Map map = owner.stateMap;
        if (map != null) {
            map.clear();
        }
    }
}
