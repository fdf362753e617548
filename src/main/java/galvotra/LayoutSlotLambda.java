/*
 * Marker interface extending Kotlin Function with an empty body.
 */
package galvotra;

import kotlin.Function;

public interface LayoutSlotLambda extends Function {}
