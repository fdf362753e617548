package galvotra;

import base.FunctionBase;

/**
 * Method-free marker interface; only FunctionBase is inherited through it.
 */
public interface ThemeSlotLambda extends FunctionBase {}
