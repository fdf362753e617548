/*
 * Binds the tracker to the maio ads SDK. findClass turns a class-name string into one of the maio
 * classes: it picks a case by the string's hashCode and then confirms it with equals against a
 * name decoded from the key table. getHandlers exposes one named handler that installs a listener
 * on MaioAds. getSdkVersion reports the SDK's own version. rotation and sequenceIndex are static
 * counters that each method steps modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioSdkProvider extends AdResponse {
    private static int rotation;
    private static int sequenceIndex = 1;
    /**
     * Encoded source table; decryptString reads slices of it by offset and length, so every offset
     * plus length used must stay within it.
     */
    private static char[] keyChars = {};
    /**
     * Multiplied by the char position to give a per-position XOR term.
     */
    private static long xorKey = 2529035958020938550L;

    public MaioSdkProvider(String adKey) {
        super(adKey);
    }

    // Decodes a slice of the key table by XOR with the position, the long key and the char key.
    private static String decryptString(char key, int offset, int length) {
        // Locked because activeCount is a shared static used as the loop index.
        synchronized (DecodeState.CharDecodeLock.lock) {
            char[] buf = new char[length];
            DecodeState.CharDecodeLock.activeCount = 0;
            while (DecodeState.CharDecodeLock.activeCount < length) {
                int index = DecodeState.CharDecodeLock.activeCount;
                // The result is the table char XOR (index * xorKey) XOR key, cut to 16 bits. At
                // index 0 the product is zero, so the first char is just the table char XOR key.
                buf[index] = (char) (keyChars[offset + index] ^ index * xorKey ^ key);
                DecodeState.CharDecodeLock.activeCount = index + 1;
            }
            return new String(buf);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.AdResponse
    final Class findClass(String str) {
        char match;
        // The hash switch narrows the choice cheaply, and the equals in each case rules out hash
        // collisions. Both checks are case-sensitive, and a null str throws NullPointerException
        // here.
        switch (str.hashCode()) {
            case -1799290762:
                if (str.equals(decryptString((char) TextUtils.indexOf("", "", 0), -1 - TextUtils.indexOf("", '0', 0, 0), 7 - TextUtils.getTrimmedLength("")).intern())) {
                    match = 0;
                    rotation = (sequenceIndex + 75) % 128;
                    break;
                }
                // A matching hash with a different string falls to 65535, which the second switch
                // maps to null.
                match = 65535;
                break;
            case -1455130644:
                if (str.equals(decryptString((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 14959), 26 - TextUtils.lastIndexOf("", '0'), 39 - ExpandableListView.getPackedPositionChild(0)).intern())) {
                    match = 2;
                    sequenceIndex = (rotation + 89) % 128;
                    break;
                }
                match = 65535;
                break;
            case -1303622385:
                if (str.equals(decryptString((char) (ViewConfiguration.getLongPressTimeout() >> 16), 155 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), 24 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    match = 7;
                    sequenceIndex = (rotation + 69) % 128;
                } else {
                    match = 65535;
                }
                break;
            case -1069735125:
                if (str.equals(decryptString((char) View.resolveSizeAndState(0, 0, 0), 124 - TextUtils.lastIndexOf("", '0', 0), 15 + (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    match = 5;
                } else {
                    match = 65535;
                }
                break;
            case -278703286: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (str.equals(decryptString((char) (36777 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 140 + Long.signum(ExpandableListView.getPackedPositionForGroup(0)), 15 + (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern())) {
                    match = 6;
                } else {
                    match = 65535;
                }
                break;
            }
            case 357386522:
                if (!str.equals(decryptString((char) (51256 - (ViewConfiguration.getTapTimeout() >> 16)), 68 + ((int) ExpandableListView.getPackedPositionChild(0)), 19 + (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    match = 65535;
                } else {
                    match = 3;
                }
                break;
            case 1819361677:
                if (str.equals(decryptString((char) (44464 - View.MeasureSpec.makeMeasureSpec(0, 0)), 6 - TextUtils.indexOf("", '0', 0), 20 + ExpandableListView.getPackedPositionType(0)).intern())) {
                    match = 1;
                } else {
                    match = 65535;
                }
                break;
            case 1914325723:
                if (str.equals(decryptString((char) TextUtils.indexOf("", ""), 86 + (ViewConfiguration.getWindowTouchSlop() >> 8), 38 - ((byte) KeyEvent.getModifierMetaStateMask())).intern())) {
                    match = 3;
                    rotation = (sequenceIndex + 27) % 128;
                    break;
                }
                match = 65535;
                break;
            default:
                match = 65535;
                break;
        }
        // Several names share a class: indices 1 and 2 give AdFullscreenActivity, and both the
        // 357386522 and 1914325723 cases set 3, giving HtmlBasedAdActivity. Unknown names return
        // null.
        switch (match) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.AdResponse
    final Map getHandlers() {
        // A fresh map is built on each call, so callers may keep or change it without affecting
        // later calls.
        HashMap hashMap = new HashMap();
        MaioSdkProvider maioProvider = this;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        hashMap.put(decryptString((char) (ViewConfiguration.getPressedStateDuration() >> 16), 179 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1), 18 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new AdResponse.CallbackHandler() {
            @Override
            public final Object handle(List list, DecodeState.CallContext callContext) {
                sequenceIndex = (rotation + 53) % 128;
                // The handler expects the first list element to be a MaioAdsListenerInterface. An
                // empty list or another type throws IndexOutOfBoundsException or
                // ClassCastException.
                MaioSdkProvider.setListener((MaioAdsListenerInterface) list.get(0));
                int next = sequenceIndex + 67;
                rotation = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return null;
            }
        });
        rotation = (sequenceIndex + 67) % 128;
        return hashMap;
    }

    /**
     * Sets the SDK-wide listener on MaioAds, so the most recent call replaces any earlier
     * listener.
     */
    private static void setListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        rotation = (sequenceIndex + 19) % 128;
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        int next = sequenceIndex + 105;
        rotation = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.AdResponse
    public final String getSdkVersion() {
        sequenceIndex = (rotation + 17) % 128;
        // Delegates straight to the SDK on each call; the version is not cached.
        String sdkVersion = MaioAds.getSdkVersion();
        sequenceIndex = (rotation + 79) % 128;
        return sdkVersion;
    }
}
