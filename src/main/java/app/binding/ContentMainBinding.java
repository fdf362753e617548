/*
 * Binds a layout that has no data variables. The static table gives each view id a slot in the
 * array that mapBindings fills, and the three-argument constructor passes those slots to
 * LayoutBindingBase in its parameter order. Slots 0 and 1 have no entry in the table and are read
 * as the root ConstraintLayout and the AppBarLayout. Rebinding only clears dirtyFlags, because no
 * view takes a bound value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public class ContentMainBinding extends LayoutBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 2 to 20, and each id appears once, so every listed view lands in its own
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.textView4, 3);
        sViewsWithIds.put(ViewIds.imageView, 4);
        sViewsWithIds.put(ViewIds.textView5, 5);
        sViewsWithIds.put(ViewIds.textView3, 6);
        sViewsWithIds.put(ViewIds.linearLayout, 7);
        sViewsWithIds.put(ViewIds.textView1, 8);
        sViewsWithIds.put(ViewIds.textView2, 9);
        sViewsWithIds.put(ViewIds.button1, 10);
        sViewsWithIds.put(ViewIds.textView6, 11);
        sViewsWithIds.put(ViewIds.textView7, 12);
        sViewsWithIds.put(ViewIds.button3, 13);
        sViewsWithIds.put(ViewIds.textView8, 14);
        sViewsWithIds.put(ViewIds.textView9, 15);
        sViewsWithIds.put(ViewIds.button4, 16);
        sViewsWithIds.put(ViewIds.textView10, 17);
        sViewsWithIds.put(ViewIds.textView11, 18);
        sViewsWithIds.put(ViewIds.button5, 19);
        sViewsWithIds.put(ViewIds.button2, 20);
    }

    // views
    public final ConstraintLayout rootLayout;

    public ContentMainBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the array size: one more than the highest slot, 20 (button2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    public ContentMainBinding(
        DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments follow LayoutBindingBase's parameter list, not slot order: slot 7 becomes
        // offersLayout, slot 10 becomes buyInAppButton and slot 20 becomes restoreButton.
        // localFieldCount is 0 because nothing is observed.
        super(
            bindingComponent,
            root,
            0,
            (LinearLayout) bindings[7],
            (MaterialButton) bindings[10],
            (AppCompatTextView) bindings[8],
            (AppCompatTextView) bindings[9],
            (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[5],
            (MaterialButton) bindings[20],
            (AppCompatTextView) bindings[11],
            (AppCompatTextView) bindings[12],
            (AppCompatTextView) bindings[14],
            (AppCompatTextView) bindings[15],
            (AppCompatTextView) bindings[17],
            (AppCompatTextView) bindings[18],
            (MaterialButton) bindings[13],
            (MaterialButton) bindings[16],
            (MaterialButton) bindings[19],
            (AppBarLayout) bindings[1],
            (AppCompatImageView) bindings[4],
            (View) bindings[2]);
        // appBarLayout and rootLayout are the two views taken by slot rather than by id, and their
        // tags are cleared once they are mapped.
        appBarLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit and asks ViewDataBinding to schedule a rebind; the constructor
     * relies on this call to replace the all-ones initial value with 1.
     */
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    /**
     * Clears the dirty flags; this layout has no bound variables.
     */
    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0L; }
    }

    /**
     * Returns whether any dirty flags are set.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that executeBindings() and invalidateAll use to write them.
        synchronized(this) { if (dirtyFlags == 0) return false; }
        return true;
    }

    /**
     * Starts with all 64 bits set, so hasPendingBindings() reports pending work even before invalidateAll runs. The
     * constructor then narrows the flags to 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts no variable id, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
