/*
 * Deferred task that, only when it runs, finds a provider's state by key in the owner's state map
 * and adds a report type to it.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.Map;

/**
 * Task that passes a report to the state stored under a key
 * via {@link ProviderState#addReport(ProviderState.ReportType)}.
 */
final class AddReportTask extends BaseTask {

    private ItemStateManager owner;
    private String key;
    /**
     * Holds the report type to add, whatever its name.
     */
    private ProviderState.ReportType listener;

    AddReportTask(ItemStateManager owner, String key, ProviderState.ReportType listener) {
        this.owner = owner;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ProviderState stateObj = null;
        Map map = owner.stateMap;
        // A null map or an absent key makes run do nothing, and it raises no error.
        if (map != null) {
            stateObj = (ProviderState) map.get(key);
        }
        if (stateObj != null) {
            stateObj.addReport(listener);
        }
    }
}
