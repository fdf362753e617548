/*
 * Records one activity when the task runs. It sends a decoded event name to track on the
 * ConnectionStatus reporter, then calls reportActivity on the same ConnectionStatus with a second
 * decoded name and the JSON from ActivityLifecycleListener.createActivityInfo. ConnectionStatus is
 * reached only through the listener passed in, so both calls use that listener's instance.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

final class ActivityReportTask extends BaseTask {

    private static long key = -685941845773049503L;
    private static int stateSlot;
    private static int stateIndex = 1;
    private ActivityLifecycleListener owner;
    private Activity activity;

    ActivityReportTask(ActivityLifecycleListener owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    // Decodes an obfuscated string literal.
    private static String decrypt(String str, int multiplier) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (XorDecodeState.lock) {
            XorDecodeState.multiplier = multiplier;
            char[] result = new char[charArray.length];
            XorDecodeState.index = 0;
            while (true) {
                int index = XorDecodeState.index;
                if (index >= charArray.length) {
                    return new String(result);
                }
                result[index] = (char) (charArray[index] ^ XorDecodeState.multiplier * index ^ key);
                XorDecodeState.index++;
            }
        }
    }

    @Override
    public final void execute() {
        stateSlot = (stateIndex + 115) % 128;
        ConnectionStatus.getReporter(owner.connectionStatus).track(decrypt("",
                17351 - Drawable.resolveOpacity(0, 0)).intern());
        // Tracking runs first, so the tracked event always precedes the activity report.
        owner.connectionStatus.reportActivity(decrypt("",
                (byte) KeyEvent.getModifierMetaStateMask() + 17352).intern(), ActivityLifecycleListener.createActivityInfo(activity));
        int i = stateSlot + 49;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

}
