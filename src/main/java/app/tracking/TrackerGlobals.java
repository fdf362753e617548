/*
 * Holds shared static state: a character, a counter and a lock object.
 */
package app.tracking;

public abstract class TrackerGlobals {

    public static char marker;
    public static int counter;
    public static final Object lock = new Object();
}
