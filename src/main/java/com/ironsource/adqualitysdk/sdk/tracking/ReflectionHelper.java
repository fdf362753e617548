/*
 * Offers entry points that take their arguments as a positional List and read each slot with
 * TypedLists.getTyped. They delegate field lookups to the memory cache of the
 * DecodeState.CacheRegistry singleton. Which lookup runs depends on whether slot 0 holds a Class
 * or an instance, and on what slot 1 holds. getConfig returns the builder for the ScanConfig
 * objects that findField, findFieldOrMethod and getFields accept in slot 1.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectionHelper extends TypedLists {

    public static Field findField(List list) {
        Class cls = (Class) TypedLists.getTyped(list, 0, Class.class);
        ScanConfig config = (ScanConfig) TypedLists.getTyped(list, 1, ScanConfig.class);
        return DecodeState.CacheRegistry.getInstance().getMemoryCache().findFirstField(cls, config);
    }

    public static ScanConfig.ConfigBuilder getConfig() {
        return DecodeState.CacheRegistry.getInstance().getMemoryCache().newConfigBuilder();
    }

    public static Field findFieldOrMethod(List list) {
        Field field;
        // A Class plus a Class searches by field type, and a Class plus a ScanConfig takes the
        // first match. An instance plus a Class searches the instance's runtime class by type.
        // Slot 1 must exist in every case.
        if (list.get(0) instanceof Class) {
            Class cls = (Class) TypedLists.getTyped(list, 0, Class.class);
            if (list.get(1) instanceof Class) {
                Class fieldType = (Class) TypedLists.getTyped(list, 1, Class.class);
                field = DecodeState.CacheRegistry.getInstance().getMemoryCache().findFieldByType(cls, fieldType);
            } else {
                ScanConfig config = (ScanConfig) TypedLists.getTyped(list, 1, ScanConfig.class);
                field = DecodeState.CacheRegistry.getInstance().getMemoryCache().findFirstField(cls, config);
            }
        } else {
            Object typed = TypedLists.getTyped(list, 0, Object.class);
            Class fieldType = (Class) TypedLists.getTyped(list, 1, Class.class);
            field = DecodeState.CacheRegistry.getInstance().getMemoryCache().findFieldByType(typed.getClass(), fieldType);
        }
        return field;
    }

    public static List getFields(List list) {
        if (list.get(0) instanceof Class) {
            // A Class with no ScanConfig gives an empty list rather than an error.
            if (list.size() > 1) {
                Class cls = (Class) TypedLists.getTyped(list, 0, Class.class);
                ScanConfig config = (ScanConfig) TypedLists.getTyped(list, 1, ScanConfig.class);
                return DecodeState.CacheRegistry.getInstance().getMemoryCache().findFields(cls, config);
            }
            return new ArrayList();
        }
        Object target = TypedLists.getTyped(list, 0, Object.class);
        // The flag defaults to false when only the target is given; -1 and null are passed on as
        // they stand.
        boolean recursive = list.size() > 1 ? ((Boolean) TypedLists.getTyped(list, 1, Boolean.class)).booleanValue() : false;
        Field[] allFields = DecodeState.CacheRegistry.getInstance().getMemoryCache().getAllFields(target.getClass(), recursive, -1, null);
        if (allFields != null) {
            // Arrays.asList returns a fixed-size list, so callers cannot add to it; a null array
            // becomes an empty ArrayList.
            return Arrays.asList(allFields);
        }
        return new ArrayList();
    }

    public static Field findFieldByName(List list) {
        Class cls = (Class) TypedLists.getTyped(list, 0, Class.class);
        String fieldName = (String) TypedLists.getTyped(list, 1, String.class);
        return DecodeState.CacheRegistry.getInstance().getMemoryCache().findFieldByTypeName(cls, fieldName);
    }
}
