/*
 * Links names to classes of the Ogury SDK and supplies handlers that attach listeners to Ogury
 * interstitial and rewarded ads. resolveClass switches on the hash of an incoming name and
 * confirms each hit against a string built at run time by decryptChars or decryptEntry, then maps
 * the matching case to a Class. getHandlers returns a map from decoded names to callbacks that
 * cast their argument list and forward to setInterstitialListener or setRewardedListener. Both
 * decoders fill their output under a lock on a DecodeState holder and reset its shared position
 * counter before the loop, so decodes on different threads are serialised.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OguryClassResolver extends AdResponse {
    /**
     * Source chars for decryptChars; a call reads k2 entries starting at index k1, so the table
     * must hold at least k1 + k2 chars.
     */
    private static char[] charTable = {};
    private static int guardA;
    /**
     * Multiplied by the output position in decryptChars, so the same source char yields a
     * different result at each index.
     */
    private static long multiplier = 8238053436795745895L;
    private static char mixChar;
    private static int mixSalt;
    private static int guardB = 1;
    /**
     * XORed with mixSalt and mixChar into every char that decryptEntry emits; only the low 16 bits
     * survive the cast to char.
     */
    private static long xorKey = -8721103573037478756L;

    // XORs a slice of the char table with the position times the multiplier and the seed.
    private static String decryptChars(char cipherByte, int k1, int k2) {
        // originCount is a shared loop index, so the lock must be held for the whole loop or two
        // threads decoding at once would advance each other's position.
        synchronized (DecodeState.CharDecodeLock.lock) {
            char[] output = new char[k2];
            DecodeState.CharDecodeLock.originCount = 0;
            while (true) {
                int i = DecodeState.CharDecodeLock.originCount;
                if (i >= k2) {
                    return new String(output);
                }
                // Each output char is table[k1 + i] XOR (i * multiplier) XOR cipherByte, cut to 16
                // bits; at i = 0 the multiplier term is zero, so the first char depends only on
                // table[k1] and cipherByte.
                output[i] = (char) (int) (charTable[k1 + i] ^ i * multiplier ^ cipherByte);
                i++;
                DecodeState.CharDecodeLock.originCount = i;
            }
        }
    }

    /**
     * Forwards the listener to OguryInterstitialAd.setListener; the first handler built in
     * getHandlers calls it.
     */
    private static void setInterstitialListener(OguryInterstitialAd interstitialAd, OguryInterstitialAdListener listener) {
        int i = guardA + 69;
        guardB = i % 128;
        int i1 = i % 2;
        interstitialAd.setListener(listener);
        if (i1 == 0) {
            int i2 = 19 / 0;
        }
    }

    // Decodes with a keystream generated from two four-char keys.
    private static String decryptEntry(char mix, String primary, String secondary, String encoded, int adjustment) {
        // Both key arrays are indexed at slots 0 to 3, so each key needs at least four chars; the
        // output has the same length as the encoded input.
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] secondaryKey = secondary != null ? secondary.toCharArray() : null;
        char[] primaryKey = primary != null ? primary.toCharArray() : null;
        synchronized (DecodeState.MixState.lock) {
            // The keys are cloned so the per-call changes below stay local to this call: mix is
            // XORed into the first secondary char and adjustment is added to the third primary
            // char.
            char[] personalizedSecondaryKey = (char[]) secondaryKey.clone();
            char[] personalizedPrimaryKey = (char[]) primaryKey.clone();
            personalizedSecondaryKey[0] = (char) (mix ^ personalizedSecondaryKey[0]);
            personalizedPrimaryKey[2] += (char) adjustment;
            int length = data.length;
            char[] output = new char[length];
            DecodeState.MixState.originCount = 0;
            while (true) {
                int index = DecodeState.MixState.originCount;
                if (index >= length) {
                    return new String(output);
                }
                // Each step reads secondary slot index % 4 and primary slot (index + 2) % 4, then
                // overwrites slot (index + 3) % 4 in both keys, so the keystream feeds back on
                // itself; at index 0 it reads slots 0 and 2 and writes slot 3.
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                int product = personalizedSecondaryKey[index % 4] * 32718;
                char carry = personalizedPrimaryKey[next];
                // The keystream char is (secondary * 32718 + carry) mod 65535, while the new
                // primary value is the quotient (secondary[target] * 32718 + carry) / 65535, a
                // multiply-with-carry step.
                char mixed = (char) ((product + carry) % 65535);
                DecodeState.MixState.mixValue = mixed;
                personalizedPrimaryKey[target] = (char) ((personalizedSecondaryKey[target] * 32718 + carry) / 65535);
                personalizedSecondaryKey[target] = mixed;
                int position = DecodeState.MixState.originCount;
                // The output char XORs the keystream char with the input char and the three static
                // values, keeping the low 16 bits.
                output[position] = (char) (int) (mixed ^ data[position] ^ xorKey ^ mixSalt ^ mixChar);
                DecodeState.MixState.originCount = position + 1;
            }
        }
    }

    /**
     * Forwards the listener to OguryRewardedAd.setListener; the second handler built in
     * getHandlers calls it.
     */
    private static void setRewardedListener(OguryRewardedAd rewardedAd, OguryRewardedAdListener listener) {
        guardB = (guardA + 61) % 128;
        rewardedAd.setListener(listener);
        int i = guardA + 49;
        guardB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public OguryClassResolver(String str) {
        super(str);
    }

    @Override
    public final String getSdkVersion() {
        guardB = (guardA + 97) % 128;
        String sdkVersion;
        // Any Throwable from the call, including a linkage error when the class cannot be loaded,
        // makes the method return null instead of propagating.
        try {
            sdkVersion = Ogury.getSdkVersion();
        } catch (Throwable th) {
            return null;
        }
        int i = guardB + 5;
        guardA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return sdkVersion;
    }

    // Maps an encoded class name to its Ogury class; unknown names give null.
    @Override
    final Class resolveClass(String name) {
        // The hash switch narrows the choice quickly and equals confirms it, since different
        // strings can share a hash; a hash hit whose text differs sets match to -1 and resolves to
        // null.
        int hashCode = name.hashCode();
        // match starts at 2, so the case that breaks on a match without assigning it resolves to
        // Ogury.class.
        int match = 2;
        switch (hashCode) {
            case -1704786309: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The platform calls only adjust the decode arguments: a positive zoom-controls
                // timeout adds 1 to the seed, and a key-repeat timeout below 65536 ms shifted
                // right 16 gives start index 0.
                if (name.equals(decryptChars((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 36217),
                        ViewConfiguration.getKeyRepeatTimeout() >> 16,
                        ExpandableListView.getPackedPositionType(0L) + 20).intern())) {
                    guardA = (guardB + 75) % 128;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            }
            case -734879533:
                if (name.equals(decryptChars((char) (View.combineMeasuredStates(0, 0) + 30654),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 81, 11 - (android.os.Process.myPid() >> 22))
                        .intern())) {
                    match = 7;
                    break;
                }
                match = -1;
                break;
            case 76142724:
                if (name.equals(decryptEntry((char) (TextUtils.indexOf("", "", 0, 0) + 35043), "",
                        "", "",
                        ExpandableListView.getPackedPositionGroup(0L) + 3275443).intern())) {
                    break;
                }
                match = -1;
                break;
            case 82913255:
                if (name.equals(decryptChars((char) View.MeasureSpec.getMode(0), 39 - Gravity.getAbsoluteGravity(0, 0),
                        TextUtils.getTrimmedLength("") + 27).intern())) {
                    match = 4;
                    break;
                }
                match = -1;
                break;
            case 186993737:
                if (name.equals(decryptEntry((char) (TextUtils.indexOf("", '0', 0) + 1), "",
                        "",
                        "",
                        TextUtils.getOffsetAfter("", 0) - 2130375429).intern())) {
                    match = 6;
                    break;
                }
                match = -1;
                break;
            case 1169123445: {
                char seed = (char) (-16770427 - Color.rgb(0, 0, 0));
                int start = Color.blue(0) + 66;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decryptChars(seed, start, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14).intern())) {
                    int i = guardA + 85;
                    guardB = i % 128;
                    if (i % 2 == 0) {
                        match = 3;
                        break;
                    }
                    match = 5;
                    break;
                }
                match = -1;
                break;
            }
            case 1789379091:
                if (name.equals(decryptChars((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20, 19 - KeyEvent.keyCodeFromString(""))
                        .intern())) {
                    guardB = (guardA + 63) % 128;
                    match = 3;
                    break;
                }
                match = -1;
                break;
            case 1866202823:
                if (name.equals(decryptEntry((char) (TextUtils.indexOf("", '0') + 1), "",
                        "",
                        "",
                        2116871463 - Color.rgb(0, 0, 0)).intern())) {
                    match = 0;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        // Cases 0 and 1 both give InterstitialActivity, so two distinct names resolve to the same
        // class; every unmatched name reaches default and gets null.
        switch (match) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
                return Ogury.class;
            case 3:
                return OguryInterstitialAd.class;
            case 4:
                return OguryInterstitialAdListener.class;
            case 5:
                return OguryRewardedAd.class;
            case 6:
                return OguryRewardedAdListener.class;
            case 7:
                return OguryReward.class;
            default:
                return null;
        }
    }

    @Override
    final Map getHandlers() {
        // A new map is built on each call, so a caller can change it without affecting later
        // calls. Each handler expects the ad at list index 0 and the listener at index 1; a
        // shorter list or other types fail with IndexOutOfBoundsException or ClassCastException.
        HashMap hashMap = new HashMap();
        OguryClassResolver oguryAdResolver = this;
        hashMap.put(decryptChars((char) (58090 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                92 - TextUtils.indexOf("", "", 0), (ViewConfiguration.getTapTimeout() >> 16) + 25).intern(),
                new AdResponse.CallbackHandler() {
            @Override
            public final Object handle(List list, DecodeState.CallContext callContext) {
                OguryClassResolver.guardA = (OguryClassResolver.guardB + 27) % 128;
                // The handler returns null after forwarding, so its caller gets no result value.
                OguryClassResolver.setInterstitialListener((OguryInterstitialAd) list.get(0), (OguryInterstitialAdListener) list.get(1));
                int i = OguryClassResolver.guardB + 101;
                OguryClassResolver.guardA = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                return null;
            }
        });
        // The second entry handles rewarded ads the same way, with setRewardedListener in place of
        // the interstitial call.
        hashMap.put(decryptChars((char) (56558 - TextUtils.indexOf("", '0')), (ViewConfiguration.getScrollBarSize() >> 8) + 117,
                21 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new AdResponse.CallbackHandler() {
            @Override
            public final Object handle(List list, DecodeState.CallContext callContext) {
                int i = OguryClassResolver.guardB + 25;
                OguryClassResolver.guardA = i % 128;
                int i1 = i % 2;
                OguryClassResolver.setRewardedListener((OguryRewardedAd) list.get(0), (OguryRewardedAdListener) list.get(1));
                if (i1 != 0) {
                    throw null;
                }
                OguryClassResolver.guardB = (OguryClassResolver.guardA + 1) % 128;
                return null;
            }
        });
        guardA = (guardB + 115) % 128;
        return hashMap;
    }
}
