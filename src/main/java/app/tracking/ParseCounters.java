/*
 * Static scratch fields that SessionState.decode uses while it holds LOCK.
 */
package app.tracking;

public abstract class ParseCounters {

    public static int index;
    public static int current;
    public static int shift;
    public static final Object LOCK = new Object();

}
