/*
 * Supplies GlideRequestManager instances by forwarding all four arguments unchanged to its
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.b_2;

import o2.e_2;

public final class GlideRequestManagerFactory implements com.bumptech.glide.manager.h_2.b_2 {
    @Override
    public com.bumptech.glide.h_2 a(b_2 glide, e_2 lifecycle, o2.h_2 treeNode, Context context) {
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
