package galvotra;

import base.FunctionBase;

/**
 * Marker interface with an empty body that only extends FunctionBase.
 */
public interface ItemSlotLambda extends FunctionBase {}
