package galvotra;

import base.FunctionBase;

/**
 * Marker type with no methods; it shares only the FunctionBase supertype.
 */
public interface ContentSlotLambda extends FunctionBase {}
