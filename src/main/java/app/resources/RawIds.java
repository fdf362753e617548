/*
 * Holds one raw resource id, raw_7f100004, with no named alias.
 */
package app.resources;

public abstract class RawIds {
	public static int raw_7f100004 = 2131755012;
}
