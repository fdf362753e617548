/*
 * When run, passes the stored entry and message to onError on the load callback reached through
 * the owning ResultHandler's parent.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class FailureTask extends BaseTask {

    private ResultHandler owner;
    private AdEntry entry;
    private String message;

    FailureTask(ResultHandler owner, AdEntry entry, String message) {
        this.owner = owner;
        this.entry = entry;
        this.message = message;
    }

    @Override
    public final void execute() {
        owner.parent.loadCallback.onError(entry, message);
    }

}
