/*
 * Zero-argument function type that returns Object through invoke and extends Kotlin Function.
 */
package galvotra;

import kotlin.Function;

public interface NullaryFunction extends Function {
    Object invoke();
}
