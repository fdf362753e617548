/*
 * Registers a lower-cased key with the manager's item state and submits a DecodedLogTask for it,
 * unless the manager's started flag is already set.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;

final class LowerCaseTask extends BaseTask {
    final AdQualityInitManager manager;
    final String key;
    final Context context;
    final AdInstance2 adInstance;
    final BaseTask task;

    LowerCaseTask(AdQualityInitManager manager, String key, Context context, AdInstance2 adInstance, BaseTask task) {
        this.manager = manager;
        this.key = key;
        this.context = context;
        this.adInstance = adInstance;
        this.task = task;
    }

    @Override
    public final void perform() {
        if (!AdQualityInitManager.getStarted(this.manager).get()) {
            // toLowerCase uses the default locale, and the same lower-cased value goes to both
            // addState and DecodedLogTask.
            String lowerKey = this.key.toLowerCase();
            ItemStateManager itemState = AdQualityInitManager.getItemState(this.manager);
            // If there is no item state, nothing is registered or submitted.
            if (itemState == null) {
                return;
            }

            itemState.addState(lowerKey);
            TaskExecutor.submit(new DecodedLogTask(this, lowerKey));
        }

    }
}
