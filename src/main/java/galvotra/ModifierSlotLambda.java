/*
 * Kotlin Function subtype that declares nothing further, used only as a marker.
 */
package galvotra;

import kotlin.Function;

public interface ModifierSlotLambda extends Function {}
