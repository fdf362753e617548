/*
 * Kotlin Function subtype that declares nothing of its own.
 */
package galvotra;

import kotlin.Function;

public interface TrailingSlotLambda extends Function {}
