/*
 * Makes a Glide request manager hand out GlideRequestBuilder chains: k builds them directly, and
 * the other typed overrides cast what the base returns.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.b_2;

import o2.e_2;

public class GlideRequestManager extends com.bumptech.glide.h_2 {

    public GlideRequestManager(b_2 game, e_2 commonRomsBar, o2.h_2 gameAdapter, Context context) {
        super(game, commonRomsBar, gameAdapter, context);
    }

    /**
     * Every builder made here shares this manager and fields a and b of the base.
     */
    @Override
    public GlideRequestBuilder k(Class resourceClass) {
        return new GlideRequestBuilder(a, this, resourceClass, b);
    }

    /**
     * Each cast here succeeds only if the base returns a GlideRequestBuilder, the type that k
     * produces.
     */
    @Override
    public GlideRequestBuilder l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public GlideRequestBuilder m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public GlideRequestBuilder r(String string) {
        return (GlideRequestBuilder) super.r(string);
    }

    // Wraps foreign options so that stored options are always GlideRequestOptions.
    @Override
    public void w(r2.c options) {
        if (options instanceof GlideRequestOptions) {
            super.w(options);
        } else {
            super.w(new GlideRequestOptions().a(options));
        }
    }
}
