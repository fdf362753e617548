/*
 * Exposes view ids from R for a drawer image, three lists and a title text view.
 */
package app.ui.res;

public abstract class ViewIds {
    public static int imageDrawerNav = R.id.image_drawer_nav;
    public static int collectionsList = R.id.collections_list;
    public static int configList = R.id.config_list;
    public static int playlistsList = R.id.playlists_list;
    public static int titleTextView = R.id.title_text_view;
}
