/*
 * Linear interpolation: progress 0.25 from 0 to 8 gives 2.
 */
package util.math;

public abstract class Interpolation {

    public static final float lerp(float progress, float from, float to) {
        return ((1.0f - progress) * from) + (to * progress);
    }
}
