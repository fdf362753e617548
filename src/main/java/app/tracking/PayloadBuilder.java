/*
 * Builds a JSON report object that holds up to two true flags, the SDK version string and further
 * content. The keys come from decryptText, which rebuilds strings from static tables under the
 * DecoderState lock. A JSONException inside the put calls is logged and does not stop the method.
 * The partly or fully filled report still goes to q2_2.r twice, first with initManager.J() and
 * then with initManager.t(), and is then returned. The static phase and stateIndex counters change
 * along the way but do not affect the output.
 */
package app.tracking;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.tracking.k_2;
import com.ironsource.adqualitysdk.sdk.tracking.q2_2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PayloadBuilder {
    private static int indexOffset = 1365682921;
    private static int lengthOffset = 43;
    private static int charOffset = -847216854;
    private static short[] shortData = null;
    /**
     * Starts out as a non-null empty array, so unless it is reassigned the decoder takes the
     * byte-table branches rather than shortData.
     */
    private static byte[] byteData = {};
    private static int stateIndex = 1;
    private static int phase = 0;

    // Decodes an obfuscated string constant from the byte or short table.
    private static String decryptText(short mod, int base, int lenOffset, int indexBase, byte key) {
        String sb;
        synchronized (DecoderState.lock) {
            StringBuilder sb2 = new StringBuilder();
            // A computed length of exactly -1 means the length is stored in the table itself, at
            // position indexOffset plus indexBase, shifted by lengthOffset.
            int length = lengthOffset + lenOffset;
            boolean c = length == -1;
            if (c) {
                byte[] u16data = byteData;
                if (u16data != null) {
                    length = (byte) (u16data[indexOffset + indexBase] + lengthOffset);
                } else {
                    length = (short) (shortData[indexOffset + indexBase] + lengthOffset);
                }
            }
            // A length of zero or less produces an empty string without touching the tables.
            if (length > 0) {
                // The cursor starts at the last table entry of the string and walks backwards.
                // When the length was read from the table, it moves one more place to step past
                // that stored length.
                DecoderState.cursor = ((length - 2) + (indexBase + indexOffset)) + (c ? 1 : 0);
                DecoderState.key = key;
                // The first char comes straight from base plus charOffset. Each later char is the
                // previous char plus the table entry, offset by mod and XORed with key, so any
                // error carries into every char after it.
                char previous = (char) (base + charOffset);
                DecoderState.current = previous;
                DecoderState.previous = previous;
                sb2.append(DecoderState.current);
                DecoderState.step = 1;
                while (DecoderState.step < length) {
                    byte[] u16data2 = byteData;
                    if (u16data2 != null) {
                        byte t = u16data2[DecoderState.cursor];
                        DecoderState.current = (char) (DecoderState.previous + (((byte) (t + mod)) ^ DecoderState.key));
                        DecoderState.cursor--;
                    } else {
                        short t2 = shortData[DecoderState.cursor];
                        DecoderState.current = (char) (DecoderState.previous + (((short) (t2 + mod)) ^ DecoderState.key));
                        DecoderState.cursor--;
                    }
                    sb2.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.step++;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }

    public static JSONObject buildReport(String sdkVersion, k_2 initManager, boolean withInstallInfo, SessionState sessionStorage) {
        JSONObject report = new JSONObject();
        try {
            // The install flag is written only on request and the session flag only while
            // sessionStorage reports started. The version entry is always attempted, even when
            // sdkVersion is null.
            if (withInstallInfo) {
                phase = (stateIndex + 103) % 128;
                report.put(decryptText((short) (68 - TextUtils.indexOf("", '0', 0, 0)), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 847216956, TextUtils.getOffsetBefore("", 0) - 44, -1365682922 - TextUtils.lastIndexOf("", '0', 0), (byte) (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), true);
            }
            if (sessionStorage.isStarted()) {
                phase = (stateIndex + 73) % 128;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                float length = PointF.length(0.0f, 0.0f);
                report.put(decryptText((short) (-96 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)), View.MeasureSpec.getSize(0) + 847216951, (-44) - (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.lastIndexOf("", '0', 0) - 1365682918, (byte) (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern(), true);
            }
            report.put(decryptText((short) (KeyEvent.keyCodeFromString("") - 105), 847216966 + View.combineMeasuredStates(0, 0), ((ViewConfiguration.getJumpTapTimeout() >> 16) + 0) - 44, View.getDefaultSize(0, 0) + (-1365682914), (byte) (-16777216 - Color.rgb(0, 0, 0))).intern(), sdkVersion);
        } catch (JSONException e) {
            float length = PointF.length(0.0f, 0.0f);
            long uptimeMillis = SystemClock.uptimeMillis();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Logger.logException(decryptText((short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 117), (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 847216919, (-43) - (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1), (TextUtils.getCapsMode("", 0, 0) + 0) - 1365682910, (byte) (ViewConfiguration.getEdgeSlop() >> 16)).intern(), decryptText((short) (98 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), (847216923 - TextUtils.getOffsetBefore("", 0)) - 0, (-43) - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1), (-1365682884) - (packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1), (byte) TextUtils.indexOf("", "", 0, 0)).intern(), e);
        }
        // Runs outside the try block, so its effect applies whether or not a put failed.
        // Exceptions from these calls are not caught here.
        q2_2.r(report, initManager.J());
        q2_2.r(report, initManager.t());
        return report;
    }
}
