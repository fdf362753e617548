/*
 * Holds the fields of one ad request (request id, client session, placement, token, a
 * de-duplicated tag list and a separate JSON object of extra values) and exposes them to a bridge
 * host through named string commands. execute picks a candidate by the command's hash, confirms it
 * against a decoded name and maps it to an index. A second switch then calls the matching getter,
 * setter or JSON accessor, taking arguments from the list through getTyped. buildPayload merges
 * the fields into one JSONObject, and hasContent reports whether any main field is set. Two static
 * counters, stateA and stateB, are shared by every instance and changed by most methods, so the
 * order of calls across all instances decides which later calls throw.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestHandler extends TypedLists implements Codec.CommandHandler {
    /**
     * Separate key/value store written by the put* commands and read by the read* commands and
     * getTag; buildPayload embeds it, serialized as a string, only when it has at least one key.
     */
    private final JSONObject extras = new JSONObject();
    /**
     * Raw list that addTag fills with non-empty strings, each at most once, in insertion order;
     * addAllTags casts every element it adds to String.
     */
    private final List tags = new ArrayList<String>();
    /**
     * Sent by buildPayload only together with a non-null requestId, and returned by the client
     * commands as its integer value.
     */
    private ClientSession client;
    /**
     * Written by buildPayload with putOpt, which skips a null value, so an unset token or
     * placement is simply absent from the payload.
     */
    private String token;
    private String requestId;
    private String placement;


    /**
     * Dispatches a named command to the matching accessor; unknown commands are reported.
     *
     * @param host           host which sent the cmd.
     * @param cmd            name of the command.
     * @param args           arguments for the command.
     * @param resultCallback unused here.
     * @param callback       passed on when an unknown command is reported.
     * @return the accessor's value, or null.
     */
    @Override
    public final Object execute(BridgeHost host, String cmd, List args, Codec.ResultCallback2 resultCallback, Codec.Callback2 callback) {
        // The try covers both dispatch and the call, so a failed cast, a null unboxing, an
        // ArithmeticException or NullPointerException from an accessor, or a decoding error is
        // logged with the command name, and null is returned.
        try {
            int index = -1;
            // The hash only narrows the choice; the equals check against the decoded name confirms
            // it, because different strings can share a hash. index stays -1 when neither holds,
            // which ends in the unknown-command report.
            switch (cmd.hashCode()) {
                case -2118395364:
                    if (cmd.equals(decodeString(null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), null, "").intern())) {
                        // Matching some commands also advances the shared counters, so dispatch
                        // itself changes which accessors throw afterwards.
                        stateB = (stateA + 69) % 128;
                        index = 0;
                    }
                    break;
                case -1836320845:
                    if (cmd.equals(decodeString("", 12 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        index = 9;
                    }
                    break;
                case -1700761801:
                    if (cmd.equals(decodeString(null, 126 - TextUtils.indexOf("", '0'), null, "").intern())) {
                        index = 4;
                    }
                    break;
                case -1409157227:
                    if (cmd.equals(decodeString(null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, "").intern())) {
                        index = 8;
                    }
                    break;
                case -1296571754:
                    if (cmd.equals(decodeString(null, 126 - android.os.Process.getGidForName(""), null, "").intern())) {
                        int step = stateB + 3;
                        stateA = step % 128;
                        // The parity of step picks the index: with stateB = 1, step is 4 and index
                        // is 16 (putToken); with stateB = 2, step is 5 and index is 87, which has
                        // no case below and so is reported as unknown.
                        index = step % 2 != 0 ? 87 : 16;
                    }
                    break;
                case -1247838300:
                    if (cmd.equals(decodeString("", 23 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        index = 19;
                    }
                    break;
                case -1207642840:
                    if (cmd.equals(decodeString(null, 127 - (KeyEvent.getMaxKeyCode() >> 16), null, "").intern())) {
                        stateA = (stateB + 103) % 128;
                        index = 1;
                    }
                    break;
                case -1091371232:
                    if (cmd.equals(decodeString(null, (KeyEvent.getMaxKeyCode() >> 16) + 127, null, "").intern())) {
                        stateA = (stateB + 45) % 128;
                        index = 10;
                    }
                    break;
                case -869156349:
                    if (cmd.equals(decodeString(null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, "").intern())) {
                        index = 21;
                    }
                    break;
                case -772930430:
                    if (cmd.equals(decodeString(null, 127 - (KeyEvent.getMaxKeyCode() >> 16), null, "").intern())) {
                        index = 3;
                    }
                    break;
                case -407028174:
                    if (cmd.equals(decodeString("", ExpandableListView.getPackedPositionType(0L) + 16).intern())) {
                        index = 13;
                    }
                    break;
                case -356418934: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The nested ternary turns the uptime into its sign, -1, 0 or 1, before it is
                    // added to 16.
                    if (cmd.equals(decodeString("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16).intern())) {
                        int step = stateB + 73;
                        stateA = step % 128;
                        // As above, an odd step yields 72, which no case handles, while an even
                        // step yields 15 (readToken).
                        index = step % 2 != 0 ? 72 : 15;
                    }
                    break;
                }
                case -140869031:
                    if (cmd.equals(decodeString(null, AndroidCharacter.getMirror('0') + 79, null, "").intern())) {
                        stateB = (stateA + 125) % 128;
                        index = 17;
                    }
                    break;
                case 205499235:
                    if (cmd.equals(decodeString(null, Drawable.resolveOpacity(0, 0) + 127, null, "").intern())) {
                        index = 12;
                    }
                    break;
                case 236043435:
                    if (cmd.equals(decodeString(null, 126 - android.os.Process.getGidForName(""), null, "").intern())) {
                        index = 5;
                    }
                    break;
                case 770797430:
                    if (cmd.equals(decodeString(null, 127 - TextUtils.getTrimmedLength(""), null, "").intern())) {
                        index = 2;
                    }
                    break;
                case 779164621:
                    if (cmd.equals(decodeString(null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null, "").intern())) {
                        stateB = (stateA + 63) % 128;
                        index = 18;
                    }
                    break;
                case 1308044955:
                    if (cmd.equals(decodeString("", TextUtils.indexOf("", '0', 0) + 12).intern())) {
                        index = 7;
                    }
                    break;
                case 1396624783:
                    if (cmd.equals(decodeString(null, Color.green(0) + 127, null, "").intern())) {
                        stateB = (stateA + 87) % 128;
                        index = 6;
                    }
                    break;
                case 1924460979:
                    if (cmd.equals(decodeString(null, 127 - View.MeasureSpec.getSize(0), null, "").intern())) {
                        index = 20;
                    }
                    break;
                case 1964255575:
                    if (cmd.equals(decodeString(null, TextUtils.indexOf("", '0', 0, 0) + 128, null, "").intern())) {
                        index = 11;
                    }
                    break;
                case 2056496294:
                    if (cmd.equals(decodeString(null, KeyEvent.keyCodeFromString("") + 127, null, "").intern())) {
                        stateA = (stateB + 91) % 128;
                        index = 14;
                    }
                    break;
                default:
                    break;
            }
            // Indexes 0 to 10 work on the fields, 11 to 18 on the extras object, and 19 to 21
            // return the extras, the content check and the payload; setters always return null.
            switch (index) {
                case 0:
                    return getRequestId();
                case 1:
                    setRequestId((String) getTyped(args, 0, String.class));
                    return null;
                case 2:
                    // The client is returned as its integer value, the same form case 3 accepts
                    // through ClientSession.fromValue, so a value read here can be passed back
                    // unchanged.
                    return getClient() != null ? getClient().getValue() : null;
                case 3:
                    // If getTyped yields null, intValue throws a NullPointerException, which the
                    // outer catch logs.
                    setClient(ClientSession.fromValue(((Integer) getTyped(args, 0, Integer.class)).intValue()));
                    return null;
                case 4:
                    return getPlacement();
                case 5:
                    setPlacement((String) getTyped(args, 0, String.class));
                    return null;
                case 6:
                    return getToken();
                case 7:
                    setToken((String) getTyped(args, 0, String.class));
                    return null;
                case 8:
                    return getTags();
                case 9:
                    addTag((String) getTyped(args, 0, String.class));
                    return null;
                case 10:
                    // Each element passes through addTag, so empty and repeated tags in the
                    // argument list are dropped.
                    addAllTags((List) getTyped(args, 0, List.class));
                    return null;
                case 11:
                    return readRequestId();
                case 12:
                    putRequestIdPayload((String) getTyped(args, 0, String.class));
                    return null;
                case 13:
                    return readPlacement();
                case 14:
                    putPlacement((String) getTyped(args, 0, String.class));
                    return null;
                case 15:
                    return readToken();
                case 16:
                    putToken((String) getTyped(args, 0, String.class));
                    return null;
                case 17:
                    return getTag();
                case 18:
                    putTag((String) getTyped(args, 0, String.class));
                    return null;
                case 19:
                    return getExtras();
                case 20:
                    return hasContent();
                case 21:
                    return buildPayload();
                default:
                    // Any index without a case, including -1 and the parity-chosen 72 and 87, is
                    // reported through ReportDetailException with the host, the callback and the
                    // command name.
                    new ReportDetailException(host, callback, decodeString("", -16777202 - Color.rgb(0, 0, 0)).intern(), cmd).run(host.getName());
                    return null;
            }
        } catch (Exception e) {
            // The log message is the command name wrapped between two decoded strings.
            Codec.ErrorLogger.log(host.getName(), decodeString(null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, null, "").intern() + cmd + decodeString(null, TextUtils.indexOf("", '0', 0) + 128, null, "").intern(), e);
        }
        // Reached only after an exception was caught and logged.
        return null;
    }

    private String getToken() {
        // With stateA = 1, counter is 40, which is even, so the division throws
        // ArithmeticException before the value is returned; with stateA = 0, counter is 39 and the
        // token is returned.
        int counter = stateA + 39;
        stateB = counter % 128;
        String value;
        if (counter % 2 == 0) {
            value = this.token;
            int trap = 56 / 0;
        } else {
            value = this.token;
        }
        return value;
    }

    private void setToken(String token) {
        int counter = stateA + 35;
        int next = counter % 128;
        stateB = next;
        int parity = counter % 2;
        // The token is stored before either parity check, so the field keeps the new value even
        // when the call then throws NullPointerException. With stateA = 0, counter and next are 35
        // (odd), then next becomes 72 (even), so the call returns normally.
        this.token = token;
        if (parity == 0) {
            throw null;
        }
        next += 37;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private List getTags() {
        int counter = stateB + 123;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        // Returns the live list itself, so a caller that changes it changes what buildPayload and
        // hasContent see.
        return tags;
    }

    private void putRequestIdPayload(String id) {
        int counter = stateA + 5;
        stateB = counter % 128;
        try {
            // A JSONException from put returns early and skips the final counter update; the value
            // is stored before the parity check.
            extras.put(Codec.Keys.requestIdKey, id);
        } catch (JSONException ignore) {
            return;
        }
        if (counter % 2 == 0) {
            int trap = 92 / 0;
        }
        stateB = (stateA + 97) % 128;
    }

    // Decodes an embedded string two chars at a time, 16 rounds per pair.
    private static String decodeString(String text, int length) {
        // A null text leaves chars null, and chars.length below then throws NullPointerException.
        char[] chars = null;
        if (text != null) {
            chars = text.toCharArray();
        }
        // The read position is a static field in Codec, so it must only be touched while holding
        // this shared lock, or concurrent decodes would corrupt each other's output.
        synchronized (Codec.PairDecoderState.lock) {
            char[] out = new char[chars.length];
            Codec.PairDecoderState.index = 0;
            char[] pair = new char[2];
            while (true) {
                int at = Codec.PairDecoderState.index;
                if (at >= chars.length) {
                    // The output array is as long as the input, but only the first length chars
                    // are returned; input is consumed in pairs, so an odd-length input would index
                    // one past its end.
                    return new String(out, 0, length);
                }
                pair[0] = chars[at];
                at++;
                pair[1] = chars[at];
                // Each of the 16 rounds first rewrites the second char from the first, then
                // rewrites the first from the new second, mixing in the running sum, shifted
                // copies and the four static mix constants; the sum falls by 40503 per round.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char decoded = (char) (second - (first + sum ^ (first << 4) + mixA ^ (first >>> 5) + mixC));
                    pair[1] = decoded;
                    int mixed = decoded + sum ^ (decoded << 4) + mixD;
                    pair[0] = (char) (first - ((decoded >>> 5) + mixB ^ mixed));
                    sum -= 40503;
                }
                int position = Codec.PairDecoderState.index;
                out[position] = pair[0];
                out[position + 1] = pair[1];
                Codec.PairDecoderState.index = position + 2;
            }
        }
    }

    private JSONObject buildPayload() {
        JSONObject payload = new JSONObject();
        try {

            // Request id and client go into the payload only as a pair; if either is null, neither
            // is written.
            if (requestId != null) {
                int counter = (stateA + 95) % 128;
                stateB = counter;
                if (client != null) {
                    counter += 63;
                    stateA = counter % 128;
                    payload.putOpt(Codec.Keys.requestIdKey, requestId);
                    payload.putOpt(Codec.Keys.clientKey, client.getValue());
                    if (counter % 2 != 0) {
                        // ArithmeticException is not a JSONException, so it leaves this method and
                        // reaches the catch in execute instead of the one below.
                        int trap = 73 / 0;
                    }
                }
            }

            payload.putOpt(Codec.Keys.placementKey, placement);
            payload.putOpt(Codec.Keys.tokenKey, token);

            // Tags are added as a JSON array only when the list is non-empty, so an empty list
            // leaves the key out.
            if (tags.size() > 0) {
                payload.putOpt(Codec.Keys.tagsKey, new JSONArray(tags));
            }

            if (extras.length() > 0) {
                stateA = (stateB + 77) % 128;
                payload.putOpt(Codec.Keys.extrasKey, extras.toString());
            }

        } catch (JSONException ignore) {
            // On a JSONException the payload built so far is returned as it is.
            return payload;
        }
        stateB = (stateA + 103) % 128;
        return payload;
    }

    private void setClient(ClientSession value) {
        int counter = stateB + 9;
        stateA = counter % 128;
        // The value is stored before the parity check, so it persists even when the division then
        // throws.
        client = value;
        if (counter % 2 != 0) {
            int trap = 79 / 0;
        }
        stateA = (stateB + 21) % 128;
    }

    private void setRequestId(String id) {
        int counter = stateB + 13;
        stateA = counter % 128;
        // Stored before the parity check, as in setClient; with stateB = 0, counter is 13 (odd)
        // and the call throws after the assignment.
        requestId = id;
        if (counter % 2 != 0) {
            int trap = 73 / 0;
        }
    }

    private String getPlacement() {
        int counter = stateB + 61;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return placement;
    }

    private void setPlacement(String value) {
        int counter = stateA + 27;
        stateB = counter % 128;
        // Stored before the parity check; with stateA = 1, counter is 28 (even) and the call
        // throws after the assignment.
        placement = value;
        if (counter % 2 == 0) {
            int trap = 79 / 0;
        }
    }

    private void addAllTags(List values) {
        int counter = stateB + 67;
        stateA = counter % 128;
        // On this branch nothing is added before the throw; a null list throws
        // NullPointerException at iterator on either branch.
        if (counter % 2 != 0) {
            values.iterator();
            throw null;
        }
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            int step = stateB + 65;
            stateA = step % 128;
            // A non-String element throws ClassCastException partway through, leaving the earlier
            // tags added.
            addTag((String) iterator.next());
            if (step % 2 != 0) {
                int trap = 18 / 0;
            }
            stateB = (stateA + 81) % 128;
        }
    }

    private ClientSession getClient() {
        // Unlike most accessors, this one has no path that throws.
        stateB = (stateA + 59) % 128;
        ClientSession value = client;
        stateA = (stateB + 45) % 128;
        return value;
    }

    private void addTag(String tag) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so neither is ever
        // stored.
        if (!TextUtils.isEmpty(tag)) {
            stateB = (stateA + 121) % 128;
            // contains scans the whole list, so each add costs time linear in the number of tags.
            if (!tags.contains(tag)) {
                stateA = (stateB + 43) % 128;
                tags.add(tag);
                stateB = (stateA + 97) % 128;
            }
        }
    }

    private Object hasContent() {
        boolean result = true;
        // The result is false only when requestId, placement and token are all empty and there are
        // no tags; the client and the extras object are not considered.
        if (TextUtils.isEmpty(requestId) && TextUtils.isEmpty(placement)) {
            stateA = (stateB + 107) % 128;
            if (TextUtils.isEmpty(token) && tags.size() <= 0) {
                result = false;
            } else {
                stateA = (stateB + 45) % 128;
            }
        } else {
            stateA = (stateB + 45) % 128;
        }
        return result;
    }

    private String readPlacement() {
        int counter = stateA + 101;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            // When the key is absent, optString yields an empty string rather than null.
            extras.optString(Codec.Keys.placementKey);
            throw null;
        }
        return extras.optString(Codec.Keys.placementKey);
    }

    private void putTag(String value) {
        int counter = stateA + 65;
        stateB = counter % 128;
        try {
            // Stores a single string under the tags key of the extras object; this is separate
            // from the tag list that addTag fills.
            extras.put(Codec.Keys.tagsKey, value);
        } catch (JSONException ignore) {
            return;
        }
        if (counter % 2 == 0) {
            throw null;
        }
    }

    private String getTag() {
        int counter = stateB + 121;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            extras.optString(Codec.Keys.tagsKey);
            throw null;
        }
        // The value is read before the second parity check, so an even next discards it and throws
        // NullPointerException.
        String value = extras.optString(Codec.Keys.tagsKey);
        int next = stateA + 11;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    private Object readToken() {
        int counter = stateB + 53;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            extras.optString(Codec.Keys.tokenKey);
            throw null;
        }
        // With stateB = 0, counter is 53 (odd) and the first check throws; with stateB = 1,
        // counter is 54 and next is 10, both even, so the value is returned.
        String value = extras.optString(Codec.Keys.tokenKey);
        int next = stateB + 9;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    private void putToken(String value) {
        int counter = stateB + 85;
        stateA = counter % 128;
        try {
            // A JSONException from put returns early and skips the parity check.
            extras.put(Codec.Keys.tokenKey, value);
        } catch (JSONException ignore) {
            return;
        }
        if (counter % 2 != 0) {
            int trap = 65 / 0;
        }
    }

    private JSONObject getExtras() {
        int counter = stateA + 1;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        // Returns the live object, so a caller's changes show up in later reads and in
        // buildPayload.
        JSONObject value = extras;
        stateB = (stateA + 49) % 128;
        return value;
    }

    private String readRequestId() {
        // Besides getClient, the only accessor with no throwing path.
        stateB = (stateA + 15) % 128;
        String value = extras.optString(Codec.Keys.requestIdKey);
        stateA = (stateB + 49) % 128;
        return value;
    }

    private void putPlacement(String value) {
        int counter = stateB + 45;
        stateA = counter % 128;
        try {
            // Written before both parity checks, so the value is stored even when a later check
            // throws.
            extras.put(Codec.Keys.placementKey, value);
        } catch (JSONException ignore) {
            return;
        }
        if (counter % 2 != 0) {
            throw null;
        }
        int next = stateA + 29;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private String getRequestId() {
        int counter = stateA + 119;
        stateB = counter % 128;
        // With stateA = 1, counter is 120 (even) and the call throws; with stateA = 0, counter is
        // 119 and the id is returned.
        if (counter % 2 == 0) {
            throw null;
        }
        return requestId;
    }


    /**
     * Subtracted from every char looked up in charTable by the table decoder.
     */
    private static int decodeKey = 198;
    /**
     * Together with useByteOffset, chooses which input the table decoder reads; useByteOffset is
     * tested first, so while it is true the byte branch always runs.
     */
    private static boolean useCharOffset = true;
    private static boolean useByteOffset = true;
    // Counters advanced on each call; some of their parities make calls throw.
    private static int stateA =  0;
    private static int stateB = 1;
    private static char[] charTable = {};
    /**
     * The four mix constants are read only by the pair decoder's rounds.
     */
    private static char mixA = '\u3399';
    private static char mixB = '\u549c';
    private static char mixC = '\u1856';
    private static char mixD = '\ub756';

    // Decodes an embedded string by reverse lookup in the character table.
    private static String decodeString(String text, int offset, int[] codes, String encoded) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // Length and position live in static Codec fields, so the whole decode runs under the
            // shared lock.
            synchronized (Codec.TableDecoderState.lock) {
                char[] table = charTable;
                int key = decodeKey;
                if (useByteOffset) {
                    char[] out = new char[Codec.TableDecoderState.length = bytes.length];
                    Codec.TableDecoderState.index = 0;
                    while (Codec.TableDecoderState.index < Codec.TableDecoderState.length) {
                        int at = Codec.TableDecoderState.index;
                        int last = Codec.TableDecoderState.length - 1;
                        // Input is read back to front: for a length of 3, out[0] comes from
                        // bytes[2], out[1] from bytes[1] and out[2] from bytes[0]. Bytes are
                        // signed, so the table index is the byte's value plus offset.
                        out[at] = (char) (table[bytes[last - at] + offset] - key);
                        Codec.TableDecoderState.index = at + 1;
                    }
                    return new String(out);
                }
                if (useCharOffset) {
                    char[] out = new char[Codec.TableDecoderState.length = chars.length];
                    Codec.TableDecoderState.index = 0;
                    while (Codec.TableDecoderState.index < Codec.TableDecoderState.length) {
                        int at = Codec.TableDecoderState.index;
                        int last = Codec.TableDecoderState.length - 1;
                        // The char branch subtracts offset instead of adding it, and also reads
                        // the input in reverse.
                        out[at] = (char) (table[chars[last - at] - offset] - key);
                        Codec.TableDecoderState.index = at + 1;
                    }
                    return new String(out);
                }
                // Used only when both flags are false; reads the int array in reverse, like the
                // other branches.
                char[] out = new char[Codec.TableDecoderState.length = codes.length];
                Codec.TableDecoderState.index = 0;
                while (Codec.TableDecoderState.index < Codec.TableDecoderState.length) {
                    int at = Codec.TableDecoderState.index;
                    int last = Codec.TableDecoderState.length - 1;
                    out[at] = (char) (table[codes[last - at] - offset] - key);
                    Codec.TableDecoderState.index = at + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable undeclared) {
            // Every Throwable, checked ones from getBytes included, is rethrown unchanged through
            // sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased, so a checked throwable passes the compiler unchecked; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...), since the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
