package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the view references shared by the layout binding; every field is final and set once in the
 * constructor.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {

    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;
    public final AppBarLayout appBarLayout;
    public final LinearLayout linearLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatTextView textView6;
    public final AppCompatTextView textView7;
    public final AppCompatTextView textView8;
    public final AppCompatTextView textView9;
    public final AppCompatTextView textView10;
    public final AppCompatTextView textView11;
    public final View dividerView;

    /**
     * The parameter order differs from the field declaration order. For example, linearLayout
     * comes first and appBarLayout late, so subclasses must pass views by this parameter list, not
     * by the field list. super() has to run first; localFieldCount goes straight to
     * ViewDataBinding.
     */
    public LayoutBindingBase(
        Object bindingComponent, View root, int localFieldCount,
        LinearLayout linearLayout, MaterialButton button1, AppCompatTextView textView1,
        AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
        AppCompatTextView textView5, MaterialButton button2, AppCompatTextView textView6,
        AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9,
        AppCompatTextView textView10, AppCompatTextView textView11, MaterialButton button3,
        MaterialButton button4, MaterialButton button5, AppBarLayout appBarLayout,
        AppCompatImageView imageView, View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.button1 = button1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.button2 = button2;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.appBarLayout = appBarLayout;
        this.imageView = imageView;
        this.dividerView = dividerView;
    }
}
