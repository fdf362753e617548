/*
 * Overrides chained methods of the Glide request builder base so that they return
 * GlideRequestBuilder, and a chain started by GlideRequestManager keeps this type without casts at
 * call sites. Every override passes its arguments to the base unchanged and casts the result; none
 * adds behavior. Each cast holds only while the base returns this object or another
 * GlideRequestBuilder, and otherwise throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import b2.d_2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.b_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import d2.a_2;

public class GlideRequestBuilder extends com.bumptech.glide.g implements Cloneable {
    /**
     * GlideRequestManager.k creates these, passing fields a and b of its base and itself as the
     * request manager.
     */
    public GlideRequestBuilder(b_2 glide, com.bumptech.glide.h_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Typed copy, so code that clones a partly built chain keeps the GlideRequestBuilder methods.
     */
    @Override
    public GlideRequestBuilder clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder d(Class resourceClass) {
        return (GlideRequestBuilder) super.d(resourceClass);
    }

    @Override
    public GlideRequestBuilder e(a_2 strategy) {
        return (GlideRequestBuilder) super.e(strategy);
    }

    @Override
    public GlideRequestBuilder f(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.f(strategy);
    }

    @Override
    public GlideRequestBuilder u0(Object model) {
        return (GlideRequestBuilder) super.u0(model);
    }

    @Override
    public GlideRequestBuilder v0(String model) {
        return (GlideRequestBuilder) super.v0(model);
    }

    @Override
    public GlideRequestBuilder L() {
        return (GlideRequestBuilder) super.L();
    }

    @Override
    public GlideRequestBuilder M() {
        return (GlideRequestBuilder) super.M();
    }

    @Override
    public GlideRequestBuilder N() {
        return (GlideRequestBuilder) super.N();
    }

    @Override
    public GlideRequestBuilder O() {
        return (GlideRequestBuilder) super.O();
    }

    @Override
    public GlideRequestBuilder R(int width, int height) {
        return (GlideRequestBuilder) super.R(width, height);
    }

    @Override
    public GlideRequestBuilder S(int resourceId) {
        return (GlideRequestBuilder) super.S(resourceId);
    }

    @Override
    public GlideRequestBuilder T(Priority priority) {
        return (GlideRequestBuilder) super.T(priority);
    }

    @Override
    public GlideRequestBuilder X(d_2 option, Object value) {
        return (GlideRequestBuilder) super.X(option, value);
    }

    @Override
    public GlideRequestBuilder Y(b2.b_2 key) {
        return (GlideRequestBuilder) super.Y(key);
    }

    @Override
    public GlideRequestBuilder Z(float value) {
        return (GlideRequestBuilder) super.Z(value);
    }

    @Override
    public GlideRequestBuilder a0(boolean flag) {
        return (GlideRequestBuilder) super.a0(flag);
    }

    @Override
    public GlideRequestBuilder b0(b2.h_2 transformation) {
        return (GlideRequestBuilder) super.b0(transformation);
    }

    @Override
    public GlideRequestBuilder g0(boolean flag) {
        return (GlideRequestBuilder) super.g0(flag);
    }

    @Override
    public GlideRequestBuilder h0(r2.b_2 listener) {
        return (GlideRequestBuilder) super.h0(listener);
    }

    /**
     * Accepts any base options object, not only GlideRequestOptions; the wrapping into that type
     * happens in GlideRequestManager.w, not here.
     */
    @Override
    public GlideRequestBuilder a(com.bumptech.glide.request.a_2 options) {
        return (GlideRequestBuilder) super.a(options);
    }
}
