package galvotra;

import kotlin.Function;

/**
 * Marker interface with an empty body that only extends Function.
 */
public interface ItemSlotLambda extends Function {}
