/*
 * Pairs a JSON object with a string id, either given or a random UUID, and serializes the pair as
 * a new two-field JSON object whose field names come from a local table decoder. toJson catches
 * any throwable, including the decoder's checked encoding exception, and rethrows it unchanged
 * through a generic cast instead of wrapping it. The decoder keeps its loop indices in
 * ByteDecodeState statics and holds that class's lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.os.Process;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONObject;

/**
 * A utility class which wraps a json object together with a uuid that identifies it
 */
public final class EventPayload {
    private JSONObject json;
    private String uuid;

    /**
     * Each call gets a fresh random version-4 UUID string, so two payloads built from the same
     * json still have different ids.
     */
    EventPayload(JSONObject json) {
        this(json, UUID.randomUUID().toString());
    }

    EventPayload(JSONObject json, String uuid) {
        this.json = json;
        this.uuid = uuid;
    }

    public final JSONObject getJson() {
        return json;
    }

    public final String getUuid() {
        return uuid;
    }

    public final JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            long elapsedCpuTime = Process.getElapsedCpuTime();
            // The sign of the elapsed CPU time maps to -1, 0 or 1, so the offset passed is 125,
            // 126 or 127; the second key uses the sign of the scroll friction in the same way.
            jsonObject.put(decodeString(null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null, "").intern(), json);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            jsonObject.put(decodeString(null, (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 126, null, "").intern(), uuid);
            return jsonObject;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    private static int DEFAULT_MIN_REDELIVER_TIME_MILLIS = 157;
    private static boolean AdFormatInterstitial = true;
    private static boolean FALLBACK_PAYMETHOD_ID = true;
    private static char[] AddFundsActivityAndroidLayoutBackgroundNumber = {};

    // Decodes a string by reading its source in reverse and looking each value up in the table
    private static String decodeString(String text, int offset, int[] codes, String byteText) throws UnsupportedEncodingException {
        byte[] bytes = byteText != null ? byteText.getBytes("") : null;
        char[] textChars = text != null ? text.toCharArray() : null;
        synchronized (ByteDecodeState.lock) {
            char[] table = EventPayload.AddFundsActivityAndroidLayoutBackgroundNumber;
            int base = EventPayload.DEFAULT_MIN_REDELIVER_TIME_MILLIS;
            // FALLBACK_PAYMETHOD_ID is true and nothing in this class changes it, so the byte
            // branch is taken; the char and int branches below run only if that flag is false.
            if (FALLBACK_PAYMETHOD_ID) {
                char[] fromBytes = new char[bytes.length];
                ByteDecodeState.counter = bytes.length;
                ByteDecodeState.value = 0;
                while (ByteDecodeState.value < ByteDecodeState.counter) {
                    // Output is filled from the input read backwards: for input length 3, output 0
                    // comes from bytes[2] and output 2 from bytes[0]. Each value plus offset
                    // indexes the table, and base 157 is subtracted from the char found there.
                    fromBytes[ByteDecodeState.value] = (char) (table[(offset + bytes[(ByteDecodeState.counter - 1) - ByteDecodeState.value])] - base);
                    ByteDecodeState.value++;
                }
                return new String(fromBytes);
            }
            if (AdFormatInterstitial) {
                char[] fromChars = new char[textChars.length];
                ByteDecodeState.counter = textChars.length;
                ByteDecodeState.value = 0;
                while (ByteDecodeState.value < ByteDecodeState.counter) {
                    // This is the same reverse walk, except that offset is subtracted from each
                    // char instead of added.
                    fromChars[ByteDecodeState.value] = (char) (table[(textChars[(ByteDecodeState.counter - 1) - ByteDecodeState.value] - offset)] - base);
                    ByteDecodeState.value++;
                }
                return new String(fromChars);
            }
            char[] fromCodes = new char[codes.length];
            ByteDecodeState.counter = codes.length;
            ByteDecodeState.value = 0;
            while (ByteDecodeState.value < ByteDecodeState.counter) {
                fromCodes[ByteDecodeState.value] = (char) (table[(codes[(ByteDecodeState.counter - 1) - ByteDecodeState.value] - offset)] - base);
                ByteDecodeState.value++;
            }
            return new String(fromCodes);
        }
    }
}
