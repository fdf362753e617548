package galvotra;

import base.FunctionBase;

/**
 * Five arguments; the method is apply5, not named invoke.
 */
public interface QuinaryFunction extends FunctionBase {
    Object apply5(Object p1, Object p2, Object p3, Object p4, Object p5);
}
