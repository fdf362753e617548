/*
 * Layout resource ids as plain int fields. The named fields after the numbered ones alias them.
 * Java runs static initializers in textual order and rejects forward references, so each alias
 * must stay below the numbered field it copies.
 */
package app.resources;

public abstract class LayoutIds {
	public static int layout_7f0d000b = 2131558411;
	public static int layout_7f0d000c = 2131558412;
	public static int layout_7f0d000d = 2131558413;
	public static int layout_7f0d000e = 2131558414;
	public static int layout_7f0d0010 = 2131558416;
	public static int layout_7f0d0011 = 2131558417;
	public static int layout_7f0d0012 = 2131558418;
	public static int layout_7f0d0013 = 2131558419;
	public static int layout_7f0d0014 = 2131558420;
	public static int layout_7f0d0015 = 2131558421;
	public static int layout_7f0d0016 = 2131558422;
	public static int layout_7f0d0017 = 2131558423;
	public static int layout_7f0d0019 = 2131558425;
	public static int layout_7f0d001a = 2131558426;
	public static int layout_7f0d001d = 2131558429;
	public static int layout_7f0d001e = 2131558430;
	public static int layout_7f0d001f = 2131558431;
	/**
	 * layout_7f0d001e, layout_7f0d001f and layout_7f0d0021 have no named alias below.
	 */
	public static int layout_7f0d0021 = 2131558433;

	// names the code uses
	public static int activityBilling = layout_7f0d000b;
	public static int activity_downloading_list = layout_7f0d000c;
	public static int activity_favorite = layout_7f0d000d;
	public static int activity_game_detail = layout_7f0d000e;
	public static int activity_home = layout_7f0d0010;
	public static int activity_main = layout_7f0d0011;
	public static int activity_other_console = layout_7f0d0012;
	public static int activity_search = layout_7f0d0013;
	public static int chip_button_item = layout_7f0d0014;
	public static int chip_progress_item = layout_7f0d0015;
	public static int dialog_progress = layout_7f0d0016;
	public static int filterGameDialog = layout_7f0d0017;
	public static int fragment_recent = layout_7f0d0019;
	public static int linearAppBarList = layout_7f0d001a;
	public static int m = layout_7f0d001d;
	// /names
}
