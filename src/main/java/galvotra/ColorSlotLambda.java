package galvotra;

import base.FunctionBase;

/**
 * Marker interface declaring no methods; callers rely only on FunctionBase.
 */
public interface ColorSlotLambda extends FunctionBase {}
