/*
 * Binds one RomEntry to a list item layout: box art, title, system, alternate name, description
 * and developer text. Changes are recorded as bits in dirtyFlags under the instance lock, and l()
 * later takes and clears those bits and writes the model's values into the views. The constructor
 * pulls the views from a ten-slot array, clears their tags and calls invalidateAll(), so the first
 * l() pass writes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.h_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import adapters.TextBindingAdapter;
import app.resources.ViewIds;
import unnamed.BR;
import unnamed.BoxArtLoader;
import unnamed.RomEntry;

public class ItemSettingsAltBinding extends ApplicationBinding {

    /**
     * Maps three layout ids to slots 7, 8 and 9 of that array, which the constructor hands to the
     * superclass as two ChipGroups and a MaterialButton.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout view;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView detailView;
    public final TextView summaryView;
    // Bit 0: model changed; bit 1: full rebind requested.
    public long dirtyFlags;

    /**
     * True while any dirty bit is set; it reads under the same lock that setModel and l() use.
     */
    @Override
    public boolean v() {
        synchronized (this) {
            if (dirtyFlags != 0x0) return true;
            else return false;
        }
    }

    /**
     * Replaces the flags with bit 1 rather than ORing, which is harmless because l() masks with
     * 0x03 and treats either bit alike.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x02;
        }
        F();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.button_select, 7);
        sViewsWithIds.put(ViewIds.button_show, 8);
        sViewsWithIds.put(ViewIds.manage, 9);
    }

    public ItemSettingsAltBinding(f_2 dbComponent, View view) {
        this(dbComponent, view, h_2.B(dbComponent, view, 10, null, sViewsWithIds));
    }

    @Override
    public void setModel(RomEntry model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x01;
        }
        a(BR.model);
        super.F();
    }

    @Override
    public void l() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means a setModel arriving during this
            // pass sets a fresh bit instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        RomEntry model = this.model;
        String altName = null;
        String imagePath = null;
        String coreName = null;
        String country = null;
        String detail = null;

        if ((dirtyFlags & 0x03) != 0) {
            if (model != null) {
                title = model.getTitle();
                altName = model.getAlternateName();
                imagePath = model.getLabel();
                country = model.getDeveloper();
                coreName = model.getSystem();
                detail = model.getDescription();
            }
        }

        // Example: after setModel the flags are 0x01, and 0x01 & 0x03 is 1, so all six views are
        // written; with a null model each one is given null.
        if (((dirtyFlags & 0x03) != 0)) {
            BoxArtLoader.loadBoxArt(this.imageView, imagePath, title, coreName);
            TextBindingAdapter.setText(this.titleText, title);
            TextBindingAdapter.setText(this.labelView, coreName);
            TextBindingAdapter.setText(this.valueView, altName);
            TextBindingAdapter.setText(this.detailView, detail);
            TextBindingAdapter.setText(this.summaryView, country);
        }
    }

    public ItemSettingsAltBinding(f_2 dbComponent, View view, Object[] objects) {
        super(dbComponent, view, 0, (ChipGroup) objects[7], (ChipGroup) objects[8], (AppCompatImageView) objects[1], (MaterialButton) objects[9], (AppCompatTextView) objects[2]);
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
        L(view);
        invalidateAll();
    }
}
