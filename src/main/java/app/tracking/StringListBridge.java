/*
 * Static command helpers that unpack typed arguments from a params list and delegate to
 * StringMatchUtils or to the disk cache of the CacheRegistry singleton. convertToList and
 * formatString accept their second argument either as a String or as a List. A List is wrapped in
 * a JSONArray and sent to the array variant of the match call. formatString's optional third
 * boolean defaults to true.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.m0_2;

import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public final class StringListBridge extends m0_2 {

    public static String transformString(List params) {
        return StringMatchUtils.decompressBase64((String) g(params, 0, String.class));
    }

    public static List queryList(List params) {
        Object obj = g(params, 0, Object.class);
        List names = (List) g(params, 1, List.class);
        // The third element is unboxed from an Integer, so it must be present and must be an
        // Integer.
        int version = ((Integer) g(params, 2, Integer.class)).intValue();
        // Goes through getInstance, so after a CacheRegistry reset this queries the new registry's
        // disk cache.
        return CacheRegistry.getInstance().obtDiskCache().y(obj, names, version);
    }

    public static int compareStrings(List params) {
        String str1 = (String) g(params, 0, String.class);
        String str2 = (String) g(params, 1, String.class);
        return StringMatchUtils.compareVersions(str1, str2);
    }

    public static List convertToList(List params) {
        String content = (String) g(params, 0, String.class);
        // params.get(1) is checked directly, so the list needs at least two elements; for example,
        // [s, "a"] goes to findAll, while [s, ["a", "b"]] is treated as a List and goes to
        // findAllInArray.
        if (params.get(1) instanceof String) {
            String pattern = (String) g(params, 1, String.class);
            return StringMatchUtils.findAll(content, pattern);
        }
        JSONArray jsonArray = new JSONArray((Collection) g(params, 1, List.class));
        return StringMatchUtils.findAllInArray(content, jsonArray);
    }

    public static String formatString(List params) {
        String target = (String) g(params, 0, String.class);
        boolean b = true;
        // [t, r] uses true; [t, r, false] passes false.
        if (params.size() > 2) {
            b = (Boolean) g(params, 2, Boolean.class);
        }
        if (params.get(1) instanceof String) {
            String replacement = (String) g(params, 1, String.class);
            return StringMatchUtils.findFirst(target, replacement, b);
        }
        JSONArray replacements = new JSONArray((Collection) g(params, 1, List.class));
        return StringMatchUtils.findFirstInArray(target, replacements, b);
    }

    public static boolean isValidString(List params) {
        String content = (String) g(params, 0, String.class);
        return StringMatchUtils.isGzipBase64(content);
    }
}
