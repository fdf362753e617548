/*
 * Eight-argument Object function type whose method is named apply8 rather than invoke.
 */
package galvotra;

import kotlin.Function;

public interface OctaryFunction extends Function {
    Object apply8(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8);
}
