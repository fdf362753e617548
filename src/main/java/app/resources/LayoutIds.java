package app.resources;

/**
 * The name suffix is the value in hex, e.g. 0x7f0d000b = 2131558411. Gaps such as 0x7f0d000f have
 * no field.
 */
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
	public static int layout_7f0d0021 = 2131558433;
}
