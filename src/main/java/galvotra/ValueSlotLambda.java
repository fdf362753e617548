package galvotra;

import base.FunctionBase;

/**
 * Declares nothing of its own; it only extends FunctionBase.
 */
public interface ValueSlotLambda extends FunctionBase {}
