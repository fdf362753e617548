/*
 * Holds three int constants named as drawable ids, and javac inlines them into their callers.
 */
package app.ads;

public final class DrawableIds {
    public static final int drawableA = 2131230749;
    public static final int drawableB = 2131230751;
    public static final int drawableC = 2131230786;
}
