/*
 * Four-argument Object function type whose single method is apply4, not invoke.
 */
package galvotra;

import kotlin.Function;

public interface QuaternaryFunction extends Function {
    Object apply4(Object p1, Object p2, Object p3, Object p4);
}
