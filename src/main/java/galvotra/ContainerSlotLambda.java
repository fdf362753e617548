/*
 * Empty marker interface that extends Kotlin Function and declares no methods.
 */
package galvotra;

import kotlin.Function;

public interface ContainerSlotLambda extends Function {}
