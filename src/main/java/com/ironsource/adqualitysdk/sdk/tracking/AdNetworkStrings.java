/*
 * Produces the name, config object, secret and provider class for two ad network integrations,
 * decoding each string from a static character table. The abstract base decodes a name with
 * decodeText and wraps it in a PagConfig. PagProvider and TtProvider inherit that and add
 * getSecret, each with its own decoder, and return PAGSdk or TTAdSdk as the provider class. Each
 * decoder holds a DecodeState lock while it runs and keeps its loop counter in that class's static
 * fields, so decodes that share a lock run one at a time. Static int pairs advance modulo 128 on
 * every call, and their parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Both nested subclasses inherit getName and createConfig as they are, since those are final, and
 * add getSecret and getProviderClass.
 */
public abstract class AdNetworkStrings extends AdInstance2 {
    /**
     * Each call moves this pair of counters forward by a constant and keeps them in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Subtracted from every table entry that decodeText looks up.
     */
    private static int decodeOffset = 160;
    /**
     * The flags choose which input decodeText reads. Byte mode is checked first, so while
     * useByteMode is true the char and code inputs are ignored.
     */
    private static boolean useCharMode = true;
    private static boolean useByteMode = true;
    private static char[] table = {};

    /**
     * Reads only one of its three inputs, so the others may be null. Output length equals the
     * chosen input's length, and the output is filled from the end of the input backwards:
     * result[i] comes from input[len-1-i], used as an index into table, minus decodeOffset. For
     * example, in byte mode with len 3 and offset 2, result[0] = table[bytes[2] + 2] -
     * decodeOffset.
     */
    private static String decodeText(String first, int offset, int[] codes, String second) {
        try {
            char[] chars = first != null ? first.toCharArray() : null;
            // ISO-8859-1 gives one byte per char. Java bytes are signed, so chars 128-255 become
            // negative before offset is added to them.
            byte[] bytes = second != null ? second.getBytes("ISO-8859-1") : null;
            synchronized (DecodeState.ByteDecodeState.lock) {
                // Reads the static table and offset into locals while the lock is held.
                char[] currentTable = table;
                int currentOffset = decodeOffset;
                char[] result;
                if (useByteMode) {
                    result = new char[DecodeState.ByteDecodeState.sharedCounter = bytes.length];
                    DecodeState.ByteDecodeState.sharedValue = 0;
                    while (DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter) {
                        int i = DecodeState.ByteDecodeState.sharedValue;
                        int last = DecodeState.ByteDecodeState.sharedCounter - 1;
                        int vi = DecodeState.ByteDecodeState.sharedValue;
                        // Byte mode adds offset to the index, while char and code modes subtract
                        // it.
                        result[i] = (char) (currentTable[bytes[last - vi] + offset] - currentOffset);
                        DecodeState.ByteDecodeState.sharedValue = vi + 1;
                    }
                    return new String(result);
                } else if (useCharMode) {
                    result = new char[DecodeState.ByteDecodeState.sharedCounter = chars.length];
                    DecodeState.ByteDecodeState.sharedValue = 0;
                    while (DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter) {
                        int i = DecodeState.ByteDecodeState.sharedValue;
                        int last = DecodeState.ByteDecodeState.sharedCounter - 1;
                        int vi = DecodeState.ByteDecodeState.sharedValue;
                        result[i] = (char) (currentTable[chars[last - vi] - offset] - currentOffset);
                        DecodeState.ByteDecodeState.sharedValue = vi + 1;
                    }
                    return new String(result);
                } else {
                    result = new char[DecodeState.ByteDecodeState.sharedCounter = codes.length];
                    DecodeState.ByteDecodeState.sharedValue = 0;
                    while (DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter) {
                        int i = DecodeState.ByteDecodeState.sharedValue;
                        int last = DecodeState.ByteDecodeState.sharedCounter - 1;
                        int vi = DecodeState.ByteDecodeState.sharedValue;
                        result[i] = (char) (currentTable[codes[last - vi] - offset] - currentOffset);
                        DecodeState.ByteDecodeState.sharedValue = vi + 1;
                    }
                    return new String(result);
                }
            }
        } catch (Throwable th) {
            // A checked encoding exception, or an index error from the table lookup, leaves this
            // method as thrown, without being wrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final String getName() {
        stateB = (stateA + 67) % 128;
        // intern() returns the pooled copy of the string, so repeated calls give the same String
        // instance.
        String intern = decodeText(null, ImageFormat.getBitsPerPixel(0) + 128, null, "").intern();
        int i = stateB + 123;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final AdResponse createConfig() {
        // Calls getName again, so the string is decoded on every config request.
        PagConfig pagConfig = new PagConfig(getName());
        int i = stateA;
        stateB = (i + 87) % 128;
        if ((i + 87) % 2 != 0) {
            return pagConfig;
        }
        throw null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast does nothing at runtime and the original throwable
        // propagates. The RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }

    public static final class PagProvider extends AdNetworkStrings {
        private static int stateCount = 1;
        private static int stateLast = 0;
        /**
         * Multiplied by the character index in decodeChars, in 64-bit arithmetic.
         */
        private static long key = -5994887538470238555L;
        private static char[] table2 = {};

        /**
         * Each output char i is table2[offset + i] XOR (i * key) XOR seed, cut to its low 16 bits.
         * At i = 0 the key term is zero, so the result is table2[offset] ^ seed. offset + length
         * must not exceed table2.length.
         */
        private static String decodeChars(char seed, int offset, int length) {
            synchronized (DecodeState.CharDecodeLock.lock) {
                char[] result = new char[length];
                DecodeState.CharDecodeLock.activeCount = 0;
                while (DecodeState.CharDecodeLock.activeCount < length) {
                    int i = DecodeState.CharDecodeLock.activeCount;
                    result[i] = (char) (int) (table2[offset + i] ^ (i * key) ^ seed);
                    DecodeState.CharDecodeLock.activeCount = i + 1;
                }
                return new String(result);
            }
        }

        @Override
        public final String getSecret() {
            int i = stateCount;
            int i2 = (i + 97) % 128;
            stateLast = i2;
            // The parity of stateCount + 97 picks one of two argument sets. Each set builds the
            // seed from View.resolveSize, the offset from the low byte of the meta-state mask, and
            // the length from the scroll delay.
            String intern = ((i + 97) % 2 != 0 ? decodeChars((char) View.resolveSize(1, 1), 1 - ((byte) KeyEvent.getModifierMetaStateMask()), 73 / (ViewConfiguration.getScrollDefaultDelay() + 84)) : decodeChars((char) View.resolveSize(0, 0), ((byte) KeyEvent.getModifierMetaStateMask()) + 1, 43 + (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern();
            return intern;
        }

        @Override
        public final Class getProviderClass() {
            int i = stateCount;
            int i2 = (i + 45) % 128;
            stateLast = i2;
            // A class literal refers to PAGSdk without calling any of its methods.
            Class cls = PAGSdk.class;
            if ((i + 45) % 2 != 0) {
                int i3 = 38 / 0;
            }
            int i4 = i + 39;
            stateLast = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return cls;
        }
    }

    public static final class TtProvider extends AdNetworkStrings {
        private static int stateA3 = 0;
        private static int stateB3 = 1;
        private static char[] table3 = {};

        /**
         * tokens needs at least four entries: start index into table3, length, amount to subtract,
         * and rotation. Steps run in a fixed order: copy a segment, optionally expand it with
         * bits, rotate it left, optionally reverse it, then subtract.
         */
        private static String decodeWithParams(String text, int[] tokens, boolean reverse) {
            try {
                byte[] bytes = text != null ? text.getBytes("ISO-8859-1") : null;
                synchronized (DecodeState.BitShiftState.lock) {
                    int start = tokens[0];
                    int len = tokens[1];
                    int offset = tokens[2];
                    int shift = tokens[3];

                    char[] segment = new char[len];
                    // Throws if start + len runs past the end of table3.
                    System.arraycopy(table3, start, segment, 0, len);

                    if (bytes != null) {
                        char[] temp = new char[len];
                        DecodeState.BitShiftState.counter = 0;
                        
                        char prev = 0;
                        while (DecodeState.BitShiftState.counter < len) {
                            int i = DecodeState.BitShiftState.counter;
                            // Each char becomes twice the table char, plus the flag bit from
                            // bytes[i], minus the previous result. Example: segment [5, 7] with
                            // bytes [1, 0] gives 11, then 14 - 11 = 3. bytes must be at least len
                            // long.
                            if (bytes[i] == 1) {
                                temp[i] = (char) ((segment[i] << 1) + 1 - prev);
                            } else {
                                temp[i] = (char) ((segment[i] << 1) - prev);
                            }
                            prev = temp[i];
                            DecodeState.BitShiftState.counter = i + 1;
                        }
                        segment = temp;
                    }

                    if (shift > 0) {
                        char[] shifted = new char[len];
                        System.arraycopy(segment, 0, shifted, 0, len);
                        // Rotates left by shift. With len 5 and shift 2, the old positions 0..1
                        // move to 3..4 and the old positions 2..4 move to 0..2. shift must not
                        // exceed len.
                        int mid = len - shift;
                        System.arraycopy(shifted, 0, segment, mid, shift);
                        System.arraycopy(shifted, shift, segment, 0, mid);
                    }

                    if (reverse) {
                        char[] reversed = new char[len];
                        DecodeState.BitShiftState.counter = 0;
                        while (DecodeState.BitShiftState.counter < len) {
                            reversed[DecodeState.BitShiftState.counter] = segment[len - DecodeState.BitShiftState.counter - 1];
                            DecodeState.BitShiftState.counter++;
                        }
                        segment = reversed;
                    }

                    if (offset > 0) {
                        DecodeState.BitShiftState.counter = 0;
                        while (DecodeState.BitShiftState.counter < len) {
                            // Uses tokens[2], which is the same value as offset, and only runs
                            // when it is positive.
                            segment[DecodeState.BitShiftState.counter] -= tokens[2];
                            DecodeState.BitShiftState.counter++;
                        }
                    }

                    return new String(segment);
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        @Override
        public final String getSecret() {
            stateB3 = (stateA3 + 77) % 128;
            String intern = decodeWithParams("", new int[]{}, true).intern();
            stateB3 = (stateA3 + 23) % 128;
            return intern;
        }

        @Override
        public final Class getProviderClass() {
            int i = (stateB3 + 53) % 128;
            stateA3 = i;
            // The class literal is returned on every call, because this method has no parity
            // branch.
            Class cls = TTAdSdk.class;
            stateB3 = (i + 9) % 128;
            return cls;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
