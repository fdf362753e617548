/*
 * Six-argument function type over Object that returns Object through invoke.
 */
package galvotra;

import kotlin.Function;

public interface SenaryFunction extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
