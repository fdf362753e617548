/*
 * Abstract binding holding a title text and a list; the constructor forwards the root and variable
 * count to ViewDataBinding and stores both supplied views in final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class TextListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public TextListBinding(Object bindingComponent, View view, int dynamicLayoutVariableCount,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, view, dynamicLayoutVariableCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
