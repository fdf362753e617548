/*
 * Parses one campaign's JSON object in the constructor into fields that no later method reassigns,
 * exposed through getters. Each JSON key is decoded at run time by decryptString from its own run
 * of consecutive charTable entries, with arguments derived from system calls that give fixed
 * results under usual conditions. Arrays and objects go through JsonUtils with the small reader
 * classes, and a missing one becomes an empty collection, so getters never return null
 * collections. Sections become a chain of FunctionExecutors, each handed the one built before it,
 * and toString prints them sorted by order. Most methods also step the static counters stateIndex
 * and keyOffset mod 128.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CampaignConfig {

    private String         type;
    private String         title;
    private boolean        enabled;
    private List           tags;
    private List           entries;
    private Map            fields;
    private Map            sections;

    /**
     * campaignName is used only by the section executors; str becomes the type through
     * KeyMapper.map.
     */
    public CampaignConfig(final String campaignName, String str, JSONObject jSONObject) {
        // Type must be set first because the section reader below reads it through typeOf while
        // building each executor.
        this.type = DecodeState.KeyMapper.map(str);
        // These three values fix the title key's arguments. With a positive zoom timeout, a
        // non-negative thread time and PointF.length(0,0) equal to 0, the key char is 0, the
        // offset 0 and the length 5, which covers table entries 0 to 4.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        float length = PointF.length(0.0F, 0.0F);
        // optString gives an empty string for an absent key, and that value is still passed
        // through KeyMapper.map.
        this.title = DecodeState.KeyMapper.map(jSONObject.optString(decryptString((char) (1
                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5).intern()));
        // With mode 0 and a scroll delay below 65536, the key char is 0 and the offset 5, right
        // after the title's run; optBoolean yields false when the key is absent.
        this.enabled = jSONObject.optBoolean(decryptString((char) View.MeasureSpec.getMode(0),
                5 - (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.indexOf("", "", 0) + 8).intern());
        // Color.rgb(0,0,0) is opaque black, 0xFF000000 or -16777216, so the key char is 0. The
        // offset is 13 for touch slops under 256. The length is 7 because thread priorities from
        // -20 to 19 plus 20, shifted right by 6, give 0.
        this.tags = orEmptyList(JsonUtils.mapArray(jSONObject.optJSONArray(decryptString((char) (Color.rgb(0, 0, 0) + 16777216),
                13 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                7 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()), new StringArrayParser()));
        // Entries key: char 29407, offset -16777196 + 16777216 = 20 and, with a positive uptime,
        // length 5.
        char entriesKey = (char) (29407 - View.MeasureSpec.getMode(0));
        int entriesOffset = -16777196 - Color.rgb(0, 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        this.entries = orEmptyList(JsonUtils.mapArray(jSONObject.optJSONArray(decryptString(entriesKey, entriesOffset,
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4).intern()), new AccountArrayParser()));
        // Fields key: offset 24 minus the indexOf of a char absent from an empty string (-1) gives
        // 25, and length 6 for a key-repeat delay under 65536; each value is wrapped by
        // ObjectMapParser.
        this.fields = orEmptyMap(JsonUtils.mapValues(jSONObject.optJSONObject(decryptString((char) (19105 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                24 - TextUtils.indexOf("", '0'), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6).intern()),
                new ObjectMapParser()));
        // holds the previously created executor, handed to the next one
        final FunctionExecutor[] fArr = {null};
        // Captured by the reader below so that each executor gets this config's type through
        // typeOf.
        final CampaignConfig config = this;
        // Sections key: char 0 for a touch slop under 256, offset 31 since the trimmed length of
        // an empty string is 0, and length 7 since complexToFloat(0) is 0.
        char c2 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i2 = TextUtils.getTrimmedLength("") + 31;
        float complexToFloat = TypedValue.complexToFloat(0);
        this.sections = orEmptyMap(JsonUtils.mapValues(jSONObject.optJSONObject(decryptString(c2, i2,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 7).intern()), new JsonUtils.ObjectValueReader() {

            @Override
            public final Object read(JSONObject object, String key) {
                // Each executor receives the one built before it, or null for the first, in the
                // order in which mapValues calls this reader.
                FunctionExecutor fVar2 = new FunctionExecutor(campaignName, typeOf(config), key, object.optJSONObject(key), fArr[0]);
                fArr[0] = fVar2;
                return fVar2;
            }
        }));
    }

    /**
     * Returns the map unchanged, or a new empty HashMap when it is null, so a missing JSON object
     * becomes an empty map.
     */
    private static Map orEmptyMap(Map map) {
        if (map != null) {
            keyOffset = (stateIndex + 17) % 128;
            return map;
        }
        Map hashMap = new HashMap();
        int i = keyOffset + 15;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hashMap;
    }

    /**
     * List counterpart of orEmptyMap: a null list becomes a new empty ArrayList.
     */
    private static List orEmptyList(List list) {
        int i = (stateIndex + 89) % 128;
        keyOffset = i;
        if (list != null) {
            i += 33;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return list;
        }
        List arrayList = new ArrayList();
        return arrayList;
    }

    // control-flow state shared by the methods of this class
    private static int          stateIndex;
    private static int          keyOffset = 1;
    private static char[]       charTable;
    /**
     * Multiplied by the character position and XORed into each table character in decryptString,
     * so position 0 depends on the key alone.
     */
    private static long         xorKey = -5139470497520129975L;

    static {
        charTable = new char[]{};
    }

    /**
     * Decodes a string from the character table.
     */
    private static String decryptString(char key, int offset, int length) {
        // The loop index lives in the shared DecodeState.CharDecodeLock.activeCount, so the whole
        // loop runs under that lock.
        synchronized (DecodeState.CharDecodeLock.lock) {
            char[] decoded = new char[length];
            DecodeState.CharDecodeLock.activeCount = 0;
            while (true) {
                int position = DecodeState.CharDecodeLock.activeCount;
                if (position >= length) {
                    return new String(decoded);
                }
                // Character p is charTable[offset + p] XOR (p times xorKey) XOR key, truncated to
                // 16 bits; for p = 0 that is just charTable[offset] XOR key.
                decoded[position] = (char) (int) (charTable[offset + position] ^ position * xorKey ^ key);
                position++;
                DecodeState.CharDecodeLock.activeCount = position;
            }
        }
    }

    /**
     * Static accessor used by the constructor's section reader; it returns type, which the
     * constructor sets before that reader runs.
     */
    static String typeOf(CampaignConfig config) {
        int i = keyOffset = (stateIndex + 27) % 128;
        String value = config.type;
        stateIndex = (i + 113) % 128;
        return value;
    }

    public final List getEntries() {
        int i = keyOffset + 41;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return entries;
    }

    /**
     * Returns the FlagConfig map built by ObjectMapParser, empty when the JSON object had no such
     * member.
     */
    public final Map getFields() {
        int offset = keyOffset;
        Map fields = this.fields;
        stateIndex = (offset + 33) % 128;
        return fields;
    }

    /**
     * Values are the FunctionExecutors returned by the constructor's reader.
     */
    public final Map getSections() {
        int index = stateIndex;
        Map sections = this.sections;
        keyOffset = (index + 23) % 128;
        return sections;
    }

    public final boolean isEnabled() {
        int i = keyOffset + 3;
        stateIndex = i % 128;
        boolean value;
        if (i % 2 != 0) {
            value = enabled;
            int fault = 52 / 0;
        } else {
            value = enabled;
        }
        return value;
    }

    public final String getTitle() {
        int i = stateIndex + 71;
        int next = i % 128;
        keyOffset = next;
        if (i % 2 == 0) {
            throw null;
        }
        String value = title;
        next += 23;
        stateIndex = next % 128;
        return value;
    }

    public final List getTags() {
        int i = keyOffset = (stateIndex + 89) % 128;
        List value = tags;
        int next = i + 97;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final String getType() {
        int index = stateIndex;
        String value = type;
        keyOffset = (index + 97) % 128;
        return value;
    }

    @Override
    public final String toString() {
        // Copies the executors so that sorting them with SectionOrderComparator leaves the
        // sections map untouched.
        List<FunctionExecutor> arrayList = new ArrayList<>(sections.values());
        Collections.sort(arrayList, new SectionOrderComparator());
        StringBuilder sb = new StringBuilder();
        for (FunctionExecutor functionExecutor : arrayList) {
            stateIndex = (keyOffset + 69) % 128;
            sb.append(functionExecutor.toString());
            // Separator after each executor: char 0 for a touch slop under 256, offset 38 and
            // length 2, the two entries after the sections key.
            char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
            int offset = TextUtils.indexOf("", '0') + 39;
            float length = PointF.length(0.0F, 0.0F);
            sb.append(decryptString(c, offset, 2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern());
            stateIndex = (keyOffset + 61) % 128;
        }
        return sb.toString();
    }
}
