/*
 * Public static scratch fields and a lock object. The fields are global, so concurrent users must
 * synchronize on lock to keep them consistent.
 */
package app.tracking;

public abstract class SharedState
{
    public static int index;
    public static char firstChar;
    public static char secondChar;
    public static int length;
    public static int offset;
    public static int step;
    public static int round;
    public static final Object lock = new Object();
}
