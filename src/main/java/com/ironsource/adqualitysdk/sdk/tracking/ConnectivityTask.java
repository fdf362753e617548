/*
 * Runs on the background executor once per received broadcast. Intents whose action differs from
 * the expected one are ignored. For a matching intent, a boolean extra and a live connectivity
 * check pick one of three follow-up tasks, each of which updates the manager's flag and walks its
 * listeners. Exceptions are reported, not rethrown.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;
import android.content.Intent;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class ConnectivityTask extends BaseTask {
    private static int lastState;
    private static int sequenceStateA = 1;
    private static int[] decodeTableA = {};
    private Context context;
    private Intent intent;
    /**
     * Package-visible, so the follow-up tasks reach the same manager through this task.
     */
    final AdRequestManager requestManager;

    ConnectivityTask(AdRequestManager adRequestManager, Intent intent, Context context) {
        this.requestManager = adRequestManager;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void execute() {
        try {
            // A null action causes a NullPointerException, which the catch below reports.
            // decodeString's second argument is the number of chars kept from its output.
            if (!this.intent.getAction().equals(decodeString(new int[]{}, 36 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                return;
            }
            lastState = (sequenceStateA + 51) % 128;
            DecodeState.Logger.info(AdRequestManager.getLogTag(), decodeString(new int[]{}, 27 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
            // The extra defaults to false when it is absent. On that path a connected network
            // leads to ResumeThenDispatchTask and no network leads to RefreshThenStopTask.
            if (!this.intent.getBooleanExtra(decodeString(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 15).intern(), false)) {
                if (AdRequestManager.checkConnectivity(this.requestManager, this.context)) {
                    DecodeState.TaskExecutor.enqueue(new ResumeThenDispatchTask(this));
                    return;
                }
                DecodeState.TaskExecutor.enqueue(new RefreshThenStopTask(this));
                return;
            }
            DecodeState.Logger.info(AdRequestManager.getLogTag(), decodeString(new int[]{}, KeyEvent.normalizeMetaState(0) + 31).intern());
            // When the extra is set, the network check is skipped and listeners are walked before
            // the flag is cleared.
            DecodeState.TaskExecutor.enqueue(new StopThenRefreshTask(this));
        } catch (Exception e) {
            // Any exception from the lookups, decoding or enqueueing ends here and is not
            // rethrown.
            DecodeState.ErrorReporter.report(AdRequestManager.getLogTag(), decodeString(new int[]{}, 66 - AndroidCharacter.getMirror('0')).intern(), e, false);
            return;
        }
        int i = lastState + 101;
        sequenceStateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string with a 16-round Feistel block cipher.
    private static String decodeString(int[] encoded, int length) {
        // cursor, left and right are static fields, so the lock keeps concurrent decodes from
        // interfering.
        synchronized (DecodeState.BlockCipher.lock) {
            char[] block = new char[4];
            // Each int yields two chars; each step reads two ints and writes four chars, so
            // encoded must hold an even count.
            char[] output = new char[(encoded.length << 1)];
            // Works on a clone so the in-place reversals never touch the shared table.
            int[] subkeys = (int[]) decodeTableA.clone();
            DecodeState.BlockCipher.cursor = 0;
            while (true) {
                int index = DecodeState.BlockCipher.cursor;
                if (index < encoded.length) {
                    block[0] = (char) (encoded[index] >> 16);
                    block[1] = (char) encoded[index];
                    block[2] = (char) (encoded[index + 1] >> 16);
                    block[3] = (char) encoded[index + 1];
                    DecodeState.BlockCipher.left = (block[0] << 16) + block[1];
                    DecodeState.BlockCipher.right = (block[2] << 16) + block[3];
                    // The subkeys are reversed before the rounds and reversed again after them, so
                    // each block starts from the same order.
                    DecodeState.BlockCipher.reverseArray(subkeys);
                    for (int round = 0; round < 16; round++) {
                        DecodeState.BlockCipher.left ^= subkeys[round];
                        DecodeState.BlockCipher.right = DecodeState.BlockCipher.feistelRound(DecodeState.BlockCipher.left) ^ DecodeState.BlockCipher.right;
                        int temp = DecodeState.BlockCipher.left;
                        DecodeState.BlockCipher.left = DecodeState.BlockCipher.right;
                        DecodeState.BlockCipher.right = temp;
                    }
                    // This three-xor swap undoes the exchange made at the end of the last round.
                    DecodeState.BlockCipher.left ^= DecodeState.BlockCipher.right;
                    DecodeState.BlockCipher.right ^= DecodeState.BlockCipher.left;
                    DecodeState.BlockCipher.left ^= DecodeState.BlockCipher.right;
                    // The final two subkeys are xored into the halves after the 16 rounds.
                    DecodeState.BlockCipher.right ^= subkeys[16];
                    DecodeState.BlockCipher.left = subkeys[17] ^ DecodeState.BlockCipher.left;
                    block[0] = (char) (DecodeState.BlockCipher.left >>> 16);
                    block[1] = (char) DecodeState.BlockCipher.left;
                    block[2] = (char) (DecodeState.BlockCipher.right >>> 16);
                    block[3] = (char) DecodeState.BlockCipher.right;
                    DecodeState.BlockCipher.reverseArray(subkeys);
                    int position = DecodeState.BlockCipher.cursor;
                    output[position << 1] = block[0];
                    output[(position << 1) + 1] = block[1];
                    output[(position << 1) + 2] = block[2];
                    output[(position << 1) + 3] = block[3];
                    DecodeState.BlockCipher.cursor += 2;
                } else {
                    // Truncates the output to length, dropping padding chars from the last block.
                    return new String(output, 0, length);
                }
            }
        }
    }
}
