/*
 * Abstract data-binding holder for a searchable list layout. After handing the root and variable
 * count to ViewDataBinding, the constructor fixes the app bar, list, search view and toolbar in
 * final fields, which subclasses must supply already resolved.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the app bar, list, search view and toolbar of a searchable list layout. Subclasses supply
 * the views.
 */
abstract public class SearchAppBarListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    /**
     * Typed only as View, so toolbar methods need a cast.
     */
    @NonNull
    public final android.view.View toolbar;

    public SearchAppBarListBinding(Object bindingComponent, View view, int dynamicLayoutVariableCount,
            com.google.android.material.appbar.AppBarLayout appBar,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.appcompat.widget.SearchView searchView,
            android.view.View toolbar
        ) {
        super(bindingComponent, view, dynamicLayoutVariableCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
}
