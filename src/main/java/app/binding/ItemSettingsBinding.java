/*
 * Binds one RomEntry to a list item layout through the data binding library: box art, title,
 * system, alternate name, description and developer. setModel and invalidateAll set bits in
 * dirtyFlags under the instance lock and call requestRebind(); executeBindings() later takes and
 * clears those bits and writes the model's values into the views. Only the model variable is
 * accepted, and no observable fields are tracked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.resources.ViewIds;
import unnamed.BR;
import unnamed.BoxArtLoader;
import unnamed.RomEntry;

public class ItemSettingsBinding extends ChipButtonBinding {

    /**
     * ViewDataBinding.mapBindings places the views with these three ids at slots 7, 8 and 9 of the
     * ten-slot array; the constructor passes them to ChipButtonBinding as two ChipGroups and a
     * MaterialButton.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout view;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView detailView;
    public final TextView summaryView;
    // Bit 0: model changed; bit 1: full rebind requested.
    public long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0) return true;
            else return false;
        }
    }

    /**
     * Sets the flags to exactly 0x02, dropping any pending bit 0, which is harmless because the
     * 0x03 mask in executeBindings() covers both bits.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x02;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.button_select, 7);
        sViewsWithIds.put(ViewIds.button_show, 8);
        sViewsWithIds.put(ViewIds.manage, 9);
    }

    public ItemSettingsBinding(DataBindingComponent dbComponent, View view) {
        this(dbComponent, view, ViewDataBinding.mapBindings(dbComponent, view, 10, null, sViewsWithIds));
    }

    @Override
    public void setModel(RomEntry model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x01;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags inside the lock before binding means a setModel during this pass
            // sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        RomEntry model = this.model;
        String altName = null;
        String path = null;
        String coreName = null;
        String country = null;
        String detail = null;

        if ((dirtyFlags & 0x03) != 0) {
            if (model != null) {
                title = model.getTitle();
                altName = model.getAlternateName();
                path = model.getLabel();
                country = model.getDeveloper();
                coreName = model.getSystem();
                detail = model.getDescription();
            }
        }

        // Example: after setModel the flags are 0x01, and 0x01 & 0x03 is 1, so all six views are
        // rewritten; a null model leaves every string null, so each TextView gets null text.
        if (((dirtyFlags & 0x03) != 0)) {
            BoxArtLoader.loadBoxArt(this.imageView, path, title, coreName);
            this.titleText.setText(title);
            this.labelView.setText(coreName);
            this.valueView.setText(altName);
            this.detailView.setText(detail);
            this.summaryView.setText(country);
        }
    }

    public ItemSettingsBinding(DataBindingComponent dbComponent, View view, Object[] objects) {
        super(dbComponent, view, 0, (ChipGroup) objects[7], (ChipGroup) objects[8], (AppCompatImageView) objects[1], (MaterialButton) objects[9], (AppCompatTextView) objects[2]);
        // Overwritten with 0x02 by invalidateAll() at the end of the constructor; either value
        // makes hasPendingBindings() true.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.view = (ConstraintLayout) objects[0];
        this.view.setTag(null);
        this.labelView = (TextView) objects[3];
        this.labelView.setTag(null);
        this.valueView = (TextView) objects[4];
        this.valueView.setTag(null);
        this.detailView = (TextView) objects[5];
        this.detailView.setTag(null);
        this.summaryView = (TextView) objects[6];
        this.summaryView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.model is rejected with false and leaves the binding unchanged; a
        // non-null value of another type fails the cast.
        if (variableId != unnamed.BR.model) return false;
        setModel((RomEntry) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
