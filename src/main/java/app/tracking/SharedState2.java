/*
 * Static holder for a shared counter, value and lock object.
 */
package app.tracking;

public abstract class SharedState2 {
    public static int sharedCounter;
    public static int sharedValue;
    public static final Object lock = new Object();
}
