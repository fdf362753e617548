/*
 * Single-method listener that is told when an operation has finished.
 */
package unnamed;

public interface Callback {
    void onComplete();
}
