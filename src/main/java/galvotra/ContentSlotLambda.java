/*
 * Marker interface with no members beyond what Kotlin Function supplies.
 */
package galvotra;

import kotlin.Function;

public interface ContentSlotLambda extends Function {}
