/*
 * Binds one RomEntry to a game detail screen built on DetailBindingBase: cover and screenshot
 * images, a header summary, a title and four detail text lines. Many other views (app bar,
 * toolbar, scroll view, buttons, floating action buttons, a progress button and containers) are
 * only located and handed to the base. setModel stores the entry, raises bit 0 and requests a
 * rebind, and invalidateAll sets bit 1. executeBindings snapshots and clears the flags under the
 * lock, then builds every value from the entry and writes them all when either bit was set. The
 * constructor's invalidateAll forces one initial bind, with null values until a model arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.BR;
import unnamed.BoxArtLoader;
import unnamed.RomEntry;
import app.resources.StringIds;

public class GameDetailBinding extends DetailBindingBase {
    /**
     * Fifteen views are found by id at slots 10 to 24. Slots 0 to 9 (root, images, titles, the
     * four texts and other tagged views) come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.resources.ViewIds.first_view, 10);
        sViewsWithIds.put(app.resources.ViewIds.app_bar, 11);
        sViewsWithIds.put(app.resources.ViewIds.toolbar, 12);
        sViewsWithIds.put(app.resources.ViewIds.scroll_view, 13);
        sViewsWithIds.put(app.resources.ViewIds.first_chip_group, 14);
        sViewsWithIds.put(app.resources.ViewIds.second_view, 15);
        sViewsWithIds.put(app.resources.ViewIds.second_button, 16);
        sViewsWithIds.put(app.resources.ViewIds.frame_container, 17);
        sViewsWithIds.put(app.resources.ViewIds.linear_container, 18);
        sViewsWithIds.put(app.resources.ViewIds.detail_text, 19);
        sViewsWithIds.put(app.resources.ViewIds.constraint_container, 20);
        sViewsWithIds.put(app.resources.ViewIds.second_fab, 21);
        sViewsWithIds.put(app.resources.ViewIds.detail_progress_button, 22);
        sViewsWithIds.put(app.resources.ViewIds.first_button, 23);
        sViewsWithIds.put(app.resources.ViewIds.first_fab, 24);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * firstText to fourthText sit at slots 3 to 6 and show system, alternate name, developer and
     * description.
     */
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    public GameDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots cover indexes 0 through 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    public GameDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The argument order must match the DetailBindingBase constructor. One position receives
        // null instead of a view from the array.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.chip.ChipGroup) bindings[14]
            , null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (com.renvelia.video_game_pro.arp004.arp001.ProgressButton) bindings[22]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
        );
        // Clears the binding tags on the tagged views once they are stored; setRootTag then ties
        // the root view to this binding.
        this.contentLayout.setTag(null);
        this.coverImage.setTag(null);
        this.headerText.setTag(null);
        this.screenshotImage.setTag(null);
        this.titleText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        firstText = (TextView) bindings[3];
        firstText.setTag(null);
        secondText = (TextView) bindings[4];
        secondText.setTag(null);
        thirdText = (TextView) bindings[5];
        thirdText.setTag(null);
        fourthText = (TextView) bindings[6];
        fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the {@link RomEntry} variable on this binding.
     * @param model New value.
     */
    @Override
    public void setModel(@Nullable RomEntry model) {
        // Stored before the flag is raised, so the scheduled bind reads this entry.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks under the app.model.BR model id.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwriting the flags with 0x2 can drop a pending 0x1, but the 0x3 mask in
            // executeBindings treats both bits alike.
            mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear under one lock lets a setModel during the bind raise its bit
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RomEntry model = this.model;

        // Bit 0: model changed; bit 1: full rebind requested.
        var modelChanged = (dirtyFlags & 0x3L) != 0;
        // For example, after construction with no model the flags are 0x2, so modelChanged is
        // true, modelNotNull is false and every field value is null.
        var modelNotNull = modelChanged && model != null;
        var alternateName = modelNotNull ? model.getAlternateName() : null;
        var developer = modelNotNull ? model.getDeveloper() : null;
        var title = modelNotNull ? model.getTitle() : null;
        var label = modelNotNull ? model.getLabel() : null;
        var system = modelNotNull ? model.getSystem() : null;
        var description = modelNotNull ? model.getDescription() : null;

        // The summary is formatted from the game_summary string whenever modelChanged is true,
        // even for a null entry, in which case all four format arguments are null. Its argument
        // order is title, system, alternate name, developer.
        var summary = modelChanged
                ? headerText.getResources().getString(StringIds.game_summary, title, system, alternateName, developer) : null;

        if (modelChanged) {
            // Both coverImage and screenshotImage get box art from the same label, title and
            // system.
            BoxArtLoader.loadBoxArt(coverImage, label, title, system);
            TextBindingAdapter.setText(headerText, summary);
            BoxArtLoader.loadBoxArt(screenshotImage, label, title, system);
            TextBindingAdapter.setText(titleText, title);
            TextBindingAdapter.setText(firstText, system);
            TextBindingAdapter.setText(secondText, alternateName);
            // On this screen thirdText shows the developer and fourthText the description.
            TextBindingAdapter.setText(thirdText, developer);
            TextBindingAdapter.setText(fourthText, description);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
