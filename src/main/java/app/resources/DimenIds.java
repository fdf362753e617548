package app.resources;

/**
 * The name suffix is the value in hex: 0x7f070048 = 2131165256.
 */
public abstract class DimenIds {
	public static int dimen_7f070048 = 2131165256;

	// names the code uses
	public static int progress_button_text_size = dimen_7f070048;
	// /names
}
