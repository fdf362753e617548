/*
 * Holds one mutable static integer, starting at 1, shared process-wide.
 */
package unnamed;

public abstract class Defaults {
    public static int initialValue = 1;
}
