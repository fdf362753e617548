/*
 * Abstract data-binding holder for a layout with an app bar, a title text, a list and a toolbar.
 * The constructor passes the root view and variable count to ViewDataBinding and then stores the
 * four views in final fields, so a subclass must resolve them before it calls super.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the app bar, title, list and toolbar of an app-bar list layout. Subclasses find these
 * views and pass them in.
 */
abstract public class AppBarRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Typed only as View, so code that needs toolbar-specific methods has to cast it.
     */
    @NonNull
    public final android.view.View toolbar;

    public AppBarRecyclerBinding(Object bindingComponent, View view, int dynamicLayoutVariableCount,
            com.google.android.material.appbar.AppBarLayout appBar,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.view.View toolbar
        ) {
        super(bindingComponent, view, dynamicLayoutVariableCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
