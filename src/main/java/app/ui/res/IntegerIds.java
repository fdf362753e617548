/*
 * Exposes integer resource ids from R, such as search fade and scroll durations, as static fields.
 */
package app.ui.res;

public abstract class IntegerIds {

    public static int alphaSearchDuration = R.integer.alpha_search_duration;
    public static int alphaSearchFade = R.integer.alpha_search_fade;

    public static int scrollAllDuration = R.integer.scroll_all_duration;

    public static int zoomInOut = R.integer.zoom_in_out;
}
