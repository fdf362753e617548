package galvotra;

import base.FunctionBase;

/**
 * Four arguments; the method is apply4, not invoke as below.
 */
public interface QuaternaryFunction extends FunctionBase {
    Object apply4(Object p1, Object p2, Object p3, Object p4);
}
