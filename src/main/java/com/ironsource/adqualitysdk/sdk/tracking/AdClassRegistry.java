/*
 * Resolves myTarget SDK classes by name, reads the SDK version and exposes a handler that reports
 * a reward's type, all on top of AdResponse. Every name that is compared or looked up is produced
 * at run time by one of two private decoders, and both decoders share locked state in
 * RevolutionBackend. findClass hashes the requested name, confirms the match with equals against a
 * decoded constant, turns it into a case number and returns the class for that number.
 * getSdkVersion reads a static field of MyTargetVersion reflectively and has a second reflective
 * route as its fallback. Static counters kept below 128 are advanced along the way, and their
 * parity picks between alternative branches.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdClassRegistry
extends AdResponse {
    /**
     * Key handed to XorState.prepare; it is also multiplied by the running position for each char
     * that decodeString decodes.
     */
    private static long cipherKey = -3978801456991283804L;
    /**
     * Four 16-bit round keys for decodeBlocks: blockKey2 and blockKey3 feed the update of the
     * right half, and blockKey0 and blockKey1 feed the update of the left half.
     */
    private static char blockKey0 = '\u1956';
    private static char blockKey1 = '\u1a9b';
    private static char blockKey2 = '\u346a';
    private static char blockKey3 = '\uaddd';
    /**
     * Counters advanced modulo 128 by most methods, so they always stay in 0..127; several methods
     * branch on the parity of the sum before it is reduced.
     */
    private static int branchState;
    private static int branchSeed = 1;

    /**
     * Passes the SDK name to the AdResponse constructor; no other state is set here.
     */
    public AdClassRegistry(String sdkName) {
        super(sdkName);
    }

    /**
     * Reads the public type field of the given Reward and advances both counters on the way.
     */
    private static String readType(Reward reward) {
        int step = branchState + 69;
        branchSeed = step % 128;
        int parity = step % 2;
        String type = reward.type;
        if (parity == 0) {
            throw null;
        }
        int next = branchSeed + 123;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return type;
    }

    // Decodes an obfuscated string constant with the XOR key stream.
    private static String decodeString(String encoded, int seed) {
        // A null argument stays null and is handed to prepare as null; a non-null string is turned
        // into a fresh char array.
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // XorState's index and position are shared static fields, so the whole decode runs under
        // its lock to keep concurrent callers from interleaving.
        synchronized (RevolutionBackend.XorState.lock) {
            char[] buffer = RevolutionBackend.XorState.prepare(cipherKey, input, seed);
            // The first four chars of the prepared buffer act as a key block: decoding starts at
            // index 4, each later char is XORed with buffer[at % 4], and only the chars after the
            // block are returned.
            RevolutionBackend.XorState.index = 4;
            while (true) {
                int pos = RevolutionBackend.XorState.index;
                if (pos >= buffer.length) {
                    return new String(buffer, 4, buffer.length - 4);
                }
                // position counts from 0 for the first decoded char. For a 6-char buffer, indexes
                // 4 and 5 use positions 0 and 1, and the result has 2 chars.
                pos -= 4;
                RevolutionBackend.XorState.position = pos;
                int at = RevolutionBackend.XorState.index;
                // The XOR with the long product gives a long, and the int and char casts keep only
                // its low 16 bits.
                buffer[at] = (char) (int) (buffer[at] ^ buffer[at % 4] ^ RevolutionBackend.XorState.position * cipherKey);
                RevolutionBackend.XorState.index++;
            }
        }
    }

    /**
     * Entry point used by the handler that buildHandlers registers; it advances branchState and
     * returns the type that readType reads.
     */
    static String accessRewardType(Reward reward) {
        int step = branchSeed + 9;
        branchState = step % 128;
        if (step % 2 != 0) {
            readType(reward);
            throw null;
        }
        return readType(reward);
    }

    // Decodes an obfuscated string constant stored as two-char blocks.
    private static String decodeBlocks(String encoded, int length) {
        // Null input stays null, as in decodeString. A non-null string must have an even length,
        // because each pass reads input[pos] and input[pos + 1], and an odd last char would index
        // past the end.
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // BlockState.index is shared static state, so the whole loop holds its lock.
        synchronized (RevolutionBackend.BlockState.lock) {
            char[] output = new char[input.length];
            RevolutionBackend.BlockState.index = 0;
            char[] pair = new char[2];
            while (true) {
                int pos = RevolutionBackend.BlockState.index;
                if (pos >= input.length) {
                    // length trims the output, so it must not exceed the input length; any chars
                    // past it are dropped.
                    return new String(output, 0, length);
                }
                pair[0] = input[pos];
                pos++;
                pair[1] = input[pos];
                // Each two-char block runs 16 rounds. sum starts at 58224 and drops by 40503 per
                // round, and each half is reduced by a mix of the other half's shifted values, sum
                // and two round keys.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // The right half is updated first from the old left half, and the left half is
                    // then updated from the new right half; the char casts keep both halves in 16
                    // bits.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + blockKey2 ^ (left >>> 5) + blockKey3));
                    pair[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + blockKey0;
                    pair[0] = (char) (left - ((newRight >>> 5) + blockKey1 ^ mix));
                    sum -= 40503;
                }
                // index advances by two, so each decoded block is written to the same two
                // positions it was read from.
                int at = RevolutionBackend.BlockState.index;
                output[at] = pair[0];
                output[at + 1] = pair[1];
                RevolutionBackend.BlockState.index = at + 2;
            }
        }
    }

    /**
     * Builds a one-entry map from an interned decoded name to a handler. The handler casts the
     * first list element to Reward and returns its type through accessRewardType. An element that
     * is not a Reward throws ClassCastException, and an empty list throws
     * IndexOutOfBoundsException.
     */
    @Override
    final Map buildHandlers() {
        HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        hashMap.put(decodeString("", AndroidCharacter.getMirror('0') - 48).intern(), new CallbackHandler(){

            @Override
            public final Object invoke(List list, RevolutionBackend.CallContext callContext) {
                return AdClassRegistry.accessRewardType((Reward) list.get(0));
            }
        });
        branchState = (branchSeed + 91) % 128;
        return hashMap;
    }

    /**
     * Reads a static String field of MyTargetVersion whose name is decoded at run time; the
     * counter parity chooses which of two seeds is used to decode that name.
     */
    @Override
    public final String getSdkVersion() {
        int step = branchSeed + 47;
        branchState = step % 128;
        int parity = step % 2;
        try {
            // get(null) works only because the field is static. A missing field, a non-static
            // field or a value that is not a String throws, and the catch below handles it.
            return (String) (parity != 0
                    ? MyTargetVersion.class.getDeclaredField(decodeString("", -1 >>> ExpandableListView.getPackedPositionChild(1L)).intern())
                    : MyTargetVersion.class.getDeclaredField(decodeString("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern())).get(null);
        } catch (Exception exception) {
            try {
                // The fallback asks the cached reflector for a static field of the same class,
                // with the name decoded by decodeBlocks instead; if that also throws, the version
                // is reported as null.
                return RevolutionBackend.CacheRegistry.getInstance().getReflector().getStaticField(MyTargetVersion.class, decodeBlocks("", TextUtils.indexOf("", '0', 0, 0) + 13).intern());
            } catch (Exception exception2) {
                return null;
            }
        }
    }

    /**
     * Two-stage lookup. The first switch filters on String.hashCode and confirms the match with
     * equals, setting the case number n; the second switch maps n to a myTarget class. An unknown
     * name, or a hash collision that fails equals, leaves n at -1 and returns null. A null name
     * throws NullPointerException at hashCode.
     */
    @Override
    final Class findClass(String s) {
        int n = -1;
        switch (s.hashCode()) {
            default: {
                break;
            }
            case -393802555: {
                if (!s.equals(decodeBlocks("", ExpandableListView.getPackedPositionChild(0L) + 19).intern())) break;
                branchState = (branchSeed + 103) % 128;
                n = 15;
                break;
            }
            case -609786639: {
                if (!s.equals(decodeString("", android.os.Process.myTid() >> 22).intern())) break;
                n = 14;
                break;
            }
            case -958537051: {
                if (!s.equals(decodeString("", ViewConfiguration.getTapTimeout() >> 16).intern())) break;
                n = 7;
                break;
            }
            case -1766129765: {
                if (!s.equals(decodeString("", -1 - TextUtils.indexOf("", '0')).intern())) break;
                n = 2;
                break;
            }
            case -1850459313: {
                if (!s.equals(decodeString("", ViewConfiguration.getTouchSlop() >> 8).intern())) break;
                int step = branchState + 57;
                branchSeed = step % 128;
                n = step % 2 == 0 ? 36 : 13;
                break;
            }
            case -498709917: {
                if (!s.equals(decodeString("", ViewConfiguration.getPressedStateDuration() >> 16).intern())) break;
                n = 12;
                break;
            }
            case -1282477456: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (!s.equals(decodeString("", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1).intern())) break;
                branchSeed = (branchState + 87) % 128;
                n = 1;
                break;
            }
            case -2103294848: {
                if (!s.equals(decodeString("", View.MeasureSpec.getSize(0)).intern())) break;
                n = 9;
                break;
            }
            case 448638071: {
                if (!s.equals(decodeString("", View.combineMeasuredStates(0, 0)).intern())) break;
                n = 16;
                break;
            }
            case 1982630644: {
                if (!s.equals(decodeBlocks("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6).intern())) break;
                n = 6;
                break;
            }
            case 1146816194: {
                if (!s.equals(decodeString("", -1 - TextUtils.indexOf("", '0', 0)).intern())) break;
                n = 17;
                break;
            }
            case 65555862: {
                if (!s.equals(decodeString("", TextUtils.getCapsMode("", 0, 0)).intern())) break;
                n = 19;
                break;
            }
            case 487251537: {
                if (!s.equals(decodeBlocks("", (ViewConfiguration.getEdgeSlop() >> 16) + 14).intern())) break;
                n = 5;
                break;
            }
            case 421929408: {
                if (!s.equals(decodeBlocks("", ExpandableListView.getPackedPositionType(0L) + 18).intern())) break;
                branchSeed = (branchState + 49) % 128;
                n = 10;
                break;
            }
            case 1413638316: {
                if (!s.equals(decodeBlocks("", 16 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) break;
                n = 3;
                break;
            }
            case 544598087: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (!s.equals(decodeBlocks("", 38 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) break;
                int step = branchSeed + 53;
                branchState = step % 128;
                // Both parities lead to MyTargetActivity, because cases 3 and 4 share one return
                // below.
                n = step % 2 != 0 ? 3 : 4;
                break;
            }
            case 2040577055: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (!s.equals(decodeString("", 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) break;
                branchSeed = (branchState + 89) % 128;
                n = 0;
                break;
            }
            case 1955824356: {
                if (!s.equals(decodeBlocks("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6).intern())) break;
                n = 18;
                break;
            }
            case 1125320581: {
                float length = PointF.length(0.0F, 0.0F);
                if (!s.equals(decodeString("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())) break;
                n = 8;
                break;
            }
            case 320151695: {
                if (!s.equals(decodeString("", TextUtils.getOffsetAfter("", 0)).intern())) break;
                branchSeed = (branchState + 23) % 128;
                // This is the last case, so the missing break only ends the switch.
                n = 11;
            }
        }
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return MyTargetConfig.class;
            }
            case 1: {
                return MyTargetManager.class;
            }
            case 2: {
                return MyTargetVersion.class;
            }
            // Cases 3 and 4 share this return, so the 1413638316 case and both parity outcomes of
            // the 544598087 case give the same class.
            case 3: 
            case 4: {
                return MyTargetActivity.class;
            }
            case 5: {
                return MyTargetActivity.ActivityEngine.class;
            }
            case 6: {
                return BaseAd.class;
            }
            case 7: {
                return VideoData.class;
            }
            case 8: {
                return ImageData.class;
            }
            case 9: {
                return AudioData.class;
            }
            case 10: {
                return BaseInterstitialAd.class;
            }
            case 11: {
                return InterstitialAd.class;
            }
            case 12: {
                return InterstitialAd.InterstitialAdListener.class;
            }
            case 13: {
                return Reward.class;
            }
            case 14: {
                return RewardedAd.class;
            }
            case 15: {
                return RewardedAd.RewardedAdListener.class;
            }
            case 16: {
                return CustomParams.class;
            }
            case 17: {
                return MyTargetView.class;
            }
            case 18: {
                return MyTargetView.AdSize.class;
            }
            // Case 19 falls out of the switch to the final return, which gives
            // MyTargetViewListener; any n with no case has already returned null in default.
            case 19: 
        }
        return MyTargetView.MyTargetViewListener.class;
    }
}
