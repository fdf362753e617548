/*
 * Handles an ad instance whose network SDK needs a newer version of this library. run acts only
 * for an instance id that is not yet in the owner's map behind access$21000. It posts an
 * AddReportTask with REQUIRES_NEWER_SDK, stores the instance JSON with a false flag added, and
 * records the state value under the id. It then reports an init failure to the listener when the
 * instance is required, and logs. decodeBlocks turns int arrays into strings with a 16-round
 * Feistel network, keeping its scratch state in DecodeState.FeistelState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class CacheTask extends BaseTask {
    // counters that only select branches
    private static int flowState;
    private static int flowSeed = 1;
    private static int[] subkeys = {};
    /**
     * Supplies the owning AdQualityInitManager and the ad instance that every step of run reads.
     */
    private AdStateHolder holder;

    CacheTask(AdStateHolder adStateHolder) {
        this.holder = adStateHolder;
    }

    // Decodes a string stored as int blocks with an 18-subkey Feistel cipher.
    private static String decodeBlocks(int[] encoded, int length) {
        // left, right and index are static fields shared by all callers, so the whole decode must
        // hold the lock.
        synchronized (DecodeState.FeistelState.lock) {
            char[] block = new char[4];
            // Each pair of ints yields four chars, so the buffer is twice the int count; the
            // caller's length then trims it. For example, 4 ints give 8 chars, and a length of 3
            // keeps the first 3.
            char[] output = new char[encoded.length << 1];
            // Working on a clone keeps prepareKeys from changing the static subkeys between calls.
            int[] keys = subkeys.clone();
            DecodeState.FeistelState.index = 0;
            while (true) {
                int pos = DecodeState.FeistelState.index;
                if (pos >= encoded.length) {
                    return new String(output, 0, length);
                }
                int first = encoded[pos];
                char high0 = block[0] = (char) (first >> 16);
                char low0 = block[1] = (char) first;
                // Reads encoded[pos + 1], so encoded must have an even length.
                char high1 = block[2] = (char) (encoded[pos + 1] >> 16);
                char low1 = block[3] = (char) encoded[pos + 1];
                DecodeState.FeistelState.left = (high0 << 16) + low0;
                DecodeState.FeistelState.right = (high1 << 16) + low1;
                DecodeState.FeistelState.prepareKeys(keys);
                // Each round xors left with one subkey, mixes it through round into right, then
                // swaps the halves.
                for (int step = 0; step < 16; step++) {
                    DecodeState.FeistelState.right = DecodeState.FeistelState.round(DecodeState.FeistelState.left ^= keys[step]) ^ DecodeState.FeistelState.right;
                    int swap = DecodeState.FeistelState.left;
                    DecodeState.FeistelState.left = DecodeState.FeistelState.right;
                    DecodeState.FeistelState.right = swap;
                }
                // Undoes the swap made by the last round, before the final two subkeys are
                // applied.
                int swap = DecodeState.FeistelState.left;
                DecodeState.FeistelState.left = DecodeState.FeistelState.right;
                DecodeState.FeistelState.right = swap;
                DecodeState.FeistelState.right = swap ^ keys[16];
                DecodeState.FeistelState.left ^= keys[17];
                int leftValue = DecodeState.FeistelState.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = DecodeState.FeistelState.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                DecodeState.FeistelState.prepareKeys(keys);
                // index counts ints, so the chars start at twice its value; adding 2 moves on to
                // the next 64-bit block.
                int outPos = DecodeState.FeistelState.index;
                output[outPos << 1] = block[0];
                output[(outPos << 1) + 1] = block[1];
                output[(outPos << 1) + 2] = block[2];
                output[(outPos << 1) + 3] = block[3];
                DecodeState.FeistelState.index = outPos + 2;
            }
        }
    }

    @Override
    public final void run() {
        // The map doubles as a done-marker: the id is put into it near the end of this method, so
        // a second run for the same instance does nothing.
        if (!AdQualityInitManager.access$21000(this.holder.owner).containsKey(this.holder.instance.getId())) {
            int branch = flowSeed + 107;
            flowState = branch % 128;
            if (branch % 2 != 0) {
                AdQualityInitManager.access$19000(this.holder.owner);
                throw null;
            }
            ItemStateManager stateManager = AdQualityInitManager.access$19000(this.holder.owner);
            // Without a state manager nothing is reported or stored, so the id stays out of the
            // map and a later run can try again.
            if (stateManager == null) {
                int exitBranch = flowState + 123;
                flowSeed = exitBranch % 128;
                if (exitBranch % 2 == 0) {
                    throw null;
                }
                return;
            }
            String str = this.holder.instance.getId();
            ProviderState.ReportType reportType = ProviderState.ReportType.REQUIRES_NEWER_SDK;
            DecodeState.TaskExecutor.post(new AddReportTask(stateManager, str, reportType));
            AdStateHolder adStateHolder = this.holder;
            JSONObject instanceJson = AdQualityInitManager.access$19900(adStateHolder.owner, adStateHolder.instance);
            try {
                // resolveSizeAndState(0, 0, 0) returns 0, so the key is 3 chars long. A
                // JSONException is ignored, and the JSON is stored anyway.
                instanceJson.put(decodeBlocks(new int[]{}, 3 - View.resolveSizeAndState(0, 0, 0)).intern(), false);
            } catch (JSONException e) {
            }
            AdQualityInitManager.access$20100(this.holder.owner).put(this.holder.instance.getId(), instanceJson);
            // The same value is both stored in the map and passed to the logger below.
            String stateValue = stateManager.getStateValue(this.holder.instance.getId());
            AdQualityInitManager.access$21000(this.holder.owner).put(this.holder.instance.getId(), stateValue);
            // Only required instances trigger the listener's init-failure callback. The message
            // joins the display name, installed SDK version and required version with decoded text
            // pieces of 13, 29 and 9 chars: indexOf on an empty string returns -1, and edge slop
            // >> 16 is 0 for slops under 65536.
            if (this.holder.instance.isRequired()) {
                this.holder.owner.getListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, this.holder.instance.getDisplayName() + decodeBlocks(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 13).intern() + this.holder.instance.getSdkVersion() + decodeBlocks(new int[]{}, 29 - (ViewConfiguration.getEdgeSlop() >> 16)).intern() + this.holder.instance.getRequiredVersion() + decodeBlocks(new int[]{}, TextUtils.indexOf("", '0', 0) + 10).intern());
            }
            // getAbsoluteGravity(0, 0) is 0, so the message is 16 chars long; it is logged with
            // the state value whether or not the instance is required.
            DecodeState.ErrorLogger.log(decodeBlocks(new int[]{}, 16 - Gravity.getAbsoluteGravity(0, 0)).intern(), stateValue, null, true, true, false);
        }
    }
}
