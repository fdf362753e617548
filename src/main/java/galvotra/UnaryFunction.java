/*
 * One-argument function type over Object that returns Object through invoke.
 */
package galvotra;

import kotlin.Function;

public interface UnaryFunction extends Function {
    Object invoke(Object p);
}
