package galvotra;

import base.FunctionBase;

/**
 * Marker interface with no methods, extending only FunctionBase.
 */
public interface OverlaySlotLambda extends FunctionBase {}
