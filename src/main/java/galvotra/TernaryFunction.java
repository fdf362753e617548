/*
 * Three-argument function type over Object that returns Object through invoke.
 */
package galvotra;

import kotlin.Function;

public interface TernaryFunction extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
