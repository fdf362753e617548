/*
 * Marker type extending Kotlin Function; it adds no methods.
 */
package galvotra;

import kotlin.Function;

public interface EventSlotLambda extends Function {}
