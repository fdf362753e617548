/*
 * Holds drawable resource ids from R under readable static names, so icons and images can be
 * reached through one holder class.
 */
package app.ui.res;

/**
 * The fields are static but not final, so assigning one changes the id every later reader sees.
 */
public abstract class DrawableIds {
    public static int abillCartLogo = R.drawable.abill_cart_logo;
    public static int clear = R.drawable.clear;
    /**
     * Field names drop the _black_24dp suffix that the resource names carry.
     */
    public static int icPlayArrow = R.drawable.ic_play_arrow_black_24dp;
    public static int icKeyboardArrowLeft = R.drawable.ic_keyboard_arrow_left_black_24dp;
    public static int icKeyboardArrowRight = R.drawable.ic_keyboard_arrow_right_black_24dp;
    public static int dPad = R.drawable.d_pad;
    public static int noMagazine = R.drawable.no_magazine;
    public static int icArrowForward = R.drawable.ic_arrow_forward_black_24dp;
    public static int wireframe = R.drawable.wireframe;
    public static int volumeIcon = R.drawable.volume_icon;
    public static int icVideogameAsset = R.drawable.ic_videogame_asset_black_24dp;
    public static int icArrowBack = R.drawable.ic_arrow_back_black_24dp;
    public static int splash = R.drawable.splash;
    public static int icMenuSearch = R.drawable.ic_menu_search;
    public static int history = R.drawable.history;
}
