package galvotra;

import base.FunctionBase;

/**
 * Marker interface with no methods of its own beyond FunctionBase.
 */
public interface ModifierSlotLambda extends FunctionBase {}
