/*
 * Abstract BaseAdapter base for two Vungle adapters. Its final getLabel returns a string from
 * decodeBlocks, a Feistel block decoder keyed by this class's own cipherKeys. VungleApiProvider
 * targets the VungleApiClient in com.vungle.ads.internal.network and builds a PathTask from
 * getLabel. VungleWarrenProvider targets the VungleApiClient in com.vungle.warren and builds a
 * ScriptTask from its own decoded string. Each nested class has its own four TEA key chars, its
 * own decodeString copy locked on DecodeState.LockedCounterState, and separate counter fields that
 * shadow the outer ones.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.vungle.ads.internal.network.VungleApiClient;

public abstract class VungleTaskProvider extends BaseAdapter {
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * decodeBlocks clones this array, so each decode starts from the same keys.
     */
    private static int[] cipherKeys = {};

    /**
     * Keeps the inherited getLabel, so its PathTask is named by the outer class's decoded string.
     */
    public static final class VungleApiProvider extends VungleTaskProvider {
        private static int flowCounter = 0;
        private static int flowSeed = 1;
        /**
         * These keys differ from VungleWarrenProvider's, so the same input decodes to different
         * chars in each class.
         */
        private static char key3 = 1680;
        private static char key2 = 58943;
        private static char key0 = 30900;
        private static char key1 = 58740;

        // Decodes a string two chars at a time with a TEA-style cipher and keeps the first i chars.
        private static String decodeString(String str, int i) {
            char[] cArr = str != null ? str.toCharArray() : null;
            synchronized (DecodeState.LockedCounterState.lock) {
                // The input length must be even because each step reads counter and counter + 1; a
                // null str fails here.
                char[] cArr2 = new char[cArr.length];
                DecodeState.LockedCounterState.counter = 0;
                char[] cArr3 = new char[2];
                while (DecodeState.LockedCounterState.counter < cArr.length) {
                    cArr3[0] = cArr[DecodeState.LockedCounterState.counter];
                    cArr3[1] = cArr[DecodeState.LockedCounterState.counter + 1];
                    // Starts from 16 × 40503 mod 65536 and steps down by 40503 each round, undoing
                    // the rounds in reverse order.
                    int i2 = 58224;
                    for (int i3 = 0; i3 < 16; i3++) {
                        cArr3[1] = (char) (cArr3[1] - (((cArr3[0] + i2) ^ ((cArr3[0] << 4) + key2)) ^ ((cArr3[0] >>> 5) + key3)));
                        cArr3[0] = (char) (cArr3[0] - (((cArr3[1] + i2) ^ ((cArr3[1] << 4) + key0)) ^ ((cArr3[1] >>> 5) + key1)));
                        i2 -= 40503;
                    }
                    cArr2[DecodeState.LockedCounterState.counter] = cArr3[0];
                    cArr2[DecodeState.LockedCounterState.counter + 1] = cArr3[1];
                    DecodeState.LockedCounterState.counter += 2;
                }
                return new String(cArr2, 0, i);
            }
        }

        @Override
        public final AdResponse createTask() {
            // getLabel is the outer final method, so this label comes from decodeBlocks, not
            // decodeString.
            PathTask readPathTask = new PathTask(getLabel());
            int i = flowCounter + 101;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                int i2 = 93 / 0;
            }
            return readPathTask;
        }

        @Override
        public final String getSummary() {
            flowSeed = (flowCounter + 57) % 128;
            String text = decodeString("", 47 - Color.alpha(0)).intern();
            int i = flowCounter + 101;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                int i2 = 18 / 0;
            }
            return text;
        }

        @Override
        public final Class getTargetClass() {
            // Reads this nested class's flowSeed, because the nested static fields shadow the
            // outer ones.
            int i = VungleApiProvider.flowSeed;
            flowCounter = (i + 33) % 128;
            Class<VungleApiClient> cls = VungleApiClient.class;
            int i2 = i + 119;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return cls;
        }
    }

    /**
     * Builds its ScriptTask from its own decodeString rather than from getLabel, so the inherited
     * label goes unused in createTask.
     */
    public static final class VungleWarrenProvider extends VungleTaskProvider {
        private static char key1 = 47927;
        private static char key3 = 12879;
        private static char key0 = 11344;
        private static char key2 = 43895;
        private static int flowCounter = 0;
        private static int flowSeed = 1;

        // Decodes a string two chars at a time with a TEA-style cipher and keeps the first i chars.
        private static String decodeString(String str, int i) {
            char[] cArr = str != null ? str.toCharArray() : null;
            synchronized (DecodeState.LockedCounterState.lock) {
                char[] cArr2 = new char[cArr.length];
                DecodeState.LockedCounterState.counter = 0;
                char[] cArr3 = new char[2];
                while (DecodeState.LockedCounterState.counter < cArr.length) {
                    // Each pair is decoded in the two-element scratch array and then copied to the
                    // same positions in the output.
                    cArr3[0] = cArr[DecodeState.LockedCounterState.counter];
                    cArr3[1] = cArr[DecodeState.LockedCounterState.counter + 1];
                    int i2 = 58224;
                    for (int i3 = 0; i3 < 16; i3++) {
                        cArr3[1] = (char) (cArr3[1] - (((cArr3[0] + i2) ^ ((cArr3[0] << 4) + key2)) ^ ((cArr3[0] >>> 5) + key3)));
                        cArr3[0] = (char) (cArr3[0] - (((cArr3[1] + i2) ^ ((cArr3[1] << 4) + key0)) ^ ((cArr3[1] >>> 5) + key1)));
                        i2 -= 40503;
                    }
                    cArr2[DecodeState.LockedCounterState.counter] = cArr3[0];
                    cArr2[DecodeState.LockedCounterState.counter + 1] = cArr3[1];
                    DecodeState.LockedCounterState.counter += 2;
                }
                return new String(cArr2, 0, i);
            }
        }

        @Override
        public final AdResponse createTask() {
            ScriptTask scriptTask = new ScriptTask(decodeString("", (byte) KeyEvent.getModifierMetaStateMask() + 7).intern());
            int i = flowCounter + 63;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                int i2 = 95 / 0;
            }
            return scriptTask;
        }

        @Override
        public final String getSummary() {
            flowSeed = (flowCounter + 39) % 128;
            String text = decodeString("", 33 - TextUtils.indexOf("", "", 0, 0)).intern();
            int i = flowCounter + 117;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return text;
        }

        @Override
        public final Class getTargetClass() {
            // The chained assignment stores the new flowSeed and reuses that value as the base for
            // flowCounter.
            int i = flowSeed = (flowCounter + 57) % 128;
            // Fully qualified because both Vungle classes share the simple name VungleApiClient
            // and only one of them can be imported.
            Class<com.vungle.warren.VungleApiClient> cls = com.vungle.warren.VungleApiClient.class;
            int i2 = i + 29;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return cls;
        }
    }

    // Decodes a string packed as pairs of 32-bit blocks and keeps the first i chars.
    private static String decodeBlocks(int[] iArr, int i) {
        // Same Feistel layout as PairTask's decoder, but keyed by this class's cipherKeys; the
        // lock serialises use of the shared index, left and right fields.
        synchronized (DecodeState.BlockCipher.lock) {
            char[] cArr = {0, 0, 0, 0};
            char[] cArr2 = new char[(iArr.length << 1)];
            int[] iArr2 = (int[]) cipherKeys.clone();
            DecodeState.BlockCipher.index = 0;
            while (DecodeState.BlockCipher.index < iArr.length) {
                cArr[0] = (char) (iArr[DecodeState.BlockCipher.index] >> 16);
                cArr[1] = (char) iArr[DecodeState.BlockCipher.index];
                cArr[2] = (char) (iArr[DecodeState.BlockCipher.index + 1] >> 16);
                cArr[3] = (char) iArr[DecodeState.BlockCipher.index + 1];
                DecodeState.BlockCipher.left = (cArr[0] << 16) + cArr[1];
                DecodeState.BlockCipher.right = (cArr[2] << 16) + cArr[3];
                DecodeState.BlockCipher.rearrangeKeys(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    DecodeState.BlockCipher.left ^= iArr2[i2];
                    DecodeState.BlockCipher.right = DecodeState.BlockCipher.roundFunction(DecodeState.BlockCipher.left) ^ DecodeState.BlockCipher.right;
                    int i3 = DecodeState.BlockCipher.left;
                    DecodeState.BlockCipher.left = DecodeState.BlockCipher.right;
                    DecodeState.BlockCipher.right = i3;
                }
                int i4 = DecodeState.BlockCipher.left;
                DecodeState.BlockCipher.left = DecodeState.BlockCipher.right;
                DecodeState.BlockCipher.right = i4;
                DecodeState.BlockCipher.right = i4 ^ iArr2[16];
                DecodeState.BlockCipher.left = iArr2[17] ^ DecodeState.BlockCipher.left;
                cArr[0] = (char) (DecodeState.BlockCipher.left >>> 16);
                cArr[1] = (char) DecodeState.BlockCipher.left;
                cArr[2] = (char) (DecodeState.BlockCipher.right >>> 16);
                cArr[3] = (char) DecodeState.BlockCipher.right;
                DecodeState.BlockCipher.rearrangeKeys(iArr2);
                int i5 = DecodeState.BlockCipher.index;
                cArr2[i5 << 1] = cArr[0];
                cArr2[(i5 << 1) + 1] = cArr[1];
                cArr2[(i5 << 1) + 2] = cArr[2];
                cArr2[(i5 << 1) + 3] = cArr[3];
                DecodeState.BlockCipher.index += 2;
            }
            return new String(cArr2, 0, i);
        }
    }

    @Override
    public final String getLabel() {
        // Only the outer counters change here; the nested providers keep separate ones.
        flowCounter = (flowSeed + 33) % 128;
        String intern = decodeBlocks(new int[]{}, 6 - Drawable.resolveOpacity(0, 0)).intern();
        flowCounter = (flowSeed + 109) % 128;
        return intern;
    }
}
