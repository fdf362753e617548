/*
 * Maps a layout id to the binding object for that layout. getDataBinder compares the id against
 * each data-bound layout in turn and builds the matching binding over the given root view. Any
 * other layout gives null. The lookups for several root views, for tags and for variable names are
 * minimal.
 */
package androidx.databinding;

import android.view.View;

import app.binding.AppBarTextListBinding;
import app.binding.ChipProgressContentBinding;
import app.binding.ContentMainBinding;
import app.binding.DetailBinding;
import app.binding.ItemSettingsBinding;
import app.binding.LinearAppBarListContentBinding;
import app.binding.ListWithAppBarBinding;
import app.binding.SearchAppBarBinding;
import app.resources.LayoutIds;

/**
 * The layout-to-binding map that the data-binding compiler generates for an app (DataBindingUtil
 * loads it by this name): each data-bound layout gives its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The checks run from top to bottom and return at the first match. For example, the id of
        // activity_search gives a SearchAppBarBinding over the view.
        if (layoutId == LayoutIds.activity_game_detail) return new DetailBinding(component, view);
        if (layoutId == LayoutIds.activityBilling) return new ContentMainBinding(component, view);
        if (layoutId == LayoutIds.activity_downloading_list) return new AppBarTextListBinding(component, view);
        if (layoutId == LayoutIds.linearAppBarList) return new LinearAppBarListContentBinding(component, view);
        if (layoutId == LayoutIds.activity_favorite) return new ListWithAppBarBinding(component, view);
        if (layoutId == LayoutIds.activity_search) return new SearchAppBarBinding(component, view);
        if (layoutId == LayoutIds.chip_progress_item) return new ChipProgressContentBinding(component, view);
        if (layoutId == LayoutIds.chip_button_item) return new ItemSettingsBinding(component, view);
        // Null means this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag gives 0, so no layout is found by tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only the model id (1 in BR) has a name; any other id, including _all (0), gives null.
        return id == unnamed.BR.model ? "model" : null;
    }
}
