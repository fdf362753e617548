package galvotra;

import base.FunctionBase;

/**
 * Marker type without methods; it adds nothing beyond FunctionBase itself.
 */
public interface ScopedContentLambda extends FunctionBase {}
