package galvotra;

import base.FunctionBase;

/**
 * Declares no methods; it exists only as a FunctionBase subtype.
 */
public interface LayoutSlotLambda extends FunctionBase {}
