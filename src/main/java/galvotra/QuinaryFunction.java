/*
 * Five-argument Object function type whose single method is apply5, not invoke.
 */
package galvotra;

import kotlin.Function;

public interface QuinaryFunction extends Function {
    Object apply5(Object p1, Object p2, Object p3, Object p4, Object p5);
}
