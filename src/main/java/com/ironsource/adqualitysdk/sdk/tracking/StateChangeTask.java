package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.Map;

/**
 * Task to pass a new event to the state stored under a key
 * via {@link ProviderState#addEvent(ProviderState.EventType)}.
 */
final class StateChangeTask extends BaseTask {

    private ItemStateManager owner;
    private String key;
    private ProviderState.EventType newState;

    StateChangeTask(ItemStateManager owner, String key, ProviderState.EventType newState) {
        this.owner = owner;
        this.key = key;
        this.newState = newState;
    }

    @Override
    public final void run() {
        ProviderState stateObj = null;
        Map map = owner.stateMap;
        if (map != null) {
            stateObj = (ProviderState) map.get(key);
        }
        if (stateObj != null) {
            stateObj.addEvent(newState);
        }
    }
}
