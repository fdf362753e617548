/*
 * Keeps event payloads in an AsyncStorage under keys made of a fixed prefix plus each payload's
 * uuid, and forwards them through DecodeState.Reporter. Each public request method posts a task to
 * AsyncStorage's handler, so all storage reads and writes happen there. Callbacks and follow-up
 * tasks are then handed to DecodeState.TaskExecutor. loadAsync stores a payload only while the
 * stored count is at most timeout, and sendResponse removes the same payload's entry under the
 * same key. The static counters sequence and sequenceIndex are shared by every instance and are
 * updated on nearly every call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigLoader {
    /**
     * Inserted by buildUrl between two decoded pieces to form the report URL.
     */
    private final String path;
    /**
     * Prepended by withPrefix to every storage key, so loadAsync, requestInt and sendResponse all
     * work within one key space.
     */
    private final String prefix;
    /**
     * Always 10000; loadAsync compares the stored count against it, not a time.
     */
    private final int timeout;
    /**
     * Shared by all tasks posted from this class; only touched inside handler-posted tasks.
     */
    final AsyncStorage store;

    private static char keyChar = '\u12ff';
    private static long keyLong;
    private static int keyInt;
    static int sequence = 1;
    static int sequenceIndex = 0;

    public ConfigLoader(String path, String prefix, AsyncStorage store) {
        this(path,
            prefix,
            store,
            (byte) 0);
    }

    private ConfigLoader(String path,
                         String prefix,
                         AsyncStorage store, byte b) {
        this.prefix = prefix;
        timeout = 10000;
        this.path = path;
        this.store = store;
    }

    final String buildUrl() {
        String result = new StringBuilder().append(mixChars((char) (28569 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "",
                "",
                "",
                ViewConfiguration.getDoubleTapTimeout() >> 16).intern()).append(path).append(mixChars((char) (40853 - (ViewConfiguration.getPressedStateDuration() >> 16)), "",
                "", "", -668478382 - (ViewConfiguration.getTouchSlop() >> 8)).intern()).toString();
        int next = sequenceIndex + 17;
        sequence = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Decodes a string with a rolling character mix over two four-char key rings.
    private static String mixChars(char seedChar, String a, String c, String b, int seedShift) {
        char[] u = (char[]) (b != null ? b.toCharArray() : b);
        char[] v = (char[]) (c != null ? c.toCharArray() : c);
        char[] w = (char[]) (a != null ? a.toCharArray() : a);
        // The counter and marker live in static DecodeState.MixState fields, so concurrent decodes
        // must be serialized on the shared lock.
        synchronized (DecodeState.MixState.lock) {
            char[] A = v.clone();
            char[] B = w.clone();
            A[0] ^= seedChar;
            B[2] += seedShift;
            int n = u.length;
            char[] result = new char[n];
            DecodeState.MixState.counter = 0;
            while (DecodeState.MixState.counter < n) {
                // Each step derives a marker from A[i%4] and B[(i+2)%4], then overwrites slot
                // (i+3)%4 of both rings, so every output char depends on all earlier steps.
                DecodeState.MixState.marker = (char) ((A[DecodeState.MixState.counter % 4] * 32718 + B[(DecodeState.MixState.counter + 2) % 4]) % 65535);
                B[(DecodeState.MixState.counter + 3) % 4] = (char) ((A[(DecodeState.MixState.counter + 3) % 4] * 32718 + B[(DecodeState.MixState.counter + 2) % 4]) / 65535);
                A[(DecodeState.MixState.counter + 3) % 4] = DecodeState.MixState.marker;
                result[DecodeState.MixState.counter] = (char) (u[DecodeState.MixState.counter] ^ DecodeState.MixState.marker ^ keyLong ^ keyInt ^ keyChar);
                DecodeState.MixState.counter++;
            }
            return new String(result);
        }
    }

    /**
     * Used for every storage key; for example, prefix "ev_" and "42" give "ev_42".
     */
    final String withPrefix(String s) {
        String result = new StringBuilder().append(prefix).append(s).toString();
        sequence = (sequenceIndex + 91) % 128;
        return result;
    }

    /**
     * Gives the storage key for a payload; loadAsync writes under it and sendResponse removes
     * under it.
     */
    private String buildRequestUrl(EventPayload payload) {
        sequenceIndex = (sequence + 57) % 128;
        String result = withPrefix(payload.getUuid());
        int next = sequenceIndex + 89;
        sequence = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * The lookup runs on the storage handler; ListResultTask then delivers its result through
     * ListResultForward or ListResultPost.
     */
    public final void requestList(final int maxCount, final ListCallback callback) {
        AsyncStorage.getHandler().post(new ListResultTask(this,
                maxCount, callback));
        sequenceIndex = (sequence + 115) % 128;
    }

    public final void requestInt(final IntCallback callback) {
        AsyncStorage.getHandler().post(new BaseTask() {
            private static long keyLongB = -7209418036763202519L;
            private static int keyIntB;
            private static int sequenceB = 1;

            // Decodes a string whose first four chars serve as the key block.
            private static String mixString(String str, int seedB) {
                // Input needs at least four chars, because the first four are the key block and
                // are dropped from the result.
                char[] buf = (char[]) (str != null ? str.toCharArray() : str);
                synchronized (DecodeState.PaddedDecodeState.lock) {
                    buf = DecodeState.PaddedDecodeState.permuteChars(keyLongB, buf, seedB);
                    DecodeState.PaddedDecodeState.cursorA = 4;
                    while (DecodeState.PaddedDecodeState.cursorA < buf.length) {
                        DecodeState.PaddedDecodeState.cursorB = DecodeState.PaddedDecodeState.cursorA - 4;
                        // Each char from index 4 is XORed with one of the first four chars and
                        // with its distance from index 4 times keyLongB.
                        buf[DecodeState.PaddedDecodeState.cursorA] ^= buf[DecodeState.PaddedDecodeState.cursorA % 4] ^ (DecodeState.PaddedDecodeState.cursorB * keyLongB);
                        DecodeState.PaddedDecodeState.cursorA++;
                    }
                    return new String(buf,
                            4,
                            buf.length - 4);
                }
            }

            @Override
            public final void runTask() {
                // Reads the count on the storage handler thread, then delivers it on the task
                // executor so the callback does not run on the handler.
                final int count = store.getCount(withPrefix(mixString("", KeyEvent.getDeadChar(0, 0) + 1).intern()));
                DecodeState.TaskExecutor.submit(new BaseTask() {
                    @Override
                    public final void runTask() {
                        callback.onResult(count);
                    }
                });
                keyIntB = (sequenceB + 101) % 128;
            }


        });
        sequence = (sequenceIndex + 25) % 128;
    }

    public final void loadAsync(final EventPayload payload, final BaseTask taskAfterEvent) {
        AsyncStorage.getHandler().post(new BaseTask() {
            private static int stepA = 0;
            private static int stepB = 1;


            private static int[] keyArray = {};

            // Decodes a string with a 16-round Feistel cipher over pairs of ints.
            private static String mixInts(int[] data, int offset) {
                synchronized (DecodeState.BlockCipher.lock) {
                    char[] block = new char[4];
                    // Every two ints decode to four chars, so data must have an even length and
                    // the result holds twice as many chars as ints.
                    char[] out = new char[data.length << 1];
                    int[] subkeys = keyArray.clone();
                    DecodeState.BlockCipher.cursor = 0;
                    while (DecodeState.BlockCipher.cursor < data.length) {
                        int first = data[DecodeState.BlockCipher.cursor];
                        block[0] = (char) (first >> 16);
                        block[1] = (char) first;
                        int temp = DecodeState.BlockCipher.cursor + 1;
                        int second = data[temp];
                        block[2] = (char) (second >> 16);
                        block[3] = (char) second;
                        DecodeState.BlockCipher.left = (block[0] << 16) + block[1];
                        DecodeState.BlockCipher.right = (block[2] << 16) + block[3];
                        // The subkeys are reversed before the rounds and reversed back after them,
                        // so each block starts from the same key order.
                        DecodeState.BlockCipher.reverseArray(subkeys);
                        for (int round = 0; round < 16; round++) {
                            DecodeState.BlockCipher.left ^= subkeys[round];
                            int output = DecodeState.BlockCipher.feistelRound(DecodeState.BlockCipher.left) ^ DecodeState.BlockCipher.right;
                            DecodeState.BlockCipher.right = DecodeState.BlockCipher.left;
                            DecodeState.BlockCipher.left = output;
                        }
                        // These three XORs swap left and right, undoing the swap made in the last
                        // round.
                        DecodeState.BlockCipher.left = DecodeState.BlockCipher.left ^ DecodeState.BlockCipher.right;
                        DecodeState.BlockCipher.right = DecodeState.BlockCipher.left ^ DecodeState.BlockCipher.right;
                        DecodeState.BlockCipher.left = DecodeState.BlockCipher.left ^ DecodeState.BlockCipher.right;
                        // subkeys needs at least 18 entries: 16 round keys plus two final
                        // whitening keys.
                        DecodeState.BlockCipher.right = DecodeState.BlockCipher.right ^ subkeys[16];
                        DecodeState.BlockCipher.left = DecodeState.BlockCipher.left ^ subkeys[17];
                        block[0] = (char) (DecodeState.BlockCipher.left >>> 16);
                        block[1] = (char) DecodeState.BlockCipher.left;
                        block[2] = (char) (DecodeState.BlockCipher.right >>> 16);
                        block[3] = (char) DecodeState.BlockCipher.right;
                        DecodeState.BlockCipher.reverseArray(subkeys);
                        out[DecodeState.BlockCipher.cursor << 1] = block[0];
                        out[(DecodeState.BlockCipher.cursor << 1) + 1] = block[1];
                        out[(DecodeState.BlockCipher.cursor << 1) + 2] = block[2];
                        out[(DecodeState.BlockCipher.cursor << 1) + 3] = block[3];
                        DecodeState.BlockCipher.cursor += 2;
                    }
                    // Only the first offset chars are returned, dropping trailing padding.
                    return new String(out,
                            0,
                            offset);
                }
            }

            @Override
            public final void runTask() {
                int count = store.getCount(withPrefix(mixInts(new int[]{}, 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()));
                // While the store holds more than 10000 entries the payload is neither reported
                // nor stored, but taskAfterEvent still runs.
                if (count <= timeout) {
                    stepA = (stepB + 33) % 128;
                    String uuid = buildRequestUrl(payload);
                    // An empty key ends the task after a report without data, so taskAfterEvent is
                    // skipped in this case.
                    if (TextUtils.isEmpty(uuid)) {
                        stepB = (stepA + 85) % 128;
                        String url = buildUrl();
                        float maxVolume = AudioTrack.getMaxVolume();
                        DecodeState.Reporter.report(url,
                                mixInts(new int[]{},
                                        (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 11).intern(),
                                mixInts(new int[]{},
                                        ExpandableListView.getPackedPositionChild(0L) + 46).intern(),
                                true);
                        return;
                    }
                    String toStore;
                    // If the payload cannot be serialized the task returns silently, skipping both
                    // the report and taskAfterEvent.
                    try {
                        toStore = payload.toJson().toString();
                    } catch (JSONException ignored) {
                        return;
                    }
                    stepA = (stepB + 83) % 128;
                    DecodeState.Reporter.reportWithData(buildUrl(),
                            mixInts(new int[]{},
                                    11 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                            mixInts(new int[]{},
                                    14 + (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))).intern(),
                            toStore,
                            true);

                    // Stored only after the report call, under prefix plus uuid, so a later
                    // sendResponse for the same payload removes exactly this entry.
                    store.putSync(uuid, toStore);
                    stepA = (stepB + 3) % 128;
                }
                // Run on the task executor after storing, or when the store is full.
                BaseTask next = taskAfterEvent;
                if (next != null) {
                    int step = stepA + 67;
                    stepB = step % 128;
                    int parity = step % 2;
                    DecodeState.TaskExecutor.submit(next);
                    if (parity == 0) {
                        throw null;
                    }
                }
                stepA = (stepB + 63) % 128;
            }


        });
        sequence = (sequenceIndex + 29) % 128;
    }

    /**
     * Removes the stored payload on the handler thread, in order after any loadAsync already
     * posted.
     */
    public final void sendResponse(final EventPayload payload) {
        AsyncStorage.getHandler().post(new BaseTask() {
            @Override
            public final void runTask() {
                store.remove(buildRequestUrl(payload));
            }

        });
        sequence = (sequenceIndex + 77) % 128;
    }

    /**
     * Wraps the JSON in a new EventPayload with no storage access.
     */
    public static EventPayload parseResponse(JSONObject json) {
        EventPayload result = new EventPayload(json);
        sequence = (sequenceIndex + 111) % 128;
        return result;
    }

    /**
     * Receives the events from requestList, or an empty list.
     */
    public interface ListCallback {
        void onResult(List events);
    }

    /**
     * Receives the stored count from requestInt.
     */
    public interface IntCallback {
        void onResult(int value);
    }
}
