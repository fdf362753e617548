/*
 * Holds the views of the game detail screen and its single bindable value, a GameDetail.
 * Subclasses locate the views, pass them to the constructor in the parameter order below, and
 * implement setGameDetail to store the value and schedule a rebind. getGameDetail reads back
 * whatever value was last stored, including null. The portrait and landscape subclasses differ
 * only in which array slots supply each view and in whether the extra chip group exists.
 */
package com.renvelia.video_game_pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.GameDetail;

import com.renvelia.video_game_pro.arp004.arp001.ProgressButton;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbcArpActivityGameDetailBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setGameDetail, which the subclasses read when they bind text
     * and images. It may be null, and in that case every text and image binding receives null
     * values.
     */
    @Bindable
    public GameDetail gameDetail;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final AdView adView;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ChipGroup chipGroup;
    /**
     * Marked nullable because the landscape subclass passes null here, since its id table has no
     * extra chip group. Any code that uses this field must check it for null first.
     */
    @Nullable
    public final ChipGroup extraChipGroup;
    @NonNull
    public final FloatingActionButton floatingButton;
    @NonNull
    public final ProgressButton progressButton;
    @NonNull
    public final FloatingActionButton secondFloatingButton;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final MaterialButton materialButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View dividerView;

    /**
     * Assigns each view exactly once. Subclass constructors pass array slots by position into
     * these parameters, so reordering the parameters here means reordering every subclass call to
     * match. The local field count goes straight to the parent.
     */
    public AbcArpActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , AdView adView
        , LinearLayout buttonLayout
        , AppBarLayout appBarLayout
        , ConstraintLayout rootLayout
        , ChipGroup chipGroup
        , ChipGroup extraChipGroup
        , FloatingActionButton floatingButton
        , ProgressButton progressButton
        , FloatingActionButton secondFloatingButton
        , ImageView coverImage
        , AppCompatTextView titleText
        , NestedScrollView scrollView
        , AppCompatImageView iconImage
        , AppCompatTextView labelText
        , AppCompatTextView descriptionText
        , MaterialButton materialButton
        , Toolbar toolbar
        , MaterialButton secondButton
        , View backgroundView
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.adView = adView;
        this.buttonLayout = buttonLayout;
        this.appBarLayout = appBarLayout;
        this.rootLayout = rootLayout;
        this.chipGroup = chipGroup;
        this.extraChipGroup = extraChipGroup;
        this.floatingButton = floatingButton;
        this.progressButton = progressButton;
        this.secondFloatingButton = secondFloatingButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
        this.materialButton = materialButton;
        this.toolbar = toolbar;
        this.secondButton = secondButton;
        this.backgroundView = backgroundView;
        this.dividerView = dividerView;
    }
    /**
     * Implementations store the value, set a dirty bit and request a rebind rather than writing to
     * the views directly. Because of this, view updates happen later, in executeBindings.
     */
    public abstract void setGameDetail(@Nullable GameDetail gameDetail);
    @Nullable
    public GameDetail getGameDetail() {
        return gameDetail;
    }
}
