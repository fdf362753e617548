/*
 * Supplies the Unity services integration to the tracking layer: each AdInstance2 subclass returns
 * a key and name decoded at run time, an adapter built from that key, and the Unity class to
 * target. UnityClassNames targets UnityServices and builds a NamedAdapter. The nested
 * UnityFallbackClassNames targets AdUnitActivity and builds a NamedAdapterVariant, but returns a
 * name or class only when ComponentRegistry does not report UnityClassNames as available. Both
 * decoders hold a lock on a DecodeState holder while they fill their output.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;
import android.view.ViewConfiguration;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityClassNames extends AdInstance2 {
    private static int lastIndex = 0;
    private static long decryptKey = -1271976467987319840L;
    private static int nextIndex = 1;

    // XORs each char with the key, the position and the shared multiplier.
    private static String decryptString(String encrypted, int encryptionKey) {
        char[] encryptedChars;
        encryptedChars = encrypted != null ? encrypted.toCharArray() : null;
        synchronized (DecodeState.ServiceKeyState.lock) {
            // The key is kept in a shared DecodeState field, so the lock has to cover the whole
            // loop or another thread could replace the key partway through a string.
            DecodeState.ServiceKeyState.totalCount = encryptionKey;
            char[] decryptedChars = new char[encryptedChars.length];
            DecodeState.ServiceKeyState.pendingCount = 0;
            while (DecodeState.ServiceKeyState.pendingCount < encryptedChars.length) {
                int index = DecodeState.ServiceKeyState.pendingCount;
                // Char i becomes encrypted[i] XOR (key * i) XOR decryptKey, cut to 16 bits; at i =
                // 0 the key term vanishes, so the first char depends only on decryptKey.
                decryptedChars[index] = (char) (int) (encryptedChars[index] ^ DecodeState.ServiceKeyState.totalCount * index ^ decryptKey);
                DecodeState.ServiceKeyState.pendingCount++;
            }
            return new String(decryptedChars);
        }
    }

    @Override
    public final String getAdapterKey() {
        nextIndex = (lastIndex + 107) % 128;
        // The double-tap timeout shifted right 16 adds 0 to the key for any timeout under 65536
        // ms.
        String key = decryptString("", 58657 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        int i = nextIndex + 81;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            int i1 = 7 / 0;
        }
        return key;
    }

    @Override
    public final AdResponse getAdapterInstance() {
        // Each call builds a new NamedAdapter from a freshly decoded key.
        NamedAdapter adapter = new NamedAdapter(getAdapterKey());
        lastIndex = (nextIndex + 73) % 128;
        return adapter;
    }

    @Override
    public final String getAdapterName() {
        lastIndex = (nextIndex + 31) % 128;
        return decryptString("", (nextIndex + 31) % 2 != 0 ? 16180 / View.resolveSize(1, 1) : (8179 - View.resolveSize(0, 0))).intern();
    }

    @Override
    public final Class getTargetClass() {
        nextIndex = (lastIndex + 59) % 128;
        if ((lastIndex + 59) % 2 == 0) {
            throw null;
        }
        return UnityServices.class;
    }

    public static final class UnityFallbackClassNames extends AdInstance2 {
        private static int lastIndex;
        private static int nextIndex = 1;
        private static char[] charTable = {};

        /**
         * Returns true when ComponentRegistry reports a fresh UnityClassNames as available, so the
         * fallback methods below go quiet whenever the primary Unity entry is usable.
         */
        private static boolean isDisabled() {
            boolean available = ComponentRegistry.isAvailable(new UnityClassNames());
            int i = nextIndex + 119;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return available;
        }

        // Rebuilds a string from a slice of the char table: flag-driven unfolding, rotation, optional reversal and shift.
        private static String decodeString(String encoded, int[] params, boolean reverse) {
            try {
                byte[] flags = encoded != null ? encoded.getBytes("") : null;
                String result;
                synchronized (DecodeState.TableState.lock) {
                    // params holds offset, length, shift and rotation in that order; it needs four
                    // entries, and the table needs at least offset + length chars.
                    int offset = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] table = UnityFallbackClassNames.charTable;
                    char[] chars = new char[length];
                    System.arraycopy(table, offset, chars, 0, length);
                    if (flags != null) {
                        char[] unfolded = new char[length];
                        DecodeState.TableState.position = 0;
                        char previous = '\0';
                        while (true) {
                            int index = DecodeState.TableState.position;
                            if (index >= length) {
                                break;
                            }
                            // Unfolding doubles each char, subtracts the previous output char and
                            // adds 1 where the flag is 1; with chars 65, 66 and flags 0, 1 the
                            // output is 130, then 132 + 1 - 130 = 3.
                            if (flags[index] == 1) {
                                unfolded[index] = (char) ((chars[index] << 1) + 1 - previous);
                            } else {
                                unfolded[index] = (char) ((chars[index] << 1) - previous);
                            }
                            previous = unfolded[index];
                            index++;
                            DecodeState.TableState.position = index;
                        }
                        chars = unfolded;
                    }
                    // Rotation moves the first rotation chars to the end and must not exceed
                    // length; with length 5 and rotation 2, abcde becomes cdeab.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int tail = length - rotation;
                        System.arraycopy(copy, 0, chars, tail, rotation);
                        System.arraycopy(copy, rotation, chars, 0, tail);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        DecodeState.TableState.position = 0;
                        while (true) {
                            int index = DecodeState.TableState.position;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = chars[length - index - 1];
                            index++;
                            DecodeState.TableState.position = index;
                        }
                        chars = reversed;
                    }
                    // The shift is subtracted last, after unfolding, rotation and reversal, so
                    // changing this order changes the result.
                    if (shift > 0) {
                        DecodeState.TableState.position = 0;
                        while (true) {
                            int index = DecodeState.TableState.position;
                            if (index >= length) {
                                break;
                            }
                            chars[index] -= params[2];
                            index++;
                            DecodeState.TableState.position = index;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            } catch (Throwable thrown) {
                // Checked and unchecked exceptions alike leave unwrapped, keeping the method free
                // of a throws clause.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final String getAdapterKey() {
            lastIndex = (nextIndex + 85) % 128;
            String intern = ((nextIndex + 85) % 2 != 0 ? decodeString("", new int[0], true) : decodeString("", new int[0], true)).intern();
            return intern;
        }

        @Override
        public final AdResponse getAdapterInstance() {
            // The variant adapter is built from the key this class decodes, not from the primary
            // entry's key.
            NamedAdapter.NamedAdapterVariant namedAdapterVariant = new NamedAdapter.NamedAdapterVariant(getAdapterKey());
            nextIndex = (lastIndex + 121) % 128;
            return namedAdapterVariant;
        }

        @Override
        public final String getAdapterName() {
            int i = lastIndex + 71;
            nextIndex = i % 128;
            if (i % 2 == 0) {
                isDisabled();
                throw null;
            }
            // A name is returned only when the primary Unity entry is unavailable; otherwise the
            // method returns null.
            if (!isDisabled()) {
                return decodeString("", new int[0], false).intern();
            }
            nextIndex = (lastIndex + 123) % 128;
            lastIndex = (nextIndex + 41) % 128;
            return null;
        }

        @Override
        public final Class getTargetClass() {
            int i = nextIndex + 9;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                isDisabled();
                throw null;
            }
            // AdUnitActivity is returned only when the primary Unity entry is unavailable, which
            // mirrors getAdapterName.
            if (!isDisabled()) {
                lastIndex = (nextIndex + 41) % 128;
                return AdUnitActivity.class;
            }
            return null;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable is thrown as is and
            // no RuntimeException is ever returned; callers write throw sneakyThrow(...) to
            // satisfy the compiler.
            throw (T) thrown;
        }
    }
}
