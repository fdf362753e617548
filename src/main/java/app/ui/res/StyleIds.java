/*
 * Exposes the spinner theme and background selector style ids from R.
 */
package app.ui.res;

public abstract class StyleIds {

    public static int spinnerTheme = R.style.SpinnerTheme;
    public static int themeBackgroundSelector = R.style.theme_background_selector;
}
