/*
 * Stores twelve string properties and exposes them through a dispatcher that works by method name.
 * execute takes the hash of the incoming name and confirms the match against a name rebuilt at
 * runtime by decodeString or decryptString. It turns the name into an action code and then calls a
 * private setter, which reads the first argument as a String, or a getter, or toJson for a JSON
 * snapshot. Every accessor and several dispatch cases step the static counters flowState and
 * flowToggle, so that state is shared by all instances and depends on the order of earlier calls.
 * Both decoders work on static scratch fields in Codec and hold that class's matching lock for the
 * whole decode.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ArgumentReader for getTyped and implements Codec.CommandHandler, so a bridge can call
 * execute with a name and an argument list. The string fields belong to each instance, while the
 * tables, the key and the counters are static and shared.
 */
public class StringDecoder extends ArgumentReader implements Codec.CommandHandler
{
    /**
     * These values are set and read only through execute. All of them except payload and output
     * also appear in toJson.
     */
    private String url, type, name, host, path, version, label, title, payload, output;
    /**
     * decryptString reads this table only when byteTable is null, using the same indices and
     * casting each sum to short instead of byte.
     */
    private static short[] shortTable;
    /**
     * token is stored and returned but is not written by toJson. key3 backs the setKey and getKey
     * pair and is the first field toJson writes.
     */
    private String token, key3;

    /**
     * decryptString reads these signed deltas backwards. Each byte has the shift added, is XORed
     * with the mask, and is then added to the previous character. Indices are formed as
     * tableOffset plus a large index argument, and the two cancel to a small position.
     */
    private static byte[] byteTable = {27, -27, 35, -51, 15, -2, 27, -37, 7, -2, 8, -15, 3, 12, 30, -49, 15, -14, -11, -9, 37,
            -26, 7, -2, 8, -15, 3, 12, 30, -49, 15, -14, 27, -41, 13, -14, 10, -11, 2, 13, -17, 18, 35, -51, 15, -14,
            27, -41, 13, -14, 10, -11, 2, 13, -17, 18, 35, -51, 15, -2, 27, -28, -17, 13, -11, 19, -4, -13, 47, -49, 15,
            -14, 27, -39, -5, 6, -3, 43, -45, 15, -2, 27, -43, 1, 14, -16, 4, 12, 19, -34, 15, -2, 27, -39, -3, 47, -48,
            15, -2, 2, -6, -9, 34, -20, -5, 39, -50, 15, -2, 22, -11, 9, -13, 0, -3, 50, -33, -5, 39, -50, 15, -14, 22,
            -11, 9, -13, 0, -3, 50, -33, -5, 39, -50, 15, -2, -1, -4, 41, -37, -5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0};
    /**
     * Eighteen round keys for decodeString. Entries 0 to 15 are XORed into the left half during
     * the sixteen rounds, and entries 16 and 17 are XORed into the halves at the end.
     */
    private static int[] keyTable = new int[]{-514055054,
                                            986805583,
                                            118192177,
                                            2139654145,
                                            2062548679,
                                            190415070,
                                            -518954687,
                                            438003559,
                                            -2098248804,
                                            1542630599,
                                            1863072784,
                                            -288092209,
                                            1081576945,
                                            529164221,
                                            473022761,
                                            1727075667,
                                            -1927367909,
                                            983953927};
    // flowState and flowToggle are parity counters stepped by every accessor; some parities make the accessor throw.
    private static int charBias = 70, key = 1673015664, tableOffset = -1816622011, flowState, flowToggle = 1;

    // Dispatches a bridged call by method name; unknown names are reported through DecoderTask.
    @Override
    public final Object execute(final BridgeHost host, String method, List args, Codec.ResultCallback2 success, Codec.Callback2 error) {
        // ret stays null for setters, for unknown names and after a caught exception, so all of
        // those calls return null.
        Object ret = null;
        try {
            // Both -1 and any code that has no case in the second switch reach the unknown-method
            // report.
            int action = -1;
            // Each case label is the String.hashCode of the expected name. A hash match only
            // narrows the choice, and equals against the rebuilt name confirms it, so changing a
            // method name means updating both the label and the encoded data.
            switch (method.hashCode()) {
                case -2118395364:
                    {
                        // The decryptString arguments join fixed constants with small values from
                        // platform calls. A sign test such as scrollFriction > 0 ? 1 : ... adds
                        // -1, 0 or 1, so each constant moves by at most one.
                        short shift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int start = TextUtils.lastIndexOf("", '0') - 1673015560;
                        int length = -56 - TextUtils.lastIndexOf("", '0');
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (method.equals(decryptString(shift, start, length,
                                1816622058 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern())) {
                            action = 7;
                        }
                        break;
                    }
                case -2061646392:
                    // decodeString turns these six words into twelve chars and keeps as many as
                    // its second argument gives.
                    if (method.equals(decodeString(new int[]{1897012220, 2366024, 1584169955, -1390634320, 415097990, 911165895}, TextUtils.indexOf("", "") + 12).intern())) {
                        action = 12;
                    }
                    break;
                case -1670022962:
                    {
                        int[] block = {2131571043, 1299939079, -554541693, 532373755, 1162999734, -1833292951};
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // Here the sign test compares the thread CPU time with -1 rather than 0.
                        // Any non-negative reading therefore gives 1, and 1 + 10 = 11 chars are
                        // kept.
                        if (method.equals(decodeString(block, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10).intern())) {
                            // On a match, flowToggle is stepped from flowState before setPayload
                            // runs, which reads flowState in turn.
                            flowToggle = (flowState + 73) % 128;
                            action = 20;
                        }
                        break;
                    }
                case -1616003519:
                    {
                        // Eight words decode to sixteen chars. With a positive uptime, 1 + 12 = 13
                        // of them are kept.
                        int[] block = {770769781, 1531184771, 1432783978, -31179796, -590413027, -6666738, -1942299180, 1060303234};
                        long uptime = SystemClock.uptimeMillis();
                        if (method.equals(decodeString(block, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 12).intern())) {
                            action = 3;
                        }
                        break;
                    }
                case -1585083924:
                    {
                        short shift = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int start = -1673015548 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        int length = Drawable.resolveOpacity(0, 0) - 55;
                        long elapsedRealtime2 = SystemClock.elapsedRealtime();
                        if (method.equals(decryptString(shift, start, length,
                                (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 1816622028,
                                (byte) View.MeasureSpec.getSize(0)).intern())) {
                            action = 4;
                        }
                        break;
                    }
                case -1581443134:
                    if (method.equals(decryptString((short) (ImageFormat.getBitsPerPixel(0) + 1),
                            -1673015561 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            TextUtils.getTrimmedLength("") - 59,
                            1816622109 - android.os.Process.getGidForName(""),
                            (byte) View.resolveSize(0, 0)).intern())) {
                        // The parity of flowState + 43 chooses the action code, so the same name
                        // can lead to different codes depending on earlier accessor calls.
                        int next = flowState + 43;
                        flowToggle = next % 128;
                        action = next % 2 == 0 ? 91 : 21;
                    }
                    break;
                case -1448564938:
                    if (method.equals(decodeString(new int[]{-75189927, -98253142, -1732973131, 1629474674, 1561161695, -1917061126, -259255989, 593567351}, 16 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        // This case reads flowToggle and writes flowState, the reverse of most
                        // cases. An odd sum picks 34, and an even sum picks 19, which is getTitle.
                        int next = flowToggle + 19;
                        flowState = next % 128;
                        action = next % 2 != 0 ? 34 : 19;
                    }
                    break;
                case -1295434132:
                    {
                        short shift = (short) (KeyEvent.getMaxKeyCode() >> 16);
                        int start = -1673015549 - (KeyEvent.getMaxKeyCode() >> 16);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int length = -55 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        int index = 1816622119 - TextUtils.indexOf("", '0', 0);
                        long uptime = SystemClock.uptimeMillis();
                        if (method.equals(decryptString(shift, start, length, index,
                                (byte) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1)).intern())) {
                            action = 22;
                        }
                        break;
                    }
                case -1207642840:
                    {
                        short shift = (short) (ViewConfiguration.getTouchSlop() >> 8);
                        int start = -1673015550 - (byte) KeyEvent.getModifierMetaStateMask();
                        int length = -55 - Gravity.getAbsoluteGravity(0, 0);
                        int index = View.resolveSizeAndState(0, 0, 0) + 1816622043;
                        float minVolume = AudioTrack.getMinVolume();
                        if (method.equals(decryptString(shift, start, length, index,
                                (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                            action = 6;
                        }
                        break;
                    }
                case -1027873480:
                    // Six words give twelve chars. Here 10 minus a shifted tap timeout sets how
                    // many are kept.
                    if (method.equals(decodeString(new int[]{-575897355, -9654823, -1321551140, -110436809, 1427830922, -69875221}, 10 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        action = 10;
                    }
                    break;
                case -869156349:
                    if (method.equals(decryptString((short) Color.red(0),
                            -1673015549 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getEdgeSlop() >> 16) - 64,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1816622146,
                            (byte) KeyEvent.keyCodeFromString("")).intern())) {
                        // This name dispatches to toJson after flowToggle is stepped by 17 from
                        // flowState.
                        flowToggle = (flowState + 17) % 128;
                        action = 24;
                    }
                    break;
                case -841872307:
                    {
                        short shift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int start = -1673015548 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                        int length = TextUtils.lastIndexOf("", '0', 0) - 56;
                        float minVolume = AudioTrack.getMinVolume();
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (method.equals(decryptString(shift, start, length,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1816622017,
                                (byte) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern())) {
                            // This case writes flowState, from flowToggle + 113, rather than
                            // flowToggle.
                            flowState = (flowToggle + 113) % 128;
                            action = 2;
                        }
                        break;
                    }
                case -587837303:
                    // This block shares its first pair of words with the block used for action 18
                    // and its last three pairs with the block used for case -1448564938.
                    if (method.equals(decodeString(new int[]{1814213851, 112834102, -1458302293, 922186193, 752375481, -1621103874, 1454756669, -1774816300}, KeyEvent.getDeadChar(0, 0) + 16).intern())) {
                        action = 16;
                    }
                    break;
                case -75693804:
                    {
                        short shift = (short) TextUtils.indexOf("", "");
                        float complexValue = TypedValue.complexToFloat(0);
                        int start = -1673015561 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 63;
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (method.equals(decryptString(shift, start, length,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1816622010,
                                (byte) (-1 - TextUtils.indexOf("", '0', 0))).intern())) {
                            action = 1;
                        }
                        break;
                    }
                case 476302072:
                    {
                        short shift = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                        int start = -1673015561 - Gravity.getAbsoluteGravity(0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        if (method.equals(decryptString(shift, start,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 56,
                                (android.os.Process.myTid() >> 22) + 1816622133,
                                (byte) (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                            action = 23;
                        }
                        break;
                    }
                case 684328276:
                    if (method.equals(decryptString((short) View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getPressedStateDuration() >> 16) - 1673015561,
                            (ViewConfiguration.getScrollBarSize() >> 8) - 58,
                            1816622092 - Color.blue(0),
                            (byte) ExpandableListView.getPackedPositionType(0L)).intern())) {
                        action = 13;
                    }
                    break;
                case 1014959530:
                    {
                        // The decoder treats each pair of words as an independent 64-bit block
                        // under the same key order, so pairs shared with other cases decode to the
                        // same four chars in every block.
                        int[] block = {1814213851, 112834102, -1732973131, 1629474674, 1561161695, -1917061126, -259255989, 593567351};
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (method.equals(decodeString(block, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15).intern())) {
                            action = 18;
                        }
                        break;
                    }
                case 1076166944:
                    // The first and last pairs match the action 3 block, and the middle two
                    // differ, so the two rebuilt names share their start and their end.
                    if (method.equals(decodeString(new int[]{770769781, 1531184771, -1966013702, -1988427912, 1612842792, -1979440681, -1942299180, 1060303234}, TextUtils.getOffsetBefore("", 0) + 13).intern())) {
                        action = 9;
                    }
                    break;
                case 1243605525:
                    {
                        // This block combines the first pair of the case -1448564938 block with
                        // the last three pairs of the action 16 block.
                        int[] block = {-75189927, -98253142, -1458302293, 922186193, 752375481, -1621103874, 1454756669, -1774816300};
                        float complexValue = TypedValue.complexToFloat(0);
                        if (method.equals(decodeString(block, 16 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)).intern())) {
                            action = 17;
                        }
                        break;
                    }
                case 1330288580:
                    {
                        short shift = (short) ExpandableListView.getPackedPositionGroup(0L);
                        int start = -1673015561 - TextUtils.getOffsetAfter("", 0);
                        long uptime = SystemClock.uptimeMillis();
                        int length = -59 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                        int index = TextUtils.lastIndexOf("", '0', 0) + 1816622084;
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        if (method.equals(decryptString(shift, start, length, index,
                                (byte) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                            action = 11;
                        }
                        break;
                    }
                case 1390601082:
                    // Two pairs decode to eight chars. A double-tap timeout below 65536 ms shifts
                    // to 0, so all eight are kept.
                    if (method.equals(decodeString(new int[]{1814213851, 112834102, 1640377187, 954655002}, 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        action = 14;
                    }
                    break;
                case 1799130848:
                    // The first two pairs match the action 3 block. The parity of flowState + 81
                    // then chooses between getToken and setToken.
                    if (method.equals(decodeString(new int[]{770769781, 1531184771, 1432783978, -31179796, 1361586148, -906142251, -1562279495, 864717395}, 15 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        int next = flowState + 81;
                        flowToggle = next % 128;
                        action = next % 2 != 0 ? 5 : 4;
                    }
                    break;
                case 1850298156:
                    {
                        short shift = (short) (-1 - TextUtils.indexOf("", '0'));
                        float minVolume = AudioTrack.getMinVolume();
                        float pointLength = PointF.length(0.0F, 0.0F);
                        if (method.equals(decryptString(shift,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1673015549,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 57,
                                1816622070 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (byte) View.resolveSizeAndState(0, 0, 0)).intern())) {
                            flowToggle = (flowState + 89) % 128;
                            action = 8;
                        }
                        break;
                    }
                case 1951713542:
                    {
                        short shift = (short) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        int start = -1673015562 - TextUtils.indexOf("", '0', 0);
                        float minVolume = AudioTrack.getMinVolume();
                        if (method.equals(decryptString(shift, start,
                                -62 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1816622103,
                                (byte) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                            action = 15;
                        }
                        break;
                    }
                case 1984415776:
                    // View.combineMeasuredStates(0, 0) is 0, so seven of the eight decoded chars
                    // are kept.
                    if (method.equals(decodeString(new int[]{-134036562, 1574469236, -1834373422, 740513166}, 7 - View.combineMeasuredStates(0, 0)).intern())) {
                        flowToggle = (flowState + 105) % 128;
                        action = 0;
                    }
                    break;
                default:
                    action = -1;
            }
            // The even codes 0 to 22 are setters that store the first argument as a String and
            // return null. The odd codes 1 to 23 are the matching getters, and 24 returns the JSON
            // snapshot.
            switch (action) {
                case 0:
                    setKey((String) getTyped(args, 0, String.class));
                    return ret;
                case 1:
                    return getKey();
                case 2:
                    setUrl((String) getTyped(args, 0, String.class));
                    return ret;
                case 3:
                    return getUrl();
                case 4:
                    setToken((String) getTyped(args, 0, String.class));
                    return ret;
                case 5:
                    return getToken();
                case 6:
                    setType((String) getTyped(args, 0, String.class));
                    return ret;
                case 7:
                    return getType();
                case 8:
                    setName((String) getTyped(args, 0, String.class));
                    return ret;
                case 9:
                    return getName3();
                case 10:
                    setHost((String) getTyped(args, 0, String.class));
                    return ret;
                case 11:
                    return getHost();
                case 12:
                    setPath((String) getTyped(args, 0, String.class));
                    return ret;
                case 13:
                    return getPath();
                case 14:
                    setVersion((String) getTyped(args, 0, String.class));
                    return ret;
                case 15:
                    return getVersion();
                case 16:
                    setLabel((String) getTyped(args, 0, String.class));
                    return ret;
                case 17:
                    return getLabel();
                case 18:
                    setTitle((String) getTyped(args, 0, String.class));
                    return ret;
                case 19:
                    return getTitle();
                case 20:
                    setPayload((String) getTyped(args, 0, String.class));
                    return ret;
                case 21:
                    return getPayload();
                case 22:
                    setOutput((String) getTyped(args, 0, String.class));
                    return ret;
                case 23:
                    return getOutput();
                case 24:
                    return toJson();
                default:
                    // An unknown name creates a DecoderTask with the host, the error callback, a
                    // decoded message and the name, then dispatches it on the host's context.
                    new DecoderTask(host, error, decodeString(new int[]{-711315354, -942743327, 1023043021, -1427900267, -705584380, -952471743}, View.getDefaultSize(0, 0) + 11).intern(), method).dispatch(host.getContext());
                    return ret;
            }
        } catch (Exception e) {
            // Any exception from decoding, from reading arguments or from an accessor lands here.
            // It is logged with a decoded prefix, the method name and a decoded suffix, and then
            // execute returns null instead of rethrowing.
            Codec.ErrorLogger.log(host.getContext(),
                    new StringBuilder().append(decodeString(new int[]{
                            -1045916619, -526956322, -1642652786, -470643292, 2082724454,
                            1033714883, 1254536807, 1095156042, -1754378404, -195834100,
                            923438616, 820509125, 752375481, -1621103874, 1454756669, -1774816300,
                            -1191621364, 205338279, 1023043021, -1427900267, -1620266877, -670126102, 1407737511,
                            1728306136, 313546851, 1388310548}
                            , 49 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()).append(method)
                            .append(decodeString(new int[]{313546851, 1388310548}
                                    , 1 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern()).toString(), e);
        }
        // This line is reached only after the catch block, because every action returns from
        // inside the try.
        return ret;
    }

    /**
     * Builds a new JSONObject on each call. putOpt skips null values, so fields that were never
     * set are left out rather than stored as JSON null.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // The keys come from Codec.EventWhitelist. If a put fails, the catch returns whatever
            // was already added.
            json.putOpt(Codec.EventWhitelist.KEY3, key3);
            json.putOpt(Codec.EventWhitelist.TYPE, type);
            json.putOpt(Codec.EventWhitelist.URL, url);
            json.putOpt(Codec.EventWhitelist.NAME, name);
            json.putOpt(Codec.EventWhitelist.HOST, host);
            json.putOpt(Codec.EventWhitelist.PATH, path);
            json.putOpt(Codec.EventWhitelist.VERSION, version);
            json.putOpt(Codec.EventWhitelist.LABEL, label);
            json.putOpt(Codec.EventWhitelist.TITLE, title);
        } catch (JSONException e) {
            return json;
        }
        // The counter step runs only on the normal path, because the catch returns before reaching
        // it.
        flowToggle = (flowState + 59) % 128;
        return json;
    }

    /**
     * This getter reads flowToggle and writes flowState. For example, if flowToggle is 9, then 9 +
     * 37 = 46, flowState becomes 46 and the sum is even, so url is returned.
     */
    private String getUrl() {
        int next = flowToggle + 37;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return url;
    }

    private void setUrl(String url) {
        // The field is assigned before the parity test, so url is already stored even when the
        // call ends in an exception.
        int state = flowState;
        this.url = url;
        int next = state + 91;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private String getKey() {
        int next = flowToggle + 29;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return key3;
    }

    /**
     * key3 is assigned after the parity is computed but before it is acted on. If flowState is 6,
     * then 6 + 123 = 129, flowToggle becomes 1 and the sum is odd, so the call returns normally.
     */
    private void setKey(String key) {
        int next = flowState + 123;
        flowToggle = next % 128;
        int parity = next % 2;
        this.key3 = key;
        if (parity == 0) {
            int trap = 65 / 0;
        }
    }

    private void setToken(String token) {
        int state = flowState;
        int next = state + 19;
        flowToggle = next % 128;
        int parity = next % 2;
        this.token = token;
        if (parity == 0) {
            int trap = 8 / 0;
        }
        // This is reached only when the sum is odd. flowToggle is then overwritten with the saved
        // flowState plus 13, which replaces the earlier step.
        state += 13;
        flowToggle = state % 128;
    }

    private Object getToken() {
        int next = flowToggle + 33;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return token;
    }

    /**
     * This getter reads flowToggle once and sets flowState twice from it: first with +43 for the
     * parity test, then with +31 as the value left behind.
     */
    private String getType() {
        int toggle = flowToggle;
        int next = toggle + 43;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String value = this.type;
        toggle += 31;
        flowState = toggle % 128;
        return value;
    }

    private void setType(String type) {
        // Chains the counters: flowState = (flowToggle + 77) % 128, then flowToggle = (flowState +
        // 13) % 128. For example, flowToggle 1 gives flowState 78 and then flowToggle 91, an odd
        // sum.
        int state = flowState = (flowToggle + 77) % 128;
        this.type = type;
        int next = state + 13;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * There is no parity test: this always returns name and sets flowState to (flowToggle + 35) %
     * 128.
     */
    private String getName3() {
        int toggle = flowToggle;
        String value = this.name;
        flowState = (toggle + 35) % 128;
        return value;
    }

    /**
     * name is stored first. On the odd-sum path, flowToggle is then reset from the saved flowState
     * plus 11.
     */
    private void setName(String name) {
        int state = flowState;
        int next = state + 21;
        flowToggle = next % 128;
        int parity = next % 2;
        this.name = name;
        if (parity == 0) {
            int trap = 44 / 0;
        }
        state += 11;
        flowToggle = state % 128;
    }

    /**
     * This always returns host. It moves flowState to flowToggle + 1 and then flowToggle to that
     * value + 1, so flowToggle 127 yields 0 and then 1.
     */
    private String getHost() {
        int state = flowState = (flowToggle + 1) % 128;
        String value = this.host;
        flowToggle = (state + 1) % 128;
        return value;
    }

    /**
     * Reads flowToggle and writes flowState, and its test fires on an odd sum, while most setters
     * test for an even one.
     */
    private void setHost(String host) {
        int next = flowToggle + 103;
        flowState = next % 128;
        int parity = next % 2;
        this.host = host;
        if (parity != 0) {
            int trap = 28 / 0;
        }
    }

    /**
     * Writes flowToggle from flowState + 53, then flowState from that value + 89. path is read
     * before the parity check.
     */
    private String getPath() {
        int toggle = flowToggle = (flowState + 53) % 128;
        String value = this.path;
        int next = toggle + 89;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 44 / 0;
        }
        return value;
    }

    private void setPath(String path) {
        int state = flowState;
        // path is stored before the parity of flowState + 103 is tested.
        this.path = path;
        int next = state + 103;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            int trap = 18 / 0;
        }
    }

    /**
     * The even-sum test uses flowState + 105. On the odd path, flowToggle is overwritten with the
     * saved flowState + 5.
     */
    private String getVersion() {
        int state = flowState;
        int next = state + 105;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String value = this.version;
        state += 5;
        flowToggle = state % 128;
        return value;
    }

    /**
     * There is no parity test: version is always stored, then flowToggle = (flowState + 45) % 128
     * and flowState = (flowToggle + 55) % 128. Starting from 0, these become 45 and then 100.
     */
    private void setVersion(String version) {
        int toggle = flowToggle = (flowState + 45) % 128;
        this.version = version;
        flowState = (toggle + 55) % 128;
    }

    /**
     * label is read before the parity of flowState + 59 is tested.
     */
    private String getLabel() {
        int state = flowState;
        String value = this.label;
        int next = state + 59;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            int trap = 95 / 0;
        }
        return value;
    }

    /**
     * This always stores label and sets flowToggle to (flowState + 13) % 128.
     */
    private void setLabel(String label) {
        int state = flowState;
        this.label = label;
        flowToggle = (state + 13) % 128;
    }

    /**
     * title is read first, then flowToggle takes (flowState + 53) % 128.
     */
    private String getTitle() {
        int state = flowState;
        String value = this.title;
        int next = state + 53;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Reads flowToggle and stores next % 128 in flowState. On the even path, flowToggle then
     * becomes that state + 117, modulo 128.
     */
    private void setTitle(String title) {
        int next = flowToggle + 41;
        int state = next % 128;
        flowState = state;
        int parity = next % 2;
        this.title = title;
        if (parity != 0) {
            throw null;
        }
        state += 117;
        flowToggle = state % 128;
    }

    /**
     * Returns payload typed as Object, and execute passes it back unchanged.
     */
    private Object getPayload() {
        int next = flowState + 9;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return payload;
    }

    /**
     * Chains flowToggle = (flowState + 101) % 128 and, on the odd path, flowState = (flowToggle +
     * 39) % 128.
     */
    private void setPayload(String payload) {
        int next = flowState + 101;
        int toggle = next % 128;
        flowToggle = toggle;
        int parity = next % 2;
        this.payload = payload;
        if (parity == 0) {
            int trap = 56 / 0;
        }
        toggle += 39;
        flowState = toggle % 128;
    }

    /**
     * This always returns output and sets flowToggle from flowState + 79.
     */
    private Object getOutput() {
        int state = flowState;
        String value = this.output;
        flowToggle = (state + 79) % 128;
        return value;
    }

    private void setOutput(String output) {
        int state = flowState;
        // output is stored before the parity of flowState + 39 is tested.
        this.output = output;
        int next = state + 39;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Decodes a string packed as pairs of 32-bit words with the block cipher keyed by keyTable.
    private static String decodeString(int[] block, int n2) {
        // BlockCipher's cursor, left and right are static fields, so this lock keeps two decodes
        // from mixing their halves. The arrays below belong to each call.
        synchronized (Codec.BlockCipher.lock) {
            char[] chars = new char[4];
            // Two input ints give four chars, so out is twice the block length. The block must
            // have an even length, or block[index + 1] reads past the end.
            char[] out = new char[block.length << 1];
            // The rounds work on a clone, so reversing the key order never changes keyTable.
            int[] subKeys = keyTable.clone();
            Codec.BlockCipher.cursor = 0;
            while (Codec.BlockCipher.cursor < block.length) {
                int index = Codec.BlockCipher.cursor;
                int elem = block[index];
                // Each int is split into its high and low 16-bit chars and joined again, which
                // gives back the same 32-bit half.
                Codec.BlockCipher.left = (chars[0] = (char) (elem >> 16)) << 16 | (chars[1] = (char) elem);
                elem = block[index + 1];
                Codec.BlockCipher.right = (chars[2] = (char) (elem >> 16)) << 16 | (chars[3] = (char) elem);
                // Reversing before the rounds applies the subkeys in the opposite order, which is
                // how a Feistel network decrypts. The reversal after each pair restores the order
                // for the next pair.
                Codec.BlockCipher.reverseArray(subKeys);
                // Each of the sixteen rounds XORs a subkey into left, mixes left through
                // feistelRound into right, and then swaps the halves.
                for (int round = 0; round < 16; ) {
                    Codec.BlockCipher.left ^= subKeys[round];
                    Codec.BlockCipher.right = Codec.BlockCipher.feistelRound(Codec.BlockCipher.left) ^ Codec.BlockCipher.right;
                    elem = Codec.BlockCipher.left;
                    Codec.BlockCipher.left = Codec.BlockCipher.right;
                    Codec.BlockCipher.right = elem;
                    ++round;
                }
                // Undoes the swap from the last round, then XORs subkeys 16 and 17 into the two
                // halves.
                int temp = Codec.BlockCipher.left;
                Codec.BlockCipher.left = Codec.BlockCipher.right;
                Codec.BlockCipher.right = temp;
                Codec.BlockCipher.right = temp ^ subKeys[16];
                Codec.BlockCipher.left ^= subKeys[17];
                // Unsigned shifts split each half back into two 16-bit chars, so the high bits are
                // not sign-extended.
                chars[0] = (char) (Codec.BlockCipher.left >>> 16);
                chars[1] = (char) Codec.BlockCipher.left;
                chars[2] = (char) (Codec.BlockCipher.right >>> 16);
                chars[3] = (char) Codec.BlockCipher.right;
                Codec.BlockCipher.reverseArray(subKeys);
                int cursor = Codec.BlockCipher.cursor;
                out[(cursor << 1)] = chars[0];
                out[(cursor << 1) + 1] = chars[1];
                out[(cursor << 1) + 2] = chars[2];
                out[(cursor << 1) + 3] = chars[3];
                // The cursor moves by two words per pair, so the loop stops once every pair has
                // been decoded.
                Codec.BlockCipher.cursor = cursor + 2;
            }
            // Only the first n2 chars are kept, which trims unused chars in the last pair. n2 must
            // not exceed twice the block length, or the String constructor throws.
            return new String(out, 0, n2);
        }
    }

    // Rebuilds a string as running sums of masked deltas read backwards from byteTable (or shortTable).
    private static String decryptString(short shift, int start, int length, int index, byte mask) {
        String str;
        // The DecoderState lock is needed because cursor, key, current, previous and step are
        // shared static fields.
        synchronized (Codec.DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int bias = charBias;
            // The character count is length plus charBias. With charBias at 70, a length of -55
            // gives 15 characters.
            int count = length + bias;
            int fromTable = 0;
            // A sum of exactly -1 means the count is stored in the table at tableOffset + index.
            // fromTable then starts the deltas one position past that stored count.
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The table value plus the bias is cast back to a byte, so a stored count is
                    // limited to -128 to 127.
                    count = (byte) (bytes[tableOffset + index] + bias);
                } else {
                    count = (short) (shortTable[tableOffset + index] + bias);
                }
            }
            // A count of zero or less skips decoding and yields an empty string.
            if (count > 0) {
                // Decoding starts at the last delta of the run and walks backwards. A count of n
                // reads n - 1 deltas, ending at tableOffset + index + fromTable.
                Codec.DecoderState.cursor = index + count - 2 + tableOffset + fromTable;
                Codec.DecoderState.key = mask;
                // The first character comes directly from start plus the static key, cut to 16
                // bits. Only the later characters use the table.
                sb.append(Codec.DecoderState.current = (char) (start + key));
                Codec.DecoderState.previous = Codec.DecoderState.current;
                Codec.DecoderState.step = 1;
                while (Codec.DecoderState.step < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[Codec.DecoderState.cursor--];
                        // The shift is added to each delta, the result is cut back to a byte
                        // before the XOR with the mask, and the char cast wraps the running sum at
                        // 65536.
                        Codec.DecoderState.current = (char) (Codec.DecoderState.previous + ((byte) (value + shift) ^ Codec.DecoderState.key));
                    } else {
                        short value = shortTable[Codec.DecoderState.cursor--];
                        Codec.DecoderState.current = (char) (Codec.DecoderState.previous + ((short) (value + shift) ^ Codec.DecoderState.key));
                    }
                    sb.append(Codec.DecoderState.current);
                    Codec.DecoderState.previous = Codec.DecoderState.current;
                    Codec.DecoderState.step++;
                }
            }
            str = sb.toString();
        }
        return str;
    }
}
