package com.ironsource.adqualitysdk.sdk.tracking;

import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ogury.ad.OguryReward;

import com.ironsource.adqualitysdk.sdk.tracking.Core.LockedCounterState;
import com.ironsource.adqualitysdk.sdk.tracking.Core.SharedState;

import io.presage.Presage;

public final class SlotStrings extends BaseAdapter {

    private static int seedA;
    private static int seedB = 1;

    private static char modulus = '\u0004';
    private static char[] table = {};

    @Override
    public final String getName() {
        seedA = (seedB + 65) % 128;
        String str = decode((Process.getThreadPriority(0) + 20 >> 6) + 5, "", (byte) (65 - TextUtils.lastIndexOf("", '0', 0))).intern();
        int i = (seedA + 87) % 128;
        seedB = i;
        if (i % 2 != 0) {
            return str;
        }
        throw null;
    }

    @Override
    public final Adapter getDescriptor() {
        NameDescriptor nameDescriptor = new NameDescriptor(getName());
        int i = seedB + 35;
        seedA = i % 128;
        if (i % 2 == 0) {
            return nameDescriptor;
        }
        throw null;
    }

    @Override
    public final String getSuffix() {
        seedA = (seedB + 11) % 128;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        String str = decode(19 - (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1)), "", (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 88)).intern();
        int i = seedA;
        int i2 = (i + 9) % 128;
        seedB = i2;
        if (i2 % 2 != 0) {
            return str;
        }
        throw null;
    }

    @Override
    public final Class getTargetClass() {
        int i = (seedA + 77) % 128;
        seedB = i;
        Class cls = Presage.class;
        int i2 = i + 119;
        seedA = i2 % 128;
        if (i2 % 2 == 0) {
            return cls;
        }
        throw null;
    }

    // Decodes the string pair by pair through the character table, shifting within its rows and columns.
    private static String decode(int i, String str, byte b) {
        char[] charArray = null;
        char[] charArray2 = str != null ? str.toCharArray() : charArray;
        synchronized (SharedState.LOCK) {
            char[] cArr = table;
            char c = modulus;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                int i2 = i - 1;
                cArr2[i2] = (char) (charArray2[i2] - b);
                i = i2;
            }
            if (i > 1) {
                SharedState.counterA = 0;
                while (SharedState.counterA < i) {
                    SharedState.charB = charArray2[SharedState.counterA];
                    SharedState.charC = charArray2[SharedState.counterA + 1];
                    if (SharedState.charB == SharedState.charC) {
                        cArr2[SharedState.counterA] = (char) (SharedState.charB - b);
                        cArr2[SharedState.counterA + 1] = (char) (SharedState.charC - b);
                    } else {
                        char c2 = c;
                        SharedState.counterD = SharedState.charB / c2;
                        SharedState.counterF = SharedState.charB % c2;
                        SharedState.counterE = SharedState.charC / c2;
                        SharedState.counterG = SharedState.charC % c2;
                        if (SharedState.counterF == SharedState.counterG) {
                            SharedState.counterD = ((SharedState.counterD + c) - 1) % c2;
                            SharedState.counterE = ((SharedState.counterE + c) - 1) % c2;
                            int first = (SharedState.counterD * c2) + SharedState.counterF;
                            int second = (SharedState.counterE * c2) + SharedState.counterG;
                            cArr2[SharedState.counterA] = cArr[first];
                            cArr2[SharedState.counterA + 1] = cArr[second];
                        } else if (SharedState.counterD == SharedState.counterE) {
                            SharedState.counterF = ((SharedState.counterF + c) - 1) % c2;
                            SharedState.counterG = ((SharedState.counterG + c) - 1) % c2;
                            int first = (SharedState.counterD * c2) + SharedState.counterF;
                            int second = (SharedState.counterE * c2) + SharedState.counterG;
                            cArr2[SharedState.counterA] = cArr[first];
                            cArr2[SharedState.counterA + 1] = cArr[second];
                        } else {
                            int first = (SharedState.counterD * c2) + SharedState.counterG;
                            int second = (SharedState.counterE * c2) + SharedState.counterF;
                            cArr2[SharedState.counterA] = cArr[first];
                            cArr2[SharedState.counterA + 1] = cArr[second];
                        }
                    }
                    SharedState.counterA += 2;
                }
            }
            String str2 = new String(cArr2);
            return str2;
        }
    }

    public static final class PairStrings extends BaseAdapter {

        private static int seed;
        private static int counter = 1;

        private static char keyA = '\ub904', keyB = '\u17e2', keyC = '\u2f16', keyD = '\uebd9';

        @Override
        public final String getName() {
            counter = (seed + 123) % 128;
            String str = decrypt("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5).intern();
            seed = (counter + 39) % 128;
            return str;
        }

        @Override
        public final Adapter getDescriptor() {
            OguryClassResolver oguryClassResolver = new OguryClassResolver(getName());
            int i = seed + 17;
            counter = i % 128;
            if (i % 2 != 0) {
                return oguryClassResolver;
            }
            throw null;
        }

        @Override
        public final String getSuffix() {
            int i = seed;
            counter = (i + 89) % 128;
            int i2 = 24 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            String intern = decrypt("", i2).intern();
            counter = (seed + 43) % 128;
            return intern;
        }

        @Override
        public final Class getTargetClass() {
            int i = counter + 101;
            seed = i % 128;
            if (i % 2 != 0) {
                Class cls = OguryReward.class;
                throw null;
            }
            return OguryReward.class;
        }

        // Decrypts two chars at a time with 16 TEA-style rounds.
        private static String decrypt(String str, int i) {
            char[] charArray = null;
            char[] charArray2 = str != null ? str.toCharArray() : charArray;
            synchronized (LockedCounterState.lock) {
                char[] cArr = new char[charArray2.length];
                LockedCounterState.counter = 0;
                char[] cArr2 = new char[2];
                while (LockedCounterState.counter < charArray2.length) {
                    cArr2[0] = charArray2[LockedCounterState.counter];
                    cArr2[1] = charArray2[LockedCounterState.counter + 1];
                    int i2 = 0xE370;
                    for (int i3 = 0; i3 < 16; i3++) {
                        cArr2[1] = (char) (cArr2[1] - (((cArr2[0] + i2) ^ ((cArr2[0] << 4) + keyC)) ^ ((cArr2[0] >>> 5) + keyD)));
                        cArr2[0] = (char) (cArr2[0] - (((cArr2[1] + i2) ^ ((cArr2[1] << 4) + keyA)) ^ ((cArr2[1] >>> 5) + keyB)));
                        i2 -= 40503;
                    }
                    cArr[LockedCounterState.counter] = cArr2[0];
                    cArr[LockedCounterState.counter + 1] = cArr2[1];
                    LockedCounterState.counter += 2;
                }
                return new String(cArr, 0, i);
            }
        }
    }
}
