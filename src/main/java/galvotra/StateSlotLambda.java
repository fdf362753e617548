/*
 * Empty interface extending Kotlin Function and declaring no members.
 */
package galvotra;

import kotlin.Function;

public interface StateSlotLambda extends Function {}
