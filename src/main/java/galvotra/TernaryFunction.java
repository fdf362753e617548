package galvotra;

import base.FunctionBase;

/**
 * Three-argument callable; untyped arguments must be cast by each implementer.
 */
public interface TernaryFunction extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3);
}
