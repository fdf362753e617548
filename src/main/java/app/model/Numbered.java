/*
 * Contract for types that expose an int through getNumber.
 */
package app.model;

public interface Numbered {
    int getNumber();
}
