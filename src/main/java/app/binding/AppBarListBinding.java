package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the app bar, list and toolbar of an app-bar list layout without a title. Subclasses supply
 * the views.
 */
abstract public class AppBarListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View toolbar;

    public AppBarListBinding(Object bindingComponent, View view, int dynamicLayoutVariableCount,
            com.google.android.material.appbar.AppBarLayout appBar,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.view.View toolbar
        ) {
        // Each view is stored once and never replaced.
        super(bindingComponent, view, dynamicLayoutVariableCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
