package app.resources;

/**
 * The name suffix is the value in hex: 0x7f080044 = 2131230788.
 */
public abstract class DrawableIds {
	public static int drawable_7f080044 = 2131230788;
	public static int drawable_7f080046 = 2131230790;
	public static int drawable_7f080069 = 2131230825;
}
