/*
 * Binds the billing screen layout to a fixed set of views and has no binding variables. The static
 * id table and the slot count decide which view lands in which array slot. The constructor hands
 * 14 of those views to the parent, keeps the root for itself, clears tags and queues a first
 * rebind. The dirty-flag methods only track whether a rebind is pending, and because
 * executeBindings sets no view values, a rebind just resets the flag to zero.
 */
package com.renvelia.video_game_pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ids.ViewIds;

public class AbcArpActivityBillingBindingImpl extends AbcArpActivityBillingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 2 through 14 are filled by
        // id; slot 0 holds the root, and slot 1 does not appear in this table.
        SparseIntArray b = new android.util.SparseIntArray();
        b.put(ViewIds.toolbar, 2);
        b.put(ViewIds.billing_title, 3);
        b.put(ViewIds.billing_image, 4);
        b.put(ViewIds.billing_subtitle, 5);
        b.put(ViewIds.billing_description, 6);
        b.put(ViewIds.billing_layout, 7);
        b.put(ViewIds.billing_caption, 8);
        b.put(ViewIds.billing_button, 9);
        b.put(ViewIds.billing_note, 10);
        b.put(ViewIds.billing_footer, 11);
        b.put(ViewIds.billing_primary_button, 12);
        b.put(ViewIds.billing_info, 13);
        b.put(ViewIds.billing_secondary_button, 14);
        sViewsWithIds = b;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AbcArpActivityBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 15 must exceed the highest index in sViewsWithIds, which is 14.
        // Raising a mapped index without raising this count would place a view outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public AbcArpActivityBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent constructor's parameter order, not in slot order. For
        // example, slot 7 is passed first, cast to a LinearLayout, and slot 1 comes eleventh, cast
        // to an AppBarLayout.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[2]
            );
        this.adView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its field initializer, which runs after the parent
        // constructor returns and before this body. invalidateAll then replaces that value with
        // 0x1 and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this stays true from construction or
            // invalidateAll until executeBindings clears the flags under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
