/*
 * Finds fields of a class by reflection and makes every match accessible. Matching follows a
 * ScanConfig: required and excluded modifier masks, excluded types, a target type compared exactly
 * or by assignability, a count of leading matches to skip, and optional superclass walking up to a
 * depth. findFields returns every match, findFirstField and findFieldByType return the first, and
 * findFieldByTypeName uses a case-insensitive type-name prefix. A shared filter, config and
 * results list are reused under the Clock.class and FieldFinder.class monitors.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {
    /**
     * Scratch list for the first-match lookups; it is cleared before each use and only the
     * extracted Field leaves the lock.
     */
    private List results;
    /**
     * Reused by findFieldByType, where only its type changes per call and other settings keep
     * whatever the new ScanConfig holds.
     */
    private ScanConfig config;
    private FieldFilter filter;

    class FieldFilter {
        private ScanConfig config;
        /**
         * Number of fully matching fields still to reject. setConfig reloads it from the config,
         * so the filter must be reconfigured before every scan.
         */
        private int skipCount;

        private FieldFilter() {
        }

        public final ScanConfig getConfig() {
            return config;
        }

        /**
         * Tests run in order: a null config rejects everything, then every required bit must be
         * present, no excluded bit may be set, and the type must not be excluded. For example,
         * required STATIC (8) passes a public static field because (9 & 8) == 8. A skip count of 2
         * rejects the first two fields that pass every test, and the third is accepted.
         */
        public boolean matches(Field field) {
            if (config == null || (field.getModifiers() & config.getRequiredModifiers()) != config.getRequiredModifiers() || (field.getModifiers() & config.getExcludedModifiers()) != 0 || config.getExcludedTypes().contains(field.getType())) {
                return false;
            }
            if (config.isExactType() ? field.getType().equals(config.getType()) : config.getType().isAssignableFrom(field.getType())) {
                if (skipCount != 0) {
                    skipCount--;
                    return false;
                }
                return true;
            }
            return false;
        }

        public final void setConfig(ScanConfig scanConfig) {
            config = scanConfig;
            skipCount = scanConfig.getSkipCount();
        }
    }

    public static ScanConfig.ConfigBuilder newConfigBuilder() {
        return new ScanConfig.ConfigBuilder();
    }

    /**
     * Keeps the order of the array from getFieldsFor and calls setAccessible on each match so
     * callers can read non-public fields.
     */
    private void collectFields(Class cls, FieldFilter fieldFilter, List list) {
        Field[] fields = getFieldsFor(cls, fieldFilter.getConfig());
        int length = fields.length;
        for (int i = 0; i < length; i++) {
            Field field = fields[i];
            if (fieldFilter.matches(field)) {
                field.setAccessible(true);
                list.add(field);
            }
        }
    }

    /**
     * The filter instance is shared, so setting its config and scanning must happen inside the
     * same lock.
     */
    private void collectFieldsLocked(Class cls, ScanConfig scanConfig, List list) {
        synchronized (com.ironsource.adqualitysdk.sdk.tracking.FieldFinder.class) {
            if (filter == null) {
                filter = new FieldFilter();
            }
            filter.setConfig(scanConfig);
            collectFields(cls, filter, list);
        }
    }

    /**
     * First climbs from cls until ReflectionHelper.markVisited returns true, and returns an empty
     * array if no class qualifies. Reflection Errors are swallowed and leave that part empty. The
     * superclass loop then merges up to maxDepth ancestors: 0 adds none, 1 adds the direct
     * superclass, and a negative depth never equals the counter, so every ancestor is added.
     */
    public static Field[] getAllFields(Class cls, boolean includeSuperclasses, int maxDepth, List list) {
        Class current = cls;
        while (current != null && !ReflectionHelper.markVisited(current, list)) {
            current = current.getSuperclass();
        }
        Field[] fields = new Field[0];
        if (current == null) {
            return fields;
        }
        Field[] declaredFields = new Field[0];
        Field[] publicFields = new Field[0];
        try {
            declaredFields = current.getDeclaredFields();
        } catch (Error e) {
        }
        try {
            publicFields = current.getFields();
        } catch (Error e) {
        }
        fields = ReflectionHelper.mergeFields(declaredFields, publicFields);
        if (!includeSuperclasses) {
            return fields;
        }
        Class superclass = current.getSuperclass();
        int depth = 0;
        while (superclass != null && depth != maxDepth) {
            try {
                fields = ReflectionHelper.mergeFields(fields, superclass.getDeclaredFields());
            } catch (Error e) {
            }
            try {
                fields = ReflectionHelper.mergeFields(fields, superclass.getFields());
            } catch (Error e) {
            }
            superclass = superclass.getSuperclass();
            depth++;
        }
        return fields;
    }

    /**
     * With superclass walking requested, the call goes to getAllFields with no visited list.
     * Otherwise, including when the config is null, it returns declared fields and falls back to
     * public fields if that throws an Error.
     */
    private static Field[] getFieldsFor(Class cls, ScanConfig scanConfig) {
        if (scanConfig != null && scanConfig.includesSuperclasses()) {
            return getAllFields(cls, scanConfig.includesSuperclasses(), scanConfig.getMaxDepth(), null);
        }
        try {
            return cls.getDeclaredFields();
        } catch (Error e) {
            return cls.getFields();
        }
    }

    /**
     * Returns null when no field matches. Clock.class serializes use of the shared config.
     */
    public final Field findFieldByType(Class owner, Class type) {
        Field firstField;
        synchronized (Clock.class) {
            if (config == null) {
                config = new ScanConfig();
            }
            config.setType(type);
            firstField = findFirstField(owner, config);
        }
        return firstField;
    }

    public final Field findFieldByTypeName(Class owner, String typeNamePrefix) {
        // Overrides matches to ignore modifiers, excluded types and skip counts. Its config stays
        // null, so getFieldsFor scans declared fields only. A prefix of java.lang.str would match
        // a String field.
        FieldFilter fieldFilter = new FieldFilter() {
            @Override
            public boolean matches(Field field) {
                return field.getType().getName().toLowerCase().startsWith(typeNamePrefix.toLowerCase());
            }
        };
        Field field;
        synchronized (com.ironsource.adqualitysdk.sdk.tracking.FieldFinder.class) {
            if (results == null) {
                results = new ArrayList();
            }
            results.clear();
            collectFields(owner, fieldFilter, results);
            field = results.isEmpty() ? null : (Field) results.get(0);
        }
        return field;
    }

    public final List findFields(Class cls, ScanConfig scanConfig) {
        List fields = new ArrayList();
        collectFieldsLocked(cls, scanConfig, fields);
        return fields;
    }

    /**
     * Clock.class is taken here and FieldFinder.class inside collectFieldsLocked.
     * findFieldByTypeName clears the same results list while holding only FieldFinder.class.
     */
    public final Field findFirstField(Class cls, ScanConfig scanConfig) {
        Field field;
        synchronized (Clock.class) {
            if (results == null) {
                results = new ArrayList();
            }
            results.clear();
            collectFieldsLocked(cls, scanConfig, results);
            field = results.isEmpty() ? null : (Field) results.get(0);
        }
        return field;
    }
}
