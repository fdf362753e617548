/*
 * Abstract data-binding holder for a list layout whose app bar, title and list sit inside a
 * LinearLayout. The constructor forwards the root and variable count to ViewDataBinding, then
 * fixes the five supplied views in final fields, so subclasses must resolve every view before
 * calling it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class LinearAppBarListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View toolbar;

    public LinearAppBarListBinding(Object bindingComponent, View view, int dynamicLayoutVariableCount,
            android.widget.LinearLayout contentLayout,
            com.google.android.material.appbar.AppBarLayout appBar,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.view.View toolbar
        ) {
        super(bindingComponent, view, dynamicLayoutVariableCount);
        this.contentLayout = contentLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
