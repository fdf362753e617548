/*
 * Concrete binding for an app-bar list layout that has no data variables. It maps the layout's
 * views into a five-slot array, hands four of them to AppBarRecyclerBinding and keeps the root
 * ConstraintLayout itself. The dirty flag exists only so the data-binding runtime sees a bind as
 * pending and then done; executeBindings never writes to a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AppBarTextListBinding extends AppBarRecyclerBinding {
    /**
     * Maps view ids to array slots for mapBindings: the toolbar to 2, the list to 3 and the title
     * to 4. Slots 0 and 1 (root layout and app bar) are not listed, so they come from the layout's
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.resources.ViewIds.toolbar, 2);
        sViewsWithIds.put(app.resources.ViewIds.text_list, 3);
        sViewsWithIds.put(app.resources.ViewIds.title_text, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public AppBarTextListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 has to exceed the highest slot index in use, which is 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public AppBarTextListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then links
        // the root view to this binding.
        this.appBar.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a bind as pending, and 0x1 is the only bit this class ever
            // sets.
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
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x1 before
     * any bind can run.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
