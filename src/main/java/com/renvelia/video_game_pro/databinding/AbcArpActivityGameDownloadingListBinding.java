/*
 * Holds the four views of the downloading list screen: an app bar, a title, a RecyclerView and an
 * empty view. It has no bindable variables. A subclass supplies these views in the constructor's
 * parameter order.
 */
package com.renvelia.video_game_pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbcArpActivityGameDownloadingListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View emptyView;

    public AbcArpActivityGameDownloadingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , AppCompatTextView titleText
        , RecyclerView recyclerView
        , View emptyView
    ) {
        // Each view is assigned once, after the parent has received the binding component, the
        // root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
