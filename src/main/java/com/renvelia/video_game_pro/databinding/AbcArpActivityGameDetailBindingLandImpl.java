/*
 * Landscape binding for the game detail screen. It does the same work as the portrait binding over
 * a layout that has no extra chip group: it uses 25 slots, maps ids to slots 10 to 24, and passes
 * null for extraChipGroup. The dirty-flag flow is the same: invalidateAll raises 0x2,
 * setGameDetail raises 0x1, and executeBindings snapshots and clears the flags. When either bit is
 * set, it reads the GameDetail once and writes text and images to eight views.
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

public class AbcArpActivityGameDetailBindingLandImpl extends AbcArpActivityGameDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Matches the portrait table up to chip_group. From divider_view on, each id sits one slot
        // lower, because extra_chip_group is missing: divider_view takes slot 15 and
        // floating_button ends at 24.
        SparseIntArray b = new android.util.SparseIntArray();
        b.put(ViewIds.background_view, 10);
        b.put(ViewIds.app_bar_layout, 11);
        b.put(ViewIds.toolbar, 12);
        b.put(ViewIds.scroll_view, 13);
        b.put(ViewIds.chip_group, 14);
        b.put(ViewIds.divider_view, 15);
        b.put(ViewIds.second_button, 16);
        b.put(ViewIds.ad_view, 17);
        b.put(ViewIds.linear_layout, 18);
        b.put(ViewIds.label_text, 19);
        b.put(ViewIds.root_layout, 20);
        b.put(ViewIds.second_floating_button, 21);
        b.put(ViewIds.progress_button, 22);
        b.put(ViewIds.material_button, 23);
        b.put(ViewIds.floating_button, 24);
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

    public AbcArpActivityGameDetailBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 slots cover indices 0 through 24. Adding an id at slot 25 would require raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public AbcArpActivityGameDetailBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are swapped compared with the portrait binding: iconImage comes from slot
        // 1 and descriptionText from slot 2. The literal null fills the extraChipGroup parameter.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[18]
            , (com.google.android.gms.ads.AdView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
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
        // Resets the tag to null on each captured view from slots 0 to 9, none of which appear in
        // the id table.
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
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that value
        // with 0x2 so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any 0x1 bit, which does no harm because the 0x3 mask
                // treats 0x2 alone as a full rebind.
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
            // Returns true only for the gameDetail id. A value for that id must be a GameDetail or
            // null, otherwise the cast throws.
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
            // Raises bit 0x1 under the lock and leaves the view work to executeBindings.
            // notifyPropertyChanged then tells observers of this binding that gameDetail changed.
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
        // Snapshots the flags and zeroes them in one locked step. A setGameDetail that runs after
        // this point marks the binding dirty again rather than being lost.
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

        // Example: calling setGameDetail on a freshly bound instance gives flags of 0x1, and 0x1 &
        // 0x3 = 1, so all six getters are read again.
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
            // The title is built from the same resource and argument order as in portrait:
            // subtitle, name, version, size. It is formatted even when every argument is null.
            titleTextString = this.titleText.getResources().getString(StringIds.name_version_size, gameDetailSubtitle, gameDetailName, gameDetailVersion, gameDetailSize);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // coverImage and iconImage receive identical arguments. The remaining setters write
            // the subtitle to descriptionText and the name, version, size and date to the four
            // held TextViews.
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
