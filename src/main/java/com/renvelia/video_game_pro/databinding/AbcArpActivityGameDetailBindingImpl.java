/*
 * Portrait binding for the game detail screen. It maps 26 view slots, hands 21 of them to the
 * parent and keeps five more as its own fields. Setting the GameDetail or invalidating everything
 * raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the
 * flags, reads each GameDetail getter once and writes the results into eight views. Either flag
 * bit causes the same full rebind, because both checks mask with 0x3.
 */
package com.renvelia.video_game_pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.GameDetail;

import adapter.ImageBindingAdapter;
import ids.BindingIds;
import ids.StringIds;
import ids.ViewIds;

public class AbcArpActivityGameDetailBindingImpl extends AbcArpActivityGameDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 10 to 25 are found by view id. Slots 0 to 9 are not in this table; the constructor
        // reads them as the root, buttonLayout, and the seven views that executeBindings fills.
        SparseIntArray b = new android.util.SparseIntArray();
        b.put(ViewIds.background_view, 10);
        b.put(ViewIds.app_bar_layout, 11);
        b.put(ViewIds.toolbar, 12);
        b.put(ViewIds.scroll_view, 13);
        b.put(ViewIds.chip_group, 14);
        b.put(ViewIds.extra_chip_group, 15);
        b.put(ViewIds.divider_view, 16);
        b.put(ViewIds.second_button, 17);
        b.put(ViewIds.ad_view, 18);
        b.put(ViewIds.linear_layout, 19);
        b.put(ViewIds.label_text, 20);
        b.put(ViewIds.root_layout, 21);
        b.put(ViewIds.second_floating_button, 22);
        b.put(ViewIds.progress_button, 23);
        b.put(ViewIds.material_button, 24);
        b.put(ViewIds.floating_button, 25);
        sViewsWithIds = b;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    public AbcArpActivityGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots cover indices 0 through 25, and 25 is the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public AbcArpActivityGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of sequence to match the parent's parameter order. For example,
        // descriptionText comes from slot 1, iconImage from slot 2 and buttonLayout from slot 7.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[19]
            , (com.google.android.gms.ads.AdView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.google.android.material.chip.ChipGroup) bindings[14]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[25]
            , (com.renvelia.video_game_pro.arp004.arp001.ProgressButton) bindings[23]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            );
        // Resets the tag to null on each captured view from slots 0 to 9, which are the slots
        // outside the id table.
        this.buttonLayout.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x2, so the first executeBindings binds every view even if
        // setGameDetail is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. No update is
                // lost, because 0x2 alone already passes the 0x3 mask and triggers the full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the gameDetail id is accepted, and any other id returns false. An object passed
            // for that id that is not a GameDetail fails the cast with a ClassCastException.
            if (BindingIds.gameDetail == variableId) {
                setGameDetail((GameDetail) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setGameDetail(@Nullable GameDetail gameDetail) {
        this.gameDetail = gameDetail;
        synchronized(this) {
            // ORs in bit 0x1 under the lock. A concurrent executeBindings then either sees the bit
            // in its snapshot or leaves it for the rebind requested below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.gameDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use. A setter that runs
        // after this point raises its bit again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameDetail gameDetail = this.gameDetail;
        java.lang.String gameDetailVersion = null;
        java.lang.String gameDetailSize = null;
        java.lang.String gameDetailSubtitle = null;
        java.lang.String gameDetailCoverImage = null;
        java.lang.String gameDetailName = null;
        java.lang.String gameDetailDate = null;
        java.lang.String titleTextString = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs. If
        // gameDetail is still null, all six strings stay null and are bound as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (gameDetail != null) {
                    // read GameDetail.version
                    gameDetailVersion = gameDetail.getVersion();
                    // read GameDetail.size
                    gameDetailSize = gameDetail.getSize();
                    // read GameDetail.subtitle
                    gameDetailSubtitle = gameDetail.getSubtitle();
                    // read GameDetail.coverImage
                    gameDetailCoverImage = gameDetail.getCoverImage();
                    // read GameDetail.name
                    gameDetailName = gameDetail.getName();
                    // read GameDetail.date
                    gameDetailDate = gameDetail.getDate();
                }
            // The title is formatted from one string resource even when gameDetail is null. The
            // arguments are passed in the order subtitle, name, version, size, which is the order
            // the resource's placeholders receive them.
            titleTextString = this.titleText.getResources().getString(StringIds.name_version_size, gameDetailSubtitle, gameDetailName, gameDetailVersion, gameDetailSize);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both image views load the same cover and are also given the subtitle and name.
            // descriptionText shows the subtitle, and the four held TextViews show the name,
            // version, size and date in that order.
            ImageBindingAdapter.loadImage(this.coverImage, gameDetailCoverImage, gameDetailSubtitle, gameDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextString);
            ImageBindingAdapter.loadImage(this.iconImage, gameDetailCoverImage, gameDetailSubtitle, gameDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, gameDetailSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, gameDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gameDetailVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, gameDetailSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, gameDetailDate);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
