/*
 * Static mutable index and value shared by every user of the class, with a LOCK object to
 * synchronize on.
 */
package app.tracking;

public abstract class LoopCounters {

    public static int index;
    public static int value;
    public static final Object LOCK = new Object();

}
