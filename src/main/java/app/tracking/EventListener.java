/*
 * Receives each event as a single string through onEvent.
 */
package app.tracking;

public interface EventListener {
    void onEvent(String event);
}
