/*
 * Loads the ad-quality settings and keeps them current. perform applies the SDK's present settings
 * to the manager, starts loading with a ConditionalReloadTask as the callback, and then registers
 * a settings listener. Each time that listener runs, it applies the latest settings again, logs a
 * decoded message and finishes the manager's load. The listener reaches the manager through the
 * enclosing task it captures.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Map;

final class SettingsLoadTask extends BaseTask {
    final AdQualityInitManager manager;
    private Context context;
    private Map adMap;

    SettingsLoadTask(AdQualityInitManager manager, Context context, Map adMap) {
        this.manager = manager;
        this.context = context;
        this.adMap = adMap;
    }

    @Override
    public final void perform() {
        // The settings are applied first, so they are in place when loading starts.
        AdQualityInitManager.applySettings(this.manager, SdkManager.getInstance().getSettings());
        AdQualityInitManager.loadWithCallback(this.manager, this.context, this.adMap, new ConditionalReloadTask(this));
        // Registered last. On each run it re-reads the settings that are current at that moment.
        SdkManager.getInstance().addSettingsListener(new TaskCallback() {
            private static int counter;
            private static int state = 1;
            private static char[] table = {};
            private SettingsLoadTask owner;

            {
                // Captures the enclosing task so run can reach its manager.
                this.owner = SettingsLoadTask.this;
            }

            // Decodes a string from the shared character table: flag bits, rotation, reversal and offset.
            private static String decodeChars(String source, int[] params, boolean reverse) {
                // Each byte of source is a flag for the char at the same index. A null source
                // skips the flag pass.
                byte[] flags = (byte[]) (source != null ? source.getBytes(Charset.forName("")) : source);
                String result;
                // The loop index lives in the shared LockedCounter, so the whole decode holds its
                // lock.
                synchronized (LockedCounter.lock) {
                    // params holds start, length, offset and rotation, in that order. length chars
                    // are copied out of the table from start.
                    int start = params[0];
                    int length = params[1];
                    int offset = params[2];
                    int rotation = params[3];
                    char[] sourceTable = table;
                    char[] chars = new char[length];
                    System.arraycopy(sourceTable, start, chars, 0, length);
                    if (flags != null) {
                        char[] decoded = new char[length];
                        LockedCounter.counter = 0;
                        char previous = '\0';
                        while (true) {
                            int index = LockedCounter.counter;
                            if (index >= length) {
                                break;
                            }
                            // Flag pass: each char becomes twice its table value, plus one when
                            // its flag is 1, minus the previous decoded char. Example: table char
                            // 5, flag 1 and previous 3 give 10 + 1 - 3 = 8.
                            if (flags[index] == 1) {
                                decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                            } else {
                                decoded[index] = (char) ((chars[index] << 1) - previous);
                            }
                            previous = decoded[index];
                            index++;
                            LockedCounter.counter = index;
                        }
                        chars = decoded;
                    }
                    // Moves the first rotation chars to the end. With length 5 and rotation 2,
                    // ABCDE becomes CDEAB.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    // Reversal comes after rotation, and the two steps give different results if
                    // swapped.
                    if (reverse) {
                        char[] reversed = new char[length];
                        LockedCounter.counter = 0;
                        while (true) {
                            int index = LockedCounter.counter;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = chars[length - index - 1];
                            index++;
                            LockedCounter.counter = index;
                        }
                        chars = reversed;
                    }
                    // Last, every char is lowered by params[2]. Chars are unsigned, so a value
                    // below the offset wraps around. Example: offset 3 turns d into a.
                    if (offset > 0) {
                        LockedCounter.counter = 0;
                        while (true) {
                            int index = LockedCounter.counter;
                            if (index >= length) {
                                break;
                            }
                            chars[index] -= params[2];
                            index++;
                            LockedCounter.counter = index;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            }

            @Override
            public final void run() {
                state = (counter + 35) % 128;
                // Settings are applied before finishLoad, so the load finishes with the latest
                // ones.
                AdQualityInitManager.applySettings(this.owner.manager, SdkManager.getInstance().getSettings());
                DecodeState.Reporter.log(decodeChars("", new int[0], false).intern(), decodeChars("", new int[0], true).intern());
                AdQualityInitManager.finishLoad(this.owner.manager);
                state = (counter + 49) % 128;
            }
        });
    }
}
