/*
 * Static index shared by every user of the class, with a LOCK object to synchronize on.
 */
package app.tracking;

public abstract class SyncCounters {

    public static int index;
    public static final Object LOCK = new Object();

}
