/*
 * Holds modifier masks, a superclass flag and a depth limit behind final getters, with subclasses
 * setting the protected fields directly.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public abstract class ViewState extends TypedLists {
    protected boolean includeSuperclasses;
    protected int maxDepth;
    protected int requiredModifiers;
    protected int excludedModifiers;

    /**
     * After reset, both masks are zero, so a bitwise required-or-excluded test imposes nothing,
     * and superclass walking is off with depth zero.
     */
    protected void reset() {
        requiredModifiers = 0;
        excludedModifiers = 0;
        includeSuperclasses = false;
        maxDepth = 0;
    }

    public final boolean includesSuperclasses() {
        return includeSuperclasses;
    }
    public final int getExcludedModifiers() {
        return excludedModifiers;
    }
    public final int getMaxDepth() {
        return maxDepth;
    }
    public final int getRequiredModifiers() {
        return requiredModifiers;
    }

    public static abstract class StateHolder extends TypedLists {
    }
}
