/*
 * A single-method contract that maps one Object to another Object.
 */
package unnamed;

public interface Transformer {
    Object apply(Object x);
}
