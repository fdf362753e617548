/*
 * Task whose c() posts a TrackingRetryTask through StorageProvider only when its key is in
 * EventWhitelist.trackedKeys; that retry task later refreshes the owner's runner. For any key not
 * in the set, c() does nothing.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

final class TrackingTask extends f2_2 {
    /**
     * Package-visible so that TrackingRetryTask can reach the runner.
     */
    final ActionRunner owner;
    private String key;
    TrackingTask(ActionRunner runner, String what) {
        super();
        this.owner = runner;
        this.key = what;
    }

    @Override
    public final void c() {
        if (EventWhitelist.trackedKeys.contains(this.key)) {
            StorageProvider.post(new TrackingRetryTask(this));
        }
    }
}
