package galvotra;

import base.FunctionBase;

/**
 * Marker type with no declared methods, only a FunctionBase subtype.
 */
public interface ContainerSlotLambda extends FunctionBase {}
