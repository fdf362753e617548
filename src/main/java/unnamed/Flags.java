/*
 * Two mutable static booleans shared process-wide, starting false and true.
 */
package unnamed;

public abstract class Flags {
    public static boolean enabled = false;
    public static boolean defaultEnabled = true;
}
