/*
 * No-argument, no-result action, run through run().
 */
package app.tracking;

public interface VoidAction {

    void run();
}
