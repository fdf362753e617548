package galvotra;

import base.FunctionBase;

/**
 * One-argument callable; the argument and the result are untyped Objects.
 */
public interface UnaryFunction extends FunctionBase {
    Object invoke(Object p);
}
