/*
 * Concrete binding for a linear app-bar list layout with no data variables. It resolves six views
 * into an array, passes five to LinearAppBarListBinding and keeps the root ConstraintLayout. The
 * dirty flag only tracks pending versus done, since executeBindings writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearAppBarListContentBinding extends LinearAppBarListBinding {
    /**
     * The toolbar maps to slot 3, the list to 4 and the title to 5. Slots 0 to 2 (root, app bar
     * and content layout) are found through the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.resources.ViewIds.toolbar, 3);
        sViewsWithIds.put(app.resources.ViewIds.content_list, 4);
        sViewsWithIds.put(app.resources.ViewIds.list_title_text, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public LinearAppBarListContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public LinearAppBarListContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[3]
        );
        // Clears the tags on the three tag-resolved views, then setRootTag links the root to this
        // binding.
        this.contentLayout.setTag(null);
        this.appBar.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; any nonzero value reports a pending bind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if ( mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at first, replaced with 0x1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
