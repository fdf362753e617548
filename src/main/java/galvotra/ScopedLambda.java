package galvotra;

import base.FunctionBase;

/**
 * Marker type with no methods; only FunctionBase is inherited here.
 */
public interface ScopedLambda extends FunctionBase {}
