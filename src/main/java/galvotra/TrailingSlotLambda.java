package galvotra;

import base.FunctionBase;

public interface TrailingSlotLambda extends FunctionBase {}
