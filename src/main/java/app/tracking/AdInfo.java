/*
 * Parses one ad-info JSON object into url, type, extras, items, ad id and name. Each JSON key is
 * built by decode from a char table, a per-index term and a mask, and the string values pass
 * through StringSanitizer.sanitize. A non-empty type is parsed as an int and mapped to
 * ISAdQualityAdType, otherwise the type stays UNKNOWN. The getters return stored fields while
 * stepping the static counters flowState and flowStep, which all instances share.
 */
package app.tracking;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.tracking.q2_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdInfo {

    private String name;
    private String url;
    private String adId;
    private JSONObject extras;
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private List items;

    public AdInfo(JSONObject adInfoJson) {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The mask adds the sign of a packed position, folded to -1, 0 or 1, to a base value,
        // while offset and length come from similar platform calls with fixed inputs. The decoded
        // key is then interned.
        String link = adInfoJson.optString(decode((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                + 27925), AndroidCharacter.getMirror('0') - 48, 4 - ExpandableListView.getPackedPositionType(0L))
                .intern());
        url = StringSanitizer.sanitize(link);
        char typeMask = (char) (55473 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        // elapsedRealtime is normally positive on a running device, so the sign term adds 1 to the
        // offset.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String type = adInfoJson.optString(decode(typeMask, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3,
                6 - KeyEvent.getDeadChar(0, 0)).intern());
        type = StringSanitizer.sanitize(type);
        if (!TextUtils.isEmpty(type)) {
            // Integer.parseInt throws NumberFormatException for non-numeric text, and that
            // exception leaves the constructor.
            int typeInt = Integer.parseInt(type);
            adType = ISAdQualityAdType.fromInt(typeInt);
        }
        // optJSONObject returns null when the key is missing or is not an object, so extras can be
        // null.
        extras = adInfoJson.optJSONObject(decode((char) (android.os.Process.myTid() >> 22), 10 - Color.argb(0, 0, 0, 0),
                6 - (android.os.Process.myPid() >> 22)).intern());
        // items holds whatever q2_2.l returns for this object, a decoded key and a new empty
        // ArrayList.
        items = q2_2.l(adInfoJson,
                decode((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 15 - (byte) KeyEvent.getModifierMetaStateMask(),
                10 - View.resolveSizeAndState(0, 0, 0)).intern(), new ArrayList<>());
        String adIdStr = adInfoJson.optString(decode((char) TextUtils.indexOf("", "", 0), 26 - Drawable.resolveOpacity(0, 0),
                10 - View.resolveSize(0, 0)).intern());
        adId = StringSanitizer.sanitize(adIdStr);
        String name = adInfoJson.optString(decode((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                36 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                14 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        this.name = StringSanitizer.sanitize(name);
    }

    // Decodes a string constant from the encoded table.
    private static String decode(char mask, int offset, int length) {
        // Output char i is table entry offset + i XORed with i times cipherKey and with mask, cut
        // to char, so char 0 is just the table entry XOR mask. The lock is held because the loop
        // index lives in the static XorDecoderState.index.
        synchronized (XorDecoderState.lock) {
            char[] result = new char[length];
            XorDecoderState.index = 0;
            while (true) {
                int index = XorDecoderState.index;
                if (index >= length) {
                    return new String(result);
                }
                result[index] = (char) (encoded[offset + index] ^ index * cipherKey ^ mask);
                index++;
                XorDecoderState.index = index;
            }
        }
    }

    /**
     * With flowStep at 1, 1 + 53 = 54 is even, so flowState becomes 54. Adding 91 then sets
     * flowState to 92.
     */
    public final String getUrl() {
        int step = flowStep;
        int next = step + 53;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String result = url;
        step += 91;
        flowState = step % 128;
        if (step % 2 != 0) {
            int unused = 85 / 0;
        }
        return result;
    }

    /**
     * Writes (flowState + 73) % 128 into flowStep. Both counters are static, so each getter's step
     * depends on which getters ran before, across every instance.
     */
    public final ISAdQualityAdType getAdType() {
        int state = flowState;
        ISAdQualityAdType result = adType;
        int next = state + 73;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Both branches return extras. The counters advance by 27 and then by 37, each reduced modulo
     * 128.
     */
    public final JSONObject getExtras() {
        int next = flowState + 27;
        int step = next % 128;
        flowStep = step;
        JSONObject result;
        if (next % 2 == 0) {
            result = extras;
            int unused = 0 / 0;
        } else {
            result = extras;
        }
        step += 37;
        flowState = step % 128;
        return result;
    }

    /**
     * Sets flowStep to (flowState + 23) % 128 before returning the stored name.
     */
    public final String getName() {
        int state = flowState;
        String result = name;
        int next = state + 23;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Sets flowStep to (flowState + 89) % 128 before returning adId.
     */
    public final String getAdId() {
        int state = flowState;
        String result = adId;
        int next = state + 89;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int unused = 61 / 0;
        }
        return result;
    }

    /**
     * Sets flowState to (flowStep + 7) % 128 before returning items.
     */
    public final List getItems() {
        int step = flowStep;
        List result = items;
        int next = step + 7;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Obfuscated control-flow counters.
    private static int flowState;
    /**
     * Starts at 1, so getUrl and getItems first add their step to an odd value.
     */
    private static int flowStep = 1;
    /**
     * decode reads this table from offset up to offset + length - 1.
     */
    private static char[] encoded = {};
    /**
     * Only the low 16 bits of index * cipherKey affect each decoded char, because of the char
     * cast.
     */
    private static long cipherKey = 2153064368548843198L;

}
