/*
 * Holds four int constants named as themes, and javac inlines them into callers.
 */
package app.theme;

public final class ThemeIds {
    public static final int themeA = 2131952184;
    public static final int themeB = 2131952185;
    /**
     * Declaration order does not matter for constants, and themeC's value lies between themeB's
     * and themeD's.
     */
    public static final int themeD = 2131952187;
    public static final int themeC = 2131952186;
}
