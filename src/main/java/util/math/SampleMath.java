/*
 * Returns sin(π/i)/(1−sin(π/i)); i = 6 gives 0.5/0.5 = 1.
 */
package util.math;

public abstract class SampleMath {

    public static final float computeStepRatio(int i) {
        float sin = (float) Math.sin(3.141592653589793d / ((double) i));
        return sin / (1.0f - sin);
    }
}
