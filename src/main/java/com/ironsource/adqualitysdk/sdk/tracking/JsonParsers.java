/*
 * Converts org.json arrays and objects into Java lists and maps, copies and merges objects, builds
 * a four-field object, and shortens long strings throughout a JSON tree in place. Truncation
 * starts at truncateStrings, which passes each top-level key to truncateEntry. truncateEntry calls
 * truncateValue, which goes into nested objects through truncateObject and into arrays through
 * truncateArray and truncateArrayItem, so objects at any depth are changed where they sit. All
 * members are static and most steps rewrite the shared evenCounter and oddCounter fields. String
 * keys, tags and suffixes come from decode, which works under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParsers {
    /**
     * XORed, together with the two fields below, into every character that decode outputs.
     */
    private static long cipherLong;
    private static int cipherInt;
    private static char cipherChar = '\uf436';
    // Branch counters; their parity keeps the guarded throw paths unreachable.
    private static int evenCounter;
    private static int oddCounter = 1;

    /**
     * Reads every element with opt and hands them to mapArray, so a null array gives null and
     * elements for which opt returns Java null are left out of the list.
     */
    public static List toList(JSONArray array) {
        List list = mapArray(array, new ArrayValueReader() {
            @Override
            public final Object read(JSONArray source, int index) {
                return source.opt(index);
            }
        });
        oddCounter = (evenCounter + 123) % 128;
        return list;
    }

    /**
     * Only a string result is written back at the same index; nested objects and arrays were
     * already changed in place and give null, so nothing is put for them.
     */
    private static void truncateArrayItem(JSONArray array, int index, int maxLength) throws JSONException {
        evenCounter = (oddCounter + 97) % 128;
        String truncated = truncateValue(array.opt(index), maxLength);
        if (truncated != null) {
            array.put(index, truncated);
            oddCounter = (evenCounter + 23) % 128;
        }
    }

    /**
     * Keys listed in excludedKeys are skipped only at this top level, because nested objects go
     * through truncateObject with a null exclusion list. An object with no keys has null names()
     * and is left unchanged. A JSONException stops the walk and is logged, and entries already
     * processed keep their new values.
     */
    public static void truncateStrings(JSONObject object, int maxLength, List excludedKeys) {
        evenCounter = (oddCounter + 75) % 128;
        try {
            JSONArray names = object.names();
            if (names != null) {
                evenCounter = (oddCounter + 79) % 128;
                int index = 0;
                while (index < names.length()) {
                    int step = evenCounter + 31;
                    oddCounter = step % 128;
                    if (step % 2 == 0) {
                        names.optString(index);
                        throw null;
                    }
                    String key = names.optString(index);
                    // A null exclusion list means every key is processed.
                    if (excludedKeys == null || !excludedKeys.contains(key)) {
                        truncateEntry(object, key, maxLength);
                    }
                    index++;
                }
            }
            int exitStep = evenCounter + 71;
            oddCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                throw null;
            }
        } catch (JSONException ex) {
            String tag = decode((char) (TextUtils.lastIndexOf("", '0') + 1), "", "",
                    "",
                    958125376 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
            float minVolume = AudioTrack.getMinVolume();
            Logger.error(tag,
                    decode((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "", "",
                    "",
                    2142257693 - KeyEvent.getDeadChar(0, 0)).intern(), ex);
        }
    }

    /**
     * Same as copy with removeInternalKey false, so the internal key stays in the result.
     */
    public static JSONObject copyOf(JSONObject object) {
        int step = oddCounter + 99;
        evenCounter = step % 128;
        JSONObject copy = copy(object, false);
        int exitStep = evenCounter + 53;
        oddCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return copy;
    }

    /**
     * Goes through the array with truncateArrayItem, re-reading length() on each pass; elements
     * are replaced or changed in place and never removed.
     */
    private static void truncateArray(JSONArray array, int maxLength) throws JSONException {
        int step = evenCounter + 97;
        oddCounter = step % 128;
        int index;
        if (step % 2 == 0) {
            index = 1;
        } else {
            index = 0;
        }
        while (index < array.length()) {
            int loopStep = oddCounter + 33;
            evenCounter = loopStep % 128;
            if (loopStep % 2 != 0) {
                truncateArrayItem(array, index, maxLength);
                index += 100;
                continue;
            }
            truncateArrayItem(array, index, maxLength);
            index++;
        }
    }

    /**
     * Returns a replacement only for strings. For JSONObject and JSONArray it changes the value in
     * place and returns null, and for numbers, booleans and other types it returns null, so
     * callers leave those values as they are.
     */
    private static String truncateValue(Object value, int maxLength) throws JSONException {
        if (value instanceof JSONObject) {
            evenCounter = (oddCounter + 91) % 128;
            truncateObject((JSONObject) value, maxLength);
            evenCounter = (oddCounter + 5) % 128;
        } else if (value instanceof JSONArray) {
            int step = oddCounter + 45;
            evenCounter = step % 128;
            if (step % 2 != 0) {
                truncateArray((JSONArray) value, maxLength);
                throw null;
            }
            truncateArray((JSONArray) value, maxLength);
        } else if (value instanceof String) {
            evenCounter = (oddCounter + 43) % 128;
            String text = (String) value;
            // Example: with maxLength 5, "abcdefgh" becomes "abcde" plus the decoded suffix, and
            // "abc" is returned unchanged. A negative maxLength makes substring throw a
            // StringIndexOutOfBoundsException, which is not a JSONException and so is not caught
            // by truncateStrings.
            if (text.length() > maxLength) {
                return new StringBuilder().append(text.substring(0, maxLength))
                        .append(decode((char) ((ViewConfiguration.getTouchSlop() >> 8) + 57798), "",
                        "",
                        "",
                        KeyEvent.getMaxKeyCode() >> 16).intern()).toString();
            }
            oddCounter = (evenCounter + 91) % 128;
            return text;
        }
        return null;
    }

    /**
     * Null in, null out; otherwise the list comes from toList.
     */
    public static List asList(JSONArray array) {
        int even = evenCounter;
        oddCounter = (even + 11) % 128;
        if (array == null) {
            even += 119;
            oddCounter = even % 128;
            return null;
        }
        List list = toList(array);
        evenCounter = (oddCounter + 85) % 128;
        return list;
    }

    /**
     * Each value is stored as its string form, so numbers and nested objects become text; the null
     * fallback applies only when opt finds nothing for the key.
     */
    public static Map toStringMap(JSONObject object) {
        Map map = toMap(object, new ObjectValueReader() {
            @Override
            public final Object read(JSONObject source, String key) {
                return source.optString(key, null);
            }
        });
        evenCounter = (oddCounter + 39) % 128;
        return map;
    }

    /**
     * Returns null for a null object. The result is a HashMap, so key order is not kept, and it
     * may hold null values if the reader returns them.
     */
    public static Map toMap(JSONObject object, ObjectValueReader reader) {
        if (object != null) {
            Map map = new HashMap<>();
            Iterator<String> keys = object.keys();
            oddCounter = (evenCounter + 55) % 128;
            while (keys.hasNext()) {
                evenCounter = (oddCounter + 97) % 128;
                String key = keys.next();
                map.put(key, reader.read(object, key));
            }
            return map;
        }
        int step = oddCounter + 103;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Shallow merge: each top-level source entry overwrites the same key in target and nested
     * containers are shared rather than copied. Entries whose put throws are skipped. If either
     * argument is null, nothing happens.
     */
    public static void merge(JSONObject target, JSONObject source, boolean removeInternalKey) {
        int step = evenCounter + 83;
        oddCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (target != null && source != null) {
            Iterator<String> keys = source.keys();
            oddCounter = (evenCounter + 85) % 128;
            while (keys.hasNext()) {
                int loopStep = evenCounter + 87;
                oddCounter = loopStep % 128;
                if (loopStep % 2 == 0) {
                    String key = keys.next();
                    try {
                        target.put(key, source.opt(key));
                    } catch (JSONException ignored) {
                        continue;
                    }
                    throw null;
                }
                String key = keys.next();
                try {
                    target.put(key, source.opt(key));
                } catch (JSONException ignored) {
                    // entries that cannot be copied are skipped
                    continue;
                }
                evenCounter = (oddCounter + 99) % 128;
            }
            // The key is removed from target even if target already had it before the merge.
            if (removeInternalKey) {
                target.remove(EventWhitelist.internalKey);
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(char mask, String carrySeed, String stateSeed, String encoded, int offset) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] stateChars = stateSeed != null ? stateSeed.toCharArray() : null;
        char[] carryChars = carrySeed != null ? carrySeed.toCharArray() : null;
        // The running position and the last mixed value are kept in static DecodeState.MixState
        // fields, so concurrent calls must not interleave.
        synchronized (DecodeState.MixState.lock) {
            // Works on clones so the seed strings' arrays are not changed across calls.
            char[] state = stateChars.clone();
            char[] carry = carryChars.clone();
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) offset;
            int length = data.length;
            char[] output = new char[length];
            DecodeState.MixState.index = 0;
            while (true) {
                int position = DecodeState.MixState.index;
                if (position >= length) {
                    return new String(output);
                }
                // state and carry act as four-slot rings: each step reads one slot and writes the
                // next, so every output character depends on all earlier steps.
                int carryIndex = (position + 2) % 4;
                int nextIndex = (position + 3) % 4;
                int product = state[position % 4] * 32718;
                char carried = carry[carryIndex];
                char mixed = (char) ((product + carried) % 65535);
                DecodeState.MixState.value = mixed;
                carry[nextIndex] = (char) ((state[nextIndex] * 32718 + carried) / 65535);
                state[nextIndex] = mixed;
                int current = DecodeState.MixState.index;
                output[current] = (char) (mixed ^ data[current] ^ cipherLong ^ cipherInt ^ cipherChar);
                DecodeState.MixState.index = current + 1;
            }
        }
    }

    /**
     * The fallback is returned when the key is missing or its value is not an array; otherwise the
     * result is never null. A null object throws.
     */
    public static List optList(JSONObject object, String key, List fallback) {
        JSONArray array = object.optJSONArray(key);
        if (array == null) {
            int step = (oddCounter = (evenCounter + 73) % 128) + 115;
            evenCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return fallback;
        }
        return asList(array);
    }

    // Builds an object of four values; all of them are -1 when the third value is -1 or less.
    public static JSONObject toJson(int first, int second, long third, long fourth) {
        JSONObject object = new JSONObject();
        // If a put throws, the error is logged and the object is returned with the entries added
        // before the failure.
        try {
            // A third value of -1 or less marks the input as absent, so all four keys get -1 and
            // the given first, second and fourth values are ignored.
            if (third <= -1L) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                object.put(decode((char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 45963),
                        "", "", "",
                        502426657 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), -1);
                object.put(decode((char) (50150 - (ViewConfiguration.getPressedStateDuration() >> 16)), "",
                        "", "", TextUtils.indexOf("", "") + 1480354081).intern(),
                        -1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                object.put(decode((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 45756),
                        "", "", "",
                        TextUtils.getOffsetBefore("", 0) - 1320702294).intern(), -1);
                object.put(decode((char) (26744 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "",
                        "", "", -968606671 - View.resolveSizeAndState(0, 0, 0))
                        .intern(), -1);
                oddCounter = (evenCounter + 37) % 128;
            } else {
                oddCounter = (evenCounter + 39) % 128;
                object.put(decode((char) (45963 - View.MeasureSpec.getSize(0)), "", "",
                        "", 502426657 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), first);
                object.put(decode((char) (50150 - TextUtils.indexOf("", "", 0, 0)), "",
                        "", "", TextUtils.lastIndexOf("", '0', 0) + 1480354082)
                        .intern(), second);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                object.put(decode((char) (45758 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                        "", "", "",
                        Gravity.getAbsoluteGravity(0, 0) - 1320702294).intern(), third);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                object.put(decode((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                        + 26743), "", "", "",
                        -968606671 - KeyEvent.keyCodeFromString("")).intern(), fourth);
            }
        } catch (JSONException ex) {
            Logger.error(decode((char) (Color.rgb(0, 0, 0) + 16777216), "", "",
                    "",
                    958125376 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(),
                    decode((char) (43701 - KeyEvent.getDeadChar(0, 0)), "", "",
                    "",
                    674755832 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), ex);
        }
        int exitStep = evenCounter + 121;
        oddCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return object;
    }

    /**
     * Deep copy made by writing the object to text and parsing it again, so changes to the copy
     * never reach the original. A null input or a parse failure gives a new empty object, not
     * null.
     */
    public static JSONObject copy(JSONObject object, boolean removeInternalKey) {
        int step = oddCounter + 47;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            int division = 65 / 0;
        }
        if (object == null) {
            return new JSONObject();
        }
        JSONObject copy;
        try {
            copy = new JSONObject(object.toString());
            // The removal applies only to the copy, never to the caller's object.
            if (removeInternalKey) {
                copy.remove(EventWhitelist.internalKey);
            }
        } catch (JSONException ex) {
            return new JSONObject();
        }
        int exitStep = evenCounter + 5;
        oddCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return copy;
    }

    /**
     * Keeps array order but drops null reader results, so the list can be shorter than the array;
     * for example, results [a, null, b] give [a, b]. A null array gives null.
     */
    public static List mapArray(JSONArray array, ArrayValueReader reader) {
        evenCounter = (oddCounter + 117) % 128;
        if (array != null) {
            List list = new ArrayList<>();
            for (int index = 0; index < array.length(); index++) {
                Object item = reader.read(array, index);
                if (item != null) {
                    int step = evenCounter + 85;
                    oddCounter = step % 128;
                    if (step % 2 == 0) {
                        list.add(item);
                        throw null;
                    }
                    list.add(item);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Passes no exclusions so every nested key is truncated. Because truncateStrings catches
     * JSONException itself, failures inside nested objects are logged and do not reach the caller.
     */
    private static void truncateObject(JSONObject object, int maxLength) {
        evenCounter = (oddCounter + 43) % 128;
        truncateStrings(object, maxLength, null);
        evenCounter = (oddCounter + 41) % 128;
    }

    /**
     * Writes back only string results. An empty replacement is put as null, which removes the key
     * from the object, so a value "" is removed at any maxLength.
     */
    private static void truncateEntry(JSONObject object, String key, int maxLength) throws JSONException {
        String truncated = truncateValue(object.opt(key), maxLength);
        if (truncated != null) {
            int step = evenCounter + 37;
            oddCounter = step % 128;
            if (step % 2 == 0) {
                truncated.equals("");
                throw null;
            }
            if (truncated.equals("")) {
                evenCounter = (oddCounter + 37) % 128;
                truncated = null;
            }
            object.put(key, truncated);
        }
    }

    /**
     * A merge that keeps the internal key in target.
     */
    public static void putAll(JSONObject target, JSONObject source) {
        oddCounter = (evenCounter + 1) % 128;
        merge(target, source, false);
        evenCounter = (oddCounter + 25) % 128;
    }

    /**
     * Supplies each value for toMap, given the source object and the current key.
     */
    public interface ObjectValueReader {
        Object read(JSONObject object, String key);
    }

    /**
     * Supplies each element for mapArray; returning null leaves that index out.
     */
    public interface ArrayValueReader {
        Object read(JSONArray array, int index);
    }
}
