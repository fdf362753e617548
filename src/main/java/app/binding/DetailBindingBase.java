/*
 * Holds the detail screen's views as final fields, together with the current RomEntry model. A
 * subclass constructor passes each view in the parameter order shown, and each is stored unchanged
 * after ViewDataBinding is set up. Applying a new model is left to the subclass, while getModel
 * returns the field that DetailBinding's executeBindings reads.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import unnamed.RomEntry;

import com.renvelia.video_game_pro.arp004.arp001.ProgressButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DetailBindingBase extends ViewDataBinding {

    public final MaterialButton actionButton1;
    public final MaterialButton actionButton2;
    public final ProgressButton progressButton;
    public final FloatingActionButton favoriteFab;
    public final FloatingActionButton playFab;
    public final AppBarLayout appBarLayout;
    public final FrameLayout frameLayout;
    public final ChipGroup genreChips;
    public final ChipGroup tagChips;
    public final Toolbar toolbar;
    public final ConstraintLayout contentLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout topLayout;
    public final AppCompatImageView screenshotImage;
    public final AppCompatTextView headerText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView titleText;
    public final ImageView coverImage;
    public final NestedScrollView scrollView;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * This field is public and writable; assigning it directly, instead of calling setModel, sets
     * no dirty bit and schedules no rebind.
     */
    public RomEntry model;

    /**
     * Parameters are not in field order: topLayout and bottomLayout come first and the two divider
     * views come last. DetailBinding passes array slots to match this list.
     */
    public DetailBindingBase(
        Object bindingComponent, View root, int localFieldCount, LinearLayout topLayout,
        LinearLayout bottomLayout, AppBarLayout appBarLayout, FrameLayout frameLayout,

        ConstraintLayout contentLayout, ChipGroup genreChips, ChipGroup tagChips,
        FloatingActionButton favoriteFab, ProgressButton progressButton, FloatingActionButton playFab,
        ImageView coverImage, AppCompatTextView headerText, NestedScrollView scrollView,
        AppCompatImageView screenshotImage, AppCompatTextView labelText, AppCompatTextView titleText,
        MaterialButton actionButton1, Toolbar toolbar, MaterialButton actionButton2,
        View dividerTop, View dividerBottom
    ) {
        // This call must come first, and localFieldCount goes straight to ViewDataBinding;
        // DetailBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        // Each argument is stored as given, with no null check.
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.appBarLayout = appBarLayout;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.genreChips = genreChips;
        this.tagChips = tagChips;
        this.favoriteFab = favoriteFab;
        this.progressButton = progressButton;
        this.playFab = playFab;
        this.coverImage = coverImage;
        this.headerText = headerText;
        this.scrollView = scrollView;
        this.screenshotImage = screenshotImage;
        this.labelText = labelText;
        this.titleText = titleText;
        this.actionButton1 = actionButton1;
        this.toolbar = toolbar;
        this.actionButton2 = actionButton2;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Subclasses decide how a new model takes effect. DetailBinding sets a dirty bit so the next
     * executeBindings() rebinds the views.
     */
    public abstract void setModel(RomEntry model);
    /**
     * Returns the field without locking; DetailBinding.executeBindings gets the model through this
     * method.
     */
    public RomEntry getModel() { return model; }
}
