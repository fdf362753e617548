package galvotra;

import kotlin.Function;

/**
 * Declares nothing of its own; it only extends Function.
 */
public interface ValueSlotLambda extends Function {}
