/*
 * Marker interface that adds no methods beyond those of BaseCallback.
 */
package app.callbacks;

public interface ListenerBase2 extends BaseCallback {
}
