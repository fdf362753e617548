package galvotra;

import base.FunctionBase;

/**
 * Empty marker interface; any behaviour comes from FunctionBase alone.
 */
public interface EventSlotLambda extends FunctionBase {}
