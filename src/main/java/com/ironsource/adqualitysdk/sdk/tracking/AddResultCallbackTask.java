/*
 * Deferred task that, when run, finds a provider's state by key in the owner's state map and
 * registers a result callback on it.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.Map;

/**
 * Task to register a result callback on the state stored under a key
 * via {@link ProviderState#addResultCallback(ResultCallback)}.
 */
final class AddResultCallbackTask extends BaseTask {

    private ItemStateManager owner;
    private String key;
    private ResultCallback value;

    @SuppressWarnings("unused")
    private boolean enabled;

    AddResultCallbackTask(ItemStateManager owner, String key, ResultCallback value, boolean enabled) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        ProviderState stateObj = null;
        Map map = owner.stateMap;
        // The lookup happens at run time, not at construction, so a state put into the map after
        // the task was made is still found. A null map or a missing key makes run a no-op.
        if (map != null) {
            stateObj = (ProviderState) map.get(key);
        }
        if (stateObj != null) {
            stateObj.addResultCallback(value);
        }
    }
}
