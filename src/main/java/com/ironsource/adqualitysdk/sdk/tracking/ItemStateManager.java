package com.ironsource.adqualitysdk.sdk.tracking;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registry of {@link ProviderState} objects keyed by name,
 * with readiness checks over them.
 */
public final class ItemStateManager {

    public interface StateListener extends Codec.ViewEventListener {}

    /** Maps each key to its state object. */
    Map stateMap = new HashMap();

    /**
     * Iterates through the live state map and returns {@code true} if
     * any state's key is NOT in the given list and its state value
     * is {@link ProviderState.EventType#ACTIVE}.
     *
     * @param keys list of keys that should not trigger a positive result
     * @return whether any state outside the list is active
     */
    private boolean hasPendingOutside(List keys) {
        Map currentMap = stateMap;
        if (currentMap != null && !currentMap.isEmpty()) {
            Iterator it = currentMap.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (!keys.contains(key)) {
                    ProviderState stateObj = null;
                    Map liveMap = stateMap;
                    if (liveMap != null) {
                        stateObj = (ProviderState) liveMap.get(key);
                    }
                    if (stateObj != null && stateObj.getState() == ProviderState.EventType.ACTIVE) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks whether every key in the list has a corresponding state
     * with a state value equal to
     * {@link ProviderState.EventType#ACTIVE}.
     *
     * @param keys list of keys to verify
     * @return {@code true} if all keys are present and active
     */
    private boolean allActive(List keys) {
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            ProviderState stateObj = null;
            Map currentMap = stateMap;
            if (currentMap != null) {
                stateObj = (ProviderState) currentMap.get(key);
            }
            if (stateObj == null || stateObj.getState() != ProviderState.EventType.ACTIVE) {
                return false;
            }
        }
        return true;
    }

    /** Creates a main-looper handler; the handler is not kept. */
    public ItemStateManager() {
        new Handler(Looper.getMainLooper());
    }

    /** Registers a new state for the given key. */
    final void addState(String key) {
        stateMap.put(key, new ProviderState(key));
    }

    /** Returns the current value for the given key, or {@code null}. */
    final String getStateValue(String key) {
        ProviderState stateObj = null;
        Map currentMap = stateMap;
        if (currentMap != null) {
            stateObj = (ProviderState) currentMap.get(key);
        }
        if (stateObj != null) {
            return stateObj.getValue();
        }
        return null;
    }

    /**
     * Returns whether every checked key is active and at least one
     * other key is active as well. Keys are compared in lower case.
     *
     * @param needAll whether to check all registered names instead of
     *                the single name key
     */
    public final synchronized boolean checkReady(boolean needAll) {
        List keys = new ArrayList();

        if (needAll) {
            List all = ComponentRegistry.getNames();
            Iterator it = all.iterator();
            while (it.hasNext()) {
                keys.add(((String) it.next()).toLowerCase());
            }
        } else {
            keys.add(ComponentRegistry.getNameKey().toLowerCase());
        }

        return allActive(keys) && hasPendingOutside(keys);
    }
}
