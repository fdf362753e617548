/*
 * Overrides option-chaining methods of the Glide options base so that they return
 * GlideRequestOptions, and chains keep this type. Each override passes its arguments to the base
 * unchanged and casts the result, which throws ClassCastException if the base returns an object of
 * another class. GlideRequestManager.w stores options only as this type, and wraps any other
 * options object in a new instance through a.
 */
package unnamed;

import b2.b_2;
import b2.d_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.a_2;

public final class GlideRequestOptions extends r2.c implements Cloneable {
    @Override
    public GlideRequestOptions a0(boolean flag) {
        return (GlideRequestOptions) super.a0(flag);
    }

    @Override
    public GlideRequestOptions b0(b2.h_2 transformation) {
        return (GlideRequestOptions) super.b0(transformation);
    }

    /**
     * The transformations array is handed to the base as it is.
     */
    @Override
    public final GlideRequestOptions f0(b2.h_2... transformations) {
        return (GlideRequestOptions) super.f0(transformations);
    }

    @Override
    public GlideRequestOptions g0(boolean flag) {
        return (GlideRequestOptions) super.g0(flag);
    }

    /**
     * GlideRequestManager.w calls this on a fresh instance with the foreign options; the cast here
     * keeps that stored result a GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions a(a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * Typed copy of these options, declared together with Cloneable.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions d(Class resourceClass) {
        return (GlideRequestOptions) super.d(resourceClass);
    }

    @Override
    public GlideRequestOptions e(d2.a_2 strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public GlideRequestOptions f(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public GlideRequestOptions L() {
        return (GlideRequestOptions) super.L();
    }

    @Override
    public GlideRequestOptions M() {
        return (GlideRequestOptions) super.M();
    }

    @Override
    public GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }

    @Override
    public GlideRequestOptions O() {
        return (GlideRequestOptions) super.O();
    }

    @Override
    public GlideRequestOptions R(int width, int height) {
        return (GlideRequestOptions) super.R(width, height);
    }

    @Override
    public GlideRequestOptions S(int resourceId) {
        return (GlideRequestOptions) super.S(resourceId);
    }

    @Override
    public GlideRequestOptions T(Priority priority) {
        return (GlideRequestOptions) super.T(priority);
    }

    @Override
    public GlideRequestOptions X(d_2 option, Object value) {
        return (GlideRequestOptions) super.X(option, value);
    }

    @Override
    public GlideRequestOptions Y(b_2 key) {
        return (GlideRequestOptions) super.Y(key);
    }

    @Override
    public GlideRequestOptions Z(float value) {
        return (GlideRequestOptions) super.Z(value);
    }
}
