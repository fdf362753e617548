/*
 * Holds the views of a layout with buttons, text views, an image, an app bar and a toolbar view,
 * each as a final field set once by the constructor. ContentMainBinding supplies them from its
 * binding array, and this class keeps no other state and binds no values.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class LayoutBindingBase extends ViewDataBinding {

    /**
     * ContentMainBinding fills buyInAppButton from button1 (slot 10) and restoreButton from
     * button2 (slot 20).
     */
    public final MaterialButton buyInAppButton;
    public final MaterialButton restoreButton;
    public final MaterialButton buyYearlyButton;
    public final MaterialButton buyMonthlyButton;
    public final MaterialButton buyWeeklyButton;
    /**
     * ContentMainBinding fills this from slot 1, which is outside its id table, and clears its
     * tag.
     */
    public final AppBarLayout appBarLayout;
    public final LinearLayout offersLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView1;
    public final AppCompatTextView inAppPriceText;
    /**
     * Despite the name this is a text view; ContentMainBinding fills it from ViewIds.textView3 at
     * slot 6.
     */
    public final AppCompatTextView premiumLayout;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatTextView textView6;
    public final AppCompatTextView yearlyPriceText;
    public final AppCompatTextView textView8;
    public final AppCompatTextView monthlyPriceText;
    public final AppCompatTextView textView10;
    public final AppCompatTextView weeklyPriceText;
    /**
     * Typed as a plain View; ContentMainBinding passes the view mapped from ViewIds.toolbar at
     * slot 2.
     */
    public final View toolbar;

    /**
     * The parameter order differs from the field declaration order. For example, offersLayout
     * comes first and appBarLayout late, so subclasses must pass views by this parameter list, not
     * by the field list. super() has to run first; localFieldCount goes straight to
     * ViewDataBinding.
     */
    public LayoutBindingBase(
        Object bindingComponent, View root, int localFieldCount,
        LinearLayout offersLayout, MaterialButton buyInAppButton, AppCompatTextView textView1,
        AppCompatTextView inAppPriceText, AppCompatTextView premiumLayout, AppCompatTextView textView4,
        AppCompatTextView textView5, MaterialButton restoreButton, AppCompatTextView textView6,
        AppCompatTextView yearlyPriceText, AppCompatTextView textView8, AppCompatTextView monthlyPriceText,
        AppCompatTextView textView10, AppCompatTextView weeklyPriceText, MaterialButton buyYearlyButton,
        MaterialButton buyMonthlyButton, MaterialButton buyWeeklyButton, AppBarLayout appBarLayout,
        AppCompatImageView imageView, View toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        // Every argument is stored as given, with no null check, so a null argument leaves its
        // field null.
        this.offersLayout = offersLayout;
        this.buyInAppButton = buyInAppButton;
        this.textView1 = textView1;
        this.inAppPriceText = inAppPriceText;
        this.premiumLayout = premiumLayout;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.restoreButton = restoreButton;
        this.textView6 = textView6;
        this.yearlyPriceText = yearlyPriceText;
        this.textView8 = textView8;
        this.monthlyPriceText = monthlyPriceText;
        this.textView10 = textView10;
        this.weeklyPriceText = weeklyPriceText;
        this.buyYearlyButton = buyYearlyButton;
        this.buyMonthlyButton = buyMonthlyButton;
        this.buyWeeklyButton = buyWeeklyButton;
        this.appBarLayout = appBarLayout;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }
}
