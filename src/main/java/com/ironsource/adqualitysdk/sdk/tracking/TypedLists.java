/*
 * Reads list elements with a runtime type check, in which a null element counts as a match for any
 * type.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper utils for reading typed elements from lists safely
 */
public abstract class TypedLists {

    protected static List getList(List collection, int index) {
        List list = new ArrayList();
        // An index past the end, or an element of another type, yields a new empty list. A null
        // element passes the check and is returned as null. A negative index passes the size test
        // and makes get throw.
        if (collection.size() > index && isInstanceAt(collection, index, List.class)) {
            list = (List) getTyped(collection, index, List.class);
        }
        return list;
    }

    protected static boolean isInstanceAt(List list, int index, Class clazz) {
        Object object = list.get(index);
        // Null matches every class, so callers of this check may still receive null.
        return object == null || clazz.isAssignableFrom(object.getClass());
    }

    public static Object getTyped(List list, int index, Class clazz) {
        Object object = list.get(index);
        if (object != null && !clazz.isAssignableFrom(object.getClass())) {
            // The message joins two decoded fragments with the actual and expected class names;
            // both lengths are 1 for thread ids under 2^22, since Color.blue(0) is 0.
            throw new ClassCastException(decodeString("", (Process.myTid() >> 22) + 1).intern() + object.getClass().getName() + decodeString("", 1 - Color.blue(0)).intern() + clazz.getName());
        }
        return object;
    }
    private static long seed = 3161781294382484749L;

    // Decodes an encoded string; the first four chars of the permuted buffer are a header
    private static String decodeString(String source, int paddingHeader) {
        char[] chars = source != null ? source.toCharArray() : null;
        synchronized (PaddedDecodeState.lock) {
            // The first four chars of the permuted buffer act as keys. Each later char at i is
            // XORed with decoded[i % 4] and with the low 16 bits of (i - 4) * seed, and only the
            // chars from index 4 on are returned.
            char[] decoded = PaddedDecodeState.permuteChars(seed, chars, paddingHeader);
            PaddedDecodeState.cursorA = 4;
            while (PaddedDecodeState.cursorA < decoded.length) {
                PaddedDecodeState.cursorB = PaddedDecodeState.cursorA - 4;
                decoded[PaddedDecodeState.cursorA] = (char) (decoded[PaddedDecodeState.cursorA] ^ (decoded[PaddedDecodeState.cursorA % 4] ^ (PaddedDecodeState.cursorB * seed)));
                PaddedDecodeState.cursorA++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }
}
