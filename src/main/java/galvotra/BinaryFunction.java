/*
 * Two-argument function type over Object that returns Object through invoke and extends Kotlin
 * Function.
 */
package galvotra;

import kotlin.Function;

public interface BinaryFunction extends Function {
    Object invoke(Object p1, Object p2);
}
