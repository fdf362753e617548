/*
 * Drawable resource ids as int fields, with named aliases that copy the numbered values when the
 * class is initialized.
 */
package app.resources;

public abstract class DrawableIds {
	public static int drawable_7f080044 = 2131230788;
	public static int drawable_7f080046 = 2131230790;
	public static int drawable_7f080069 = 2131230825;

	// names the code uses
	public static int defaultBoxArt = drawable_7f080044;
	public static int ic_favorite_normal = drawable_7f080046;
	public static int ic_favorite_selected = drawable_7f080069;
	// /names
}
