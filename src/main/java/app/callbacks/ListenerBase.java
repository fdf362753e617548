/*
 * Marker interface that adds no methods to ListenerBase2.
 */
package app.callbacks;

public interface ListenerBase extends ListenerBase2 {


}
