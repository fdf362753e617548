/*
 * Empty interface over Kotlin Function that declares no methods of its own.
 */
package galvotra;

import kotlin.Function;

public interface GestureSlotLambda extends Function {}
