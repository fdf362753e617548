package galvotra;

import base.FunctionBase;

/**
 * Empty interface; implementers gain no methods beyond FunctionBase.
 */
public interface GestureSlotLambda extends FunctionBase {}
