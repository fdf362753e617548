/*
 * Empty marker type that extends Kotlin Function and adds no methods.
 */
package galvotra;

import kotlin.Function;

public interface OverlaySlotLambda extends Function {}
