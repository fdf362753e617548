/*
 * When notified, this callback unregisters itself from the tracker's ad unit loader notifier, then
 * reruns dispatch for its stored request and listener on that tracker.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class DispatchCallback implements DecodeState.Callback {
    private EventRequest request;
    private DecodeState.EventListener listener;
    private DispatchTask dispatchTask;

    DispatchCallback(DispatchTask dispatchTask, EventRequest request, DecodeState.EventListener listener) {
        this.dispatchTask = dispatchTask;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onCallback() {
        // Removal comes first, so this callback is no longer registered by the time dispatch runs
        // again.
        EventTracker.getAdUnitLoader(this.dispatchTask.tracker).getNotifier().removeCallback(this);
        EventTracker.runDispatch(this.dispatchTask.tracker, this.request, this.listener);
    }
}
