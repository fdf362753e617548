/*
 * Reacts to activity resume events by scheduling work through TaskExecutor rather than doing it
 * inline. An immediate resume schedules an ActivityDelayedTask, and a delayed resume schedules an
 * ActivityReportTask. Both tasks receive this listener and the activity. The listener holds the
 * ConnectionStatus that ActivityReportTask reaches through it. createActivityInfo builds the JSON
 * payload that ActivityReportTask hands to ConnectionStatus.reportActivity.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityLifecycleListener implements ResumeListener {

    private static long key = 1367593066776841753L;
    static int stateSlot;
    static int stateIndex = 1;
    /**
     * ActivityReportTask reads this through its owner field rather than holding its own reference,
     * so every report goes to this listener's ConnectionStatus.
     */
    final ConnectionStatus connectionStatus;

    ActivityLifecycleListener(ConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    // Decodes an obfuscated string literal.
    private static String decrypt(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (PaddedDecodeState.lock) {
            char[] cArr = PaddedDecodeState.permuteChars(key, charArray, i);
            for (PaddedDecodeState.index = 4; PaddedDecodeState.index < cArr.length; PaddedDecodeState.index++) {
                PaddedDecodeState.offset = PaddedDecodeState.index - 4;
                int current = PaddedDecodeState.index;
                cArr[current] = (char) (cArr[current] ^ cArr[current % 4] ^ PaddedDecodeState.offset * key);
            }
            return new String(cArr, 4, cArr.length - 4);
        }
    }

    /**
     * Returns a one-entry object mapping a decoded key to the activity's fully qualified class
     * name. A JSONException is not rethrown: it is passed to Reporter.report, and the object is
     * still returned, possibly empty.
     */
    static JSONObject createActivityInfo(Activity activity) {
        JSONObject jsonActivity = new JSONObject();
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The second argument is the sign of the elapsed CPU time, for example 1 for a
            // positive time of 1200 ms.
            jsonActivity.put(decrypt("",
                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern(),
                    activity.getClass().getName());
            stateIndex = (stateSlot + 61) % 128;
        } catch (JSONException e) {
            Reporter.report(decrypt("",
                    (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern(),
                    decrypt("",
                    -ExpandableListView.getPackedPositionChild(0L)).intern());
        }
        int i = stateSlot + 1;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return jsonActivity;
    }

    @Override
    public final void onResumed(Activity activity) {
        TaskExecutor.execute(new ActivityDelayedTask(this, activity));
        int i = stateSlot + 105;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onResumeDelayed(Activity activity) {
        // Scheduling this task is what leads to reportActivity being called with
        // createActivityInfo for this activity.
        TaskExecutor.execute(new ActivityReportTask(this, activity));
        int i = stateIndex + 83;
        stateSlot = i % 128;
        if (i % 2 != 0) {
            int divisionCheck = 32 / 0;
        }
    }

}
