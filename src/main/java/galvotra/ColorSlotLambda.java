/*
 * Marker type with no methods of its own, extending Kotlin Function.
 */
package galvotra;

import kotlin.Function;

public interface ColorSlotLambda extends Function {}
