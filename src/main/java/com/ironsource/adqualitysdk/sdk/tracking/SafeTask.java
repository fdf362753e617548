/*
 * Runs as the follow-up to a WrappedConfigCallback. It first resets the ConnectionStatus state,
 * then runs the wrapper's task if one exists. Any Exception from that task is caught and sent to
 * ErrorLogger.logFailure with two strings decoded from the character table, so it does not
 * propagate past this task.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class SafeTask extends BaseTask {

    private static int stateSlot;
    private static int stateIndex = 1;
    private static char[] table = {};
    private static long key = 6268091576278218595L;
    private WrappedConfigCallback wrapper;

    SafeTask(WrappedConfigCallback wrapper) {
        this.wrapper = wrapper;
    }

    // Decodes an obfuscated string literal from the character table.
    private static String decrypt(int length, int start, char mask) {
        synchronized (TableDecodeState.lock) {
            char[] result = new char[length];
            TableDecodeState.index = 0;
            while (true) {
                int index = TableDecodeState.index;
                if (index >= length) {
                    return new String(result);
                }
                result[index] = (char) (table[start + index] ^ index * key ^ mask);
                index++;
                TableDecodeState.index = index;
            }
        }
    }

    @Override
    public final void execute() {
        stateSlot = (stateIndex + 95) % 128;
        // The reset comes before the null check, so it happens even when there is no task.
        ConnectionStatus.resetState(wrapper.connectionStatus);
        if(wrapper.task == null){
            return;
        }
        stateSlot = (stateIndex + 71) % 128;

        try {
            wrapper.task.execute();
        } catch (Exception e) {
            String tag = decrypt(Gravity.getAbsoluteGravity(0, 0) + 9, -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (char) View.resolveSizeAndState(0, 0, 0)).intern();
            int messageLength = (android.os.Process.myPid() >> 22) + 32;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float complexToFloat = TypedValue.complexToFloat(0);
            // The start index is 8 plus the sign of the scroll friction, so a positive friction
            // gives 9. complexToFloat(0) is 0, so the mask is 0.
            ErrorLogger.logFailure(tag,
                    decrypt(messageLength, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8,
                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), e, false, false,
                    true);
        }
    }

}
