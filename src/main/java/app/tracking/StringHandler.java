/*
 * Callback that takes a single string value.
 */
package app.tracking;

public interface StringHandler {

    void handle(String value);
}
