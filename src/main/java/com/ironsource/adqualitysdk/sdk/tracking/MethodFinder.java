/*
 * Finds methods by reflection and resolves named settings through a chain of configs. The static
 * side builds a MethodFilter from a ClassScanConfig. It scans either the declared methods of a
 * class or, when the config is enabled, a merge of its own and its superclasses' methods, and
 * keeps every method the filter accepts. Each instance wraps a CampaignConfig and an optional
 * parent. Lookups by name check this level first and then each ancestor, so a child entry hides a
 * parent entry with the same key. The list getters join this level's items with all of its
 * ancestors'.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder
{
    private CampaignConfig config;

    private MethodFinder parent;

    public MethodFinder(CampaignConfig campaignConfig, MethodFinder methodFinder)
    {
        config = campaignConfig;
        parent = methodFinder;
    }

    /**
     * Methods come back in scan order; because the filter skips getRetryCount() matches first, a
     * retry count of 2 drops the first two qualifying methods and keeps every later one.
     */
    public static List findAllMethods(Class cls, ClassScanConfig classScanConfig)
    {
        ArrayList arrayList = new ArrayList();
        addMatchingMethods(cls, classScanConfig, arrayList);
        return arrayList;
    }

    /**
     * Returns null when nothing qualifies; with a retry count of 2 this is the third qualifying
     * method in scan order.
     */
    public static Method findFirstMethod(Class cls, ClassScanConfig classScanConfig)
    {
        ArrayList arrayList = new ArrayList();
        addMatchingMethods(cls, classScanConfig, arrayList);
        if (!arrayList.isEmpty())
        {
            return (Method) arrayList.get(0);
        }
        return null;
    }

    /**
     * A null class yields an empty list. The walk stops when depth reaches maxDepth, so 0 adds no
     * superclasses, 2 adds the parent and grandparent, and a negative value never matches and
     * walks up to the root.
     */
    private static List collectMethods(Class cls, boolean includeSuperclasses, int maxDepth)
    {
        Method[] merge = new Method[0];
        if (cls != null)
        {
            Method[] declaredMethods = cls.getDeclaredMethods();
            Method[] methods = cls.getMethods();
            merge = DecodeState.ReflectionHelper.merge(declaredMethods, methods);
            if (!includeSuperclasses)
            {
                return Arrays.asList(merge);
            }
            Class superclass = cls.getSuperclass();
            int depth = 0;
            while (superclass != null && depth != maxDepth)
            {
                merge = DecodeState.ReflectionHelper.merge(DecodeState.ReflectionHelper.merge(merge, superclass.getDeclaredMethods()), superclass.getMethods());
                superclass = superclass.getSuperclass();
                depth++;
            }
        }
        return Arrays.asList(merge);
    }

    private static void addMatchingMethods(Class cls, MethodFilter methodFilter, List list)
    {
        ViewState viewState = methodFilter.getCriteria();
        // When the criteria are missing or not enabled, only the class's own declared methods are
        // scanned; otherwise isEnabled() is true, so the superclass walk runs with getIndex() as
        // its depth limit.
        for (Method method : (viewState == null || !viewState.isEnabled()) ? Arrays.asList(cls.getDeclaredMethods()) : collectMethods(cls, viewState.isEnabled(), viewState.getIndex()))
        {
            if (!methodFilter.matches(method))
            {
                continue;
            }
            list.add(method);
        }
    }

    private static void addMatchingMethods(Class cls, ClassScanConfig classScanConfig, List list)
    {
        // A fresh filter per call, so the skip count restarts at getRetryCount() for every scan.
        MethodFilter methodFilter = new MethodFilter((byte) 0);
        methodFilter.setCriteria(classScanConfig);
        addMatchingMethods(cls, methodFilter, list);
    }

    public final String getName()
    {
        return this.config.getType();
    }

    public final DecodeState.FlagConfig findEntry(String str)
    {
        MethodFinder methodFinder = this;
        do
        {
            // Returns the first non-null hit from this level upward; a key held by no level, or
            // mapped to null at every level, gives null.
            DecodeState.FlagConfig flagConfig = (DecodeState.FlagConfig) methodFinder.config.getFields().get(str);
            if (flagConfig != null)
            {
                return flagConfig;
            }
            methodFinder = methodFinder.parent;
        } while (methodFinder != null);
        return null;
    }

    public final MethodFinder getParent()
    {
        return this.parent;
    }

    public final FunctionExecutor findAction(String str)
    {
        MethodFinder methodFinder = this;
        do
        {
            // Resolves through getSections() with the same nearest-level-wins order as findEntry.
            FunctionExecutor functionExecutor = (FunctionExecutor) methodFinder.config.getSections().get(str);
            if (functionExecutor != null)
            {
                return functionExecutor;
            }
            methodFinder = methodFinder.parent;
        } while (methodFinder != null);
        return null;
    }

    public final List getAllEntries()
    {
        // This level's tags come first, then the parent's list, built by recursion up the chain;
        // duplicates across levels are kept.
        ArrayList arrayList = new ArrayList(this.config.getTags());
        if (this.parent != null)
        {
            arrayList.addAll(this.parent.getAllEntries());
        }
        return arrayList;
    }

    public final List getAllItems()
    {
        // Built like getAllEntries, but from getEntries(): this level's items first, then each
        // ancestor's in order.
        ArrayList arrayList = new ArrayList(this.config.getEntries());
        if (this.parent != null)
        {
            arrayList.addAll(this.parent.getAllItems());
        }
        return arrayList;
    }

    static final class MethodFilter
    {
        private ClassScanConfig criteria;

        // Number of further matches to skip before one is accepted.
        private int remaining;

        private MethodFilter()
        {
        }

        public final ClassScanConfig getCriteria()
        {
            return this.criteria;
        }

        /**
         * Checks run in order: required modifiers must all be present, excluded ones absent,
         * return type not in getClasses(), parameter count equal to getSelectedIndex() unless it
         * is -1, exact parameter types by position, then the target return type. For example,
         * required PUBLIC|STATIC (9) against public static final (25) gives 25 & 9 = 9, which
         * passes. Null criteria reject every method.
         */
        public final boolean matches(Method method)
        {
            if (this.criteria != null && (method.getModifiers() & this.criteria.getRequiredModifiers()) == this.criteria.getRequiredModifiers() && (method.getModifiers() & this.criteria.getExcludedModifiers()) == 0)
            {
                if (this.criteria.getClasses().contains(method.getReturnType())) {
                    return false;
                }
                Class[] parameterTypes = method.getParameterTypes();
                if (this.criteria.getSelectedIndex() != -1 && this.criteria.getSelectedIndex() != parameterTypes.length) {
                    return false;
                }
                List filters = this.criteria.getFilters();
                if (filters != null) {
                    if (filters.size() != parameterTypes.length) {
                        return false;
                    }
                    for (int i = 0; i < filters.size(); i++) {
                        if (!((Class) filters.get(i)).equals(parameterTypes[i])) {
                            return false;
                        }
                    }
                }
                if (this.criteria.getTargetClass() != null ? this.criteria.isExactType() ? method.getReturnType().equals(this.criteria.getTargetClass()) : this.criteria.getTargetClass().isAssignableFrom(method.getReturnType()) : true) {
                    // Only methods that pass every check use up the skip count; once it reaches 0,
                    // each later qualifying method is accepted.
                    if (this.remaining == 0)
                    {
                        return true;
                    }
                    this.remaining--;
                }
            }
            return false;
        }

        public final void setCriteria(ClassScanConfig classScanConfig)
        {
            this.criteria = classScanConfig;
            // Resets the skip count; without a new call, a filter reused across scans keeps
            // counting down from where it stopped.
            this.remaining = classScanConfig.getRetryCount();
        }

        MethodFilter(byte ignored)
        {
            this();
        }
    }
}
