/*
 * Exposes two layout resource ids from R as static fields.
 */
package app.ui.res;

public abstract class LayoutIds {
    public static int activitySettings = R.layout.activity_settings;
    public static int appBarSettings = R.layout.app_bar_settings;
}
