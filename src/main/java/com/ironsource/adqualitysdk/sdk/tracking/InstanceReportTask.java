/*
 * Processes one ad-network instance during initialization. It builds the instance's JSON record
 * and stores it under the instance id. It then takes one of three paths: mark the instance
 * skipped, accept it and queue follow-up work, or record an unsupported version and possibly
 * report an init failure. State changes and reports reach ItemStateManager as StateChangeTask or
 * AddReportTask posted on the task executor. Text constants come from two decoding routines that
 * keep their progress in static DecodeState fields, each guarded by its own lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONObject;

final class InstanceReportTask extends BaseTask {
    /**
     * xorKey feeds decodeXor, and the four char keys feed the rounds of decodeTea.
     */
    private static long xorKey = -4325221177743454277L;
    private static char key2 = '\u1c05';
    private static char key3 = '\ue182';
    private static char key0 = '\ua9b0';
    private static char key1 = '\ucaa2';
    // counters that only select branches
    private static int flowState;
    private static int flowSeed = 1;

    final AdQualityInitManager owner;
    final AdInstance instance;
    /**
     * Key of this instance's state in the state manager, and the name checked and logged below.
     */
    final String name;
    /**
     * Put at the start of the unsupported-version log message.
     */
    private String prefix;

    InstanceReportTask(AdQualityInitManager adQualityInitManager, AdInstance adInstance, String str, String str2) {
        this.owner = adQualityInitManager;
        this.instance = adInstance;
        this.name = str;
        this.prefix = str2;
    }

    // Decodes a string stored as pairs of chars with a 16-round block cipher.
    private static String decodeTea(String encoded, int length) {
        // The input is consumed two chars at a time, so it needs an even length; an odd length
        // would index past the end on the last pair.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // The read position is a static field shared by all callers, so the lock stops concurrent
        // decodes from moving each other's index.
        synchronized (DecodeState.TeaState.lock) {
            char[] output = new char[input.length];
            DecodeState.TeaState.index = 0;
            char[] block = new char[2];
            while (true) {
                int pos = DecodeState.TeaState.index;
                if (pos >= input.length) {
                    // Only the first length chars are returned, which drops any padding in the
                    // last pair. A length above the input length would throw.
                    return new String(output, 0, length);
                }
                block[0] = input[pos];
                pos++;
                block[1] = input[pos];
                // Each pair runs 16 rounds. The round sum starts at 58224 and falls by 40503 per
                // round, and the results are cast to char, so they wrap modulo 65536.
                int sum = 58224;
                for (int step = 0; step < 16; step++) {
                    char right = block[1];
                    char left = block[0];
                    // The right half is undone first, from the left half with key0 and key1. The
                    // left half is then undone from the new right half with key2 and key3, so the
                    // two updates cannot swap order.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key0 ^ (left >>> 5) + key1));
                    block[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + key2;
                    block[0] = (char) (left - ((newRight >>> 5) + key3 ^ mix));
                    sum -= 40503;
                }
                // Writes the pair back at the same position and moves the shared index on by two.
                int outPos = DecodeState.TeaState.index;
                output[outPos] = block[0];
                output[outPos + 1] = block[1];
                DecodeState.TeaState.index = outPos + 2;
            }
        }
    }

    // Decodes a string by xoring each char with its position and a fixed key.
    private static String decodeXor(String encoded, int multiplier) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecodeState.XorState.lock) {
            // The multiplier is kept in shared state, so it is set only while the lock is held.
            DecodeState.XorState.multiplier = multiplier;
            char[] output = new char[input.length];
            DecodeState.XorState.index = 0;
            while (true) {
                int pos = DecodeState.XorState.index;
                if (pos >= input.length) {
                    return new String(output);
                }
                // Multiplication binds before xor, so each char is xored with multiplier times its
                // position and with xorKey. The cast to char keeps only the low 16 bits. For
                // example, at position 0 only xorKey's low 16 bits change the char.
                output[pos] = (char) (int) (input[pos] ^ DecodeState.XorState.multiplier * pos ^ xorKey);
                DecodeState.XorState.index++;
            }
        }
    }

    @Override
    public final void run() {
        try {
            // Builds the instance's record and stores it in the owner's map under the instance id
            // before any of the branches below.
            JSONObject instanceJson = AdQualityInitManager.access$19900(this.owner, this.instance);
            instanceJson.put(decodeXor("", KeyEvent.getDeadChar(0, 0) + 25343).intern(), true);
            AdQualityInitManager.access$20100(this.owner).put(this.instance.getId(), instanceJson);
            String sdkVersion = this.instance.getSdkVersion();
            ItemStateManager stateManager = AdQualityInitManager.access$19000(this.owner);
            // First path: the SDK version equals a decoded constant. The instance is reported as
            // skipped, and its state moves to SKIPPED when a state manager exists.
            if (decodeXor("", 53848 - MotionEvent.axisFromString("")).intern().equals(sdkVersion)) {
                float maxVolume = AudioTrack.getMaxVolume();
                DecodeState.Reporter.report(decodeTea("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15).intern(), this.instance.getDisplayName() + decodeTea("", 22 - KeyEvent.keyCodeFromString("")).intern());
                // Without a state manager the report is still made, but no state change is posted.
                if (stateManager != null) {
                    String str = this.name;
                    ProviderState.EventType eventType = ProviderState.EventType.SKIPPED;
                    DecodeState.TaskExecutor.post(new StateChangeTask(stateManager, str, eventType));
                }
            } else if (AdQualityInitManager.access$19400(this.owner, this.name)) {
                DecodeState.Reporter.report(decodeTea("", Color.argb(0, 0, 0, 0) + 16).intern(), this.instance.getDisplayName() + decodeXor("", 45427 - Drawable.resolveOpacity(0, 0)).intern());
                if (stateManager != null) {
                    String str2 = this.name;
                    ProviderState.EventType eventType2 = ProviderState.EventType.SKIPPED;
                    DecodeState.TaskExecutor.post(new StateChangeTask(stateManager, str2, eventType2));
                }
                instanceJson.put(decodeTea("", 3 - Drawable.resolveOpacity(0, 0)).intern(), true);
            } else {
                // Third path: if the first support check fails, a second check against the
                // instance and its SDK version decides.
                boolean supported = AdQualityInitManager.access$19300();
                if (!supported) {
                    int branch = flowState + 55;
                    flowSeed = branch % 128;
                    supported = AdQualityInitManager.access$18900(this.instance, sdkVersion);
                    if (branch % 2 == 0) {
                        int unreachable = 2 / 0;
                    }
                }
                if (supported) {
                    // A supported instance gets a ReportFollowUpTask that holds this task, and it
                    // joins the owner's collection.
                    DecodeState.TaskExecutor.execute(new ReportFollowUpTask(this));
                    AdQualityInitManager.access$18500(this.owner).add(this.instance);
                } else {
                    // Unsupported: a decoded key on the record is set false, an
                    // UNSUPPORTED_VERSION report is posted, and the SDK version is logged after
                    // the prefix.
                    instanceJson.put(decodeXor("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2833).intern(), false);
                    if (stateManager != null) {
                        String str4 = this.name;
                        ProviderState.ReportType reportType = ProviderState.ReportType.UNSUPPORTED_VERSION;
                        DecodeState.TaskExecutor.post(new AddReportTask(stateManager, str4, reportType));
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    DecodeState.ErrorLogger.log(decodeTea("", 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), this.prefix + decodeTea("", 12 - TextUtils.indexOf("", '0', 0, 0)).intern() + sdkVersion + decodeTea("", Color.green(0) + 38).intern(), null, true, true, false);
                    // Only a required instance turns an unsupported version into an init failure
                    // for the owner's listener, naming the instance and its SDK version.
                    if (this.instance.isRequired()) {
                        this.owner.getListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET, this.instance.getDisplayName() + decodeTea("", ImageFormat.getBitsPerPixel(0) + 14).intern() + this.instance.getSdkVersion() + decodeTea("", ExpandableListView.getPackedPositionType(0L) + 38).intern());
                        flowState = (flowSeed + 39) % 128;
                    }
                }
            }
            // Runs after whichever path was taken and removes one decoded key from the record.
            float maxVolume = AudioTrack.getMaxVolume();
            instanceJson.remove(decodeXor("", 25344 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
        } catch (Throwable thrown) {
            // Rethrows the caught throwable as it is, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onError(Throwable th) {
        flowSeed = (flowState + 41) % 128;
        ItemStateManager stateManager = AdQualityInitManager.access$19000(this.owner);
        // The FAILED report is posted only when a state manager exists. The error and its
        // throwable are logged either way, with the instance name appended.
        if (stateManager != null) {
            String str = this.name;
            ProviderState.ReportType reportType = ProviderState.ReportType.FAILED;
            DecodeState.TaskExecutor.post(new AddReportTask(stateManager, str, reportType));
        }
        DecodeState.ErrorLogger.log(decodeTea("", 16 - TextUtils.getCapsMode("", 0, 0)).intern(), decodeXor("", 11689 - (android.os.Process.myTid() >> 22)).intern() + this.name, th, true, true, true);
        int branch = flowState + 69;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable propagates. The
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
