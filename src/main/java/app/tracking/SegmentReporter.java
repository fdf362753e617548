/*
 * Turns a segment into a JSON object and passes it, with a decoded event name, to the wrapped
 * reporter's V method. report builds the object through loadCmuxSocketJson. That method starts
 * from the segment's custom data and adds each standard field only when it holds a set value, each
 * under a key produced by decodeKey. decodeKey serializes on CommandUtil.loadCmuxSocket because it
 * keeps its key and loop index in static fields of that class. The static counters reportProgress
 * and reportState are shared by all instances and change during reporting.
 */
package app.tracking;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {
    private static int reportProgress = 0;
    private static int reportState = 1;
    private static long exchangeBidAd = 9032285313147363625L;
    /**
     * Receiver of every report; set once in the constructor.
     */
    private final com.ironsource.adqualitysdk.sdk.i.g reporter;

    public SegmentReporter(com.ironsource.adqualitysdk.sdk.i.g reporter) {
        this.reporter = reporter;
    }

    // Decodes an obfuscated key with a position-dependent XOR.
    private static String decodeKey(String str, int n) {
        char[] charArray = str == null ? null : str.toCharArray();
        synchronized (CommandUtil.loadCmuxSocket) {
            CommandUtil.setReport = n;
            char[] cArr = new char[charArray.length];
            CommandUtil.reportSubscribeBalance = 0;
            while (true) {
                int i = CommandUtil.reportSubscribeBalance;
                if (i >= charArray.length) {
                    break;
                }
                // Each output char is the input char XOR (n times its index) XOR the low 16 bits
                // of exchangeBidAd, so the same input decodes differently for each n.
                cArr[i] = (char) (((charArray[i] ^ CommandUtil.setReport * i) ^ exchangeBidAd));
                CommandUtil.reportSubscribeBalance++;
            }
            return new String(cArr);
        }
    }

    private static JSONObject loadCmuxSocketJson(ISAdQualitySegment iSAdQualitySegment) {
        // Custom data forms the base object, so a standard field put below replaces a custom entry
        // stored under the same key.
        JSONObject jSONObject = new JSONObject(iSAdQualitySegment.getCustomData());
        try {
            if (!TextUtils.isEmpty(iSAdQualitySegment.getName())) {
                jSONObject.put(decodeKey("", ExpandableListView.getPackedPositionGroup(0L) + 17291).intern(), iSAdQualitySegment.getName());
            }
            // -1 marks an unset age, as it does for level below; an empty name or gender, a null
            // paying flag and a zero creation date are likewise left out.
            if (iSAdQualitySegment.getAge() != -1) {
                int i = reportProgress + 71;
                reportState = i % 128;
                jSONObject.put(i % 2 == 0 ? decodeKey("", KeyEvent.normalizeMetaState(1) + 15194).intern() : decodeKey("", 22937 - KeyEvent.normalizeMetaState(0)).intern(), iSAdQualitySegment.getAge());
            }
            if (!TextUtils.isEmpty(iSAdQualitySegment.getGender())) {
                int i = reportProgress + 79;
                reportState = i % 128;
                jSONObject.put(i % 2 == 0 ? decodeKey("", Color.alpha(0) + 12159).intern() : decodeKey("", 16729 - Color.alpha(0)).intern(), iSAdQualitySegment.getGender());
            }
            if (iSAdQualitySegment.getLevel() != -1) {
                jSONObject.put(decodeKey("", 62219 - KeyEvent.normalizeMetaState(0)).intern(), iSAdQualitySegment.getLevel());
            }
            if (iSAdQualitySegment.getIsPaying() != null) {
                jSONObject.put(decodeKey("", ImageFormat.getBitsPerPixel(0) + 45944).intern(), iSAdQualitySegment.getIsPaying().get());
            }
            // -1.0 marks an unset total; a NaN or infinite total passes this test but makes put
            // throw JSONException, so the creation date after it is not added while earlier fields
            // remain.
            if (iSAdQualitySegment.getInAppPurchasesTotal() != -1.0d) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The timeout's sign adds -1, 0 or 1 to the key parameter; a timeout of 3000 ms,
                // for example, gives 1 and so 52081.
                jSONObject.put(decodeKey("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 52080).intern(), iSAdQualitySegment.getInAppPurchasesTotal());
            }
            if (iSAdQualitySegment.getUserCreationDate() != 0L) {
                reportProgress = (reportState + 45) % 128;
                jSONObject.put(decodeKey("", ImageFormat.getBitsPerPixel(0) + 63930).intern(), iSAdQualitySegment.getUserCreationDate());
            }
        } catch (JSONException e) {
            // keep the fields added so far
        }
        return jSONObject;
    }

    public final void report(ISAdQualitySegment iSAdQualitySegment) {
        int i = reportProgress + 119;
        reportState = i % 128;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // sign is -1, 0 or 1 as thread CPU time is below, equal to or above -1 ms; a time of 0
        // gives 1, so the event key parameter is 31426 or 673 depending on the counter's parity.
        int sign = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        this.reporter.V(decodeKey("", i % 2 == 0 ? sign + 31425 : 674 - sign).intern(), loadCmuxSocketJson(iSAdQualitySegment));
    }
}
