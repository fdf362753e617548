/*
 * When run, hands the stored entry to onLoaded on the load callback reached through the owning
 * ResultHandler's parent.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class SuccessTask extends BaseTask {

    private ResultHandler owner;
    private AdEntry entry;

    SuccessTask(ResultHandler owner, AdEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void execute() {
        owner.parent.loadCallback.onLoaded(entry);
    }

}
