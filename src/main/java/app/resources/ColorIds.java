/*
 * Holds color resource ids as plain int fields. The named fields below alias the numbered ones.
 * Because the fields are non-final, each alias copies its source's value during class
 * initialization, and later reassigning a numbered field leaves its alias unchanged.
 */
package app.resources;

public abstract class ColorIds {
	public static int color_7f060017 = 2131099671;
	public static int color_7f060018 = 2131099672;
	public static int color_7f060019 = 2131099673;
	public static int color_7f06001a = 2131099674;
	public static int color_7f06001b = 2131099675;
	public static int color_7f06001c = 2131099676;
	public static int color_7f060058 = 2131099736;
	public static int color_7f06005c = 2131099740;

	// names the code uses
	public static int icon_active = color_7f060058;
	public static int icon_inactive = color_7f06005c;
	public static int progress_button_border = color_7f060017;
	public static int progress_button_completed_text = color_7f060018;
	public static int progress_button_idle_fill = color_7f060019;
	public static int progress_button_idle_text = color_7f06001a;
	public static int progress_button_progress = color_7f06001b;
	public static int progress_button_progress_text = color_7f06001c;
	/**
	 * themeColor is the one alias taken straight from the app's generated R.color class instead of
	 * a numbered field.
	 */
	public static int themeColor = com.renvelia.video_game_pro.meta_game_center.R.color.themeColor;
	// /names
}
