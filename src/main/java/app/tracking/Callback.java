/*
 * Callback with no arguments and no result, invoked through run.
 */
package app.tracking;

public interface Callback {

    void run();
}
