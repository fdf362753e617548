/*
 * Binds a RomEntry to a detail-style item layout with an icon, a title and four text lines, and
 * also holds two chip groups and a progress button it never writes to. setModel records the entry,
 * sets dirty bit 0, fires a property change and requests a rebind. invalidateAll sets bit 1.
 * executeBindings copies and zeroes the flags under the lock; if either bit was set, it loads box
 * art into the icon and routes every text through TextBindingAdapter.setText. The constructor's
 * closing invalidateAll guarantees one bind, with null values when no model has been set yet.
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

public class ChipProgressDetailBinding extends ChipProgressBinding {
    /**
     * Id-based slots are 7 to 9 for the chip groups and the progress button. Slots 0 to 6 (root,
     * icon, title and the four text views) are resolved from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.resources.ViewIds.first_chip_group, 7);
        sViewsWithIds.put(app.resources.ViewIds.second_chip_group, 8);
        sViewsWithIds.put(app.resources.ViewIds.progress_button, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;


    public ChipProgressDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 through 9, matching the largest index used in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public ChipProgressDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (com.renvelia.video_game_pro.arp004.arp001.ProgressButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.iconImage.setTag(null);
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
        // The entry is stored first, so the bind that the raised bit triggers picks it up.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }

        // Uses the app.model.BR id for the change notification.
        notifyPropertyChanged(BR.model);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the app.model.BR model id is handled, and anything else returns false. A value for
        // that id must be a RomEntry or null, or the cast throws ClassCastException.
        if (BR.model == variableId) {
            setModel((RomEntry) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 and may drop a pending 0x1, which is still covered
            // because the bind tests the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if ( mDirtyFlags != 0L
                )
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one lock step lets a concurrent setModel set its
            // bit afresh for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RomEntry model = this.model;
        // Bit 0: model changed; bit 1: full rebind requested.
        var modelChanged = (dirtyFlags & 0x3L) != 0;
        // For example, flags of 0x1 with a null model give modelChanged true and modelNotNull
        // false, so all six values are null and the views still get rewritten with nulls.
        var modelNotNull = modelChanged && model != null;
        var alternateName = modelNotNull ? model.getAlternateName() : null;
        var developer = modelNotNull ? model.getDeveloper() : null;
        var title = modelNotNull ? model.getTitle() : null;
        var label = modelNotNull ? model.getLabel() : null;
        var system = modelNotNull ? model.getSystem() : null;
        var description = modelNotNull ? model.getDescription() : null;

        if (modelChanged) {
            BoxArtLoader.loadBoxArt(iconImage, label, title, system);
            // Text goes through TextBindingAdapter.setText rather than the view's own setText.
            // thirdText gets the description and fourthText the developer.
            TextBindingAdapter.setText(titleText, title);
            TextBindingAdapter.setText(firstText, system);
            TextBindingAdapter.setText(secondText, alternateName);
            TextBindingAdapter.setText(thirdText, description);
            TextBindingAdapter.setText(fourthText, developer);
        }
    }

    /**
     * Starts all ones until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
