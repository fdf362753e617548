/*
 * Menu resource ids as int fields; each numbered field has a named alias below that copies it,
 * such as menu_home for menu_7f0f0006.
 */
package app.resources;

public abstract class MenuIds {
	public static int menu_7f0f0001 = 2131689473;
	public static int menu_7f0f0002 = 2131689474;
	public static int menu_7f0f0003 = 2131689475;
	public static int menu_7f0f0004 = 2131689476;
	public static int menu_7f0f0006 = 2131689478;
	public static int menu_7f0f0007 = 2131689479;

	// names the code uses
	public static int billingMenu = menu_7f0f0001;
	public static int gameList = menu_7f0f0002;
	public static int menu_downloading_list = menu_7f0f0003;
	public static int menu_game_detail = menu_7f0f0004;
	public static int menu_home = menu_7f0f0006;
	public static int menu_other_console = menu_7f0f0007;
	// /names
}
