package galvotra;

import base.FunctionBase;

/**
 * No methods declared; it serves purely as a FunctionBase subtype.
 */
public interface StateSlotLambda extends FunctionBase {}
