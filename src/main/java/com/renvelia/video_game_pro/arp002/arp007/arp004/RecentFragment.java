/*
 * Shows a paged list of recent items filtered by a console name that the home activity stores, so
 * the choice outlives this fragment's view. The filter button loads console names from the
 * database on a background thread, puts "All" first, and opens a picker dialog on the main thread.
 * Picking a different console saves it on the activity and runs a new search on the view model,
 * whose paged list feeds the adapter through an observer.
 */
package com.renvelia.video_game_pro.arp002.arp007.arp004;

import app.paging.ItemAdapter;
import app.paging.ItemListViewModel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.renvelia.video_game_pro.arp002.arp007.ARP88HomeActivity;

import java.util.List;

import unnamed.AppExecutors;
import unnamed.GameUtils;

public class RecentFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroy; showConsoleDialog and its click handler check
     * it for null before using it.
     */
    public ARP88HomeActivity homeActivity;
    public ItemListViewModel recentViewModel;

    public static RecentFragment newInstance() {
        return new RecentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast means the host must be ARP88HomeActivity; any other host throws
        // ClassCastException here.
        this.homeActivity = (ARP88HomeActivity) getActivity();
        final View view = inflater.inflate(LayoutIds.fragment_recent, container, false);

        // 创建适配器
        ItemAdapter adapter = new ItemAdapter();
        adapter.setActivity(homeActivity);

        // 创建ViewModel
        recentViewModel = new ViewModelProvider(this).get(ItemListViewModel.class);
        // Starts with the filter the activity already holds, so a recreated view shows the last
        // chosen console rather than a default.
        recentViewModel.search(homeActivity.getRecentFilter());
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // does not pile up when onCreateView runs again.
        recentViewModel.pagedList.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                submit((PagedList) o);
            }

            public void submit(PagedList pagedList) {
                adapter.submitList(pagedList);
                // Any Exception or Error from requestLayout is ignored, so the list already given
                // to the adapter stays in place.
                try {
                    view.requestLayout();
                } catch (Exception e) {
                } catch (Error e) {
                }
            }
        });

        // 查找RecyclerView并设置适配器
        RecyclerView recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setAdapter(adapter);

        // 设置filter按钮点击监听器
        View btnFilter = view.findViewById(ViewIds.filter_button);
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database read runs on the disk executor, and the dialog is posted back to
                // the main thread because Android UI must be built there.
                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<String> consoleNames = GameUtils.getDao(homeActivity).getConsoleNames();
                        final String[] strings;
                        // A null or empty result still gives a one-entry picker; for example,
                        // ["NES", "SNES"] becomes ["All", "NES", "SNES"].
                        if (consoleNames == null || consoleNames.size() <= 0) {
                            strings = new String[]{"All"};
                        } else {
                            consoleNames.add(0, "All");
                            strings = consoleNames.toArray(new String[0]);
                        }
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                showConsoleDialog(strings);
                            }
                        });
                    }
                });
            }
        });
        return view;
    }

    // 在Fragment销毁时清理homeActivity引用
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.homeActivity = null;
    }

    public final void showConsoleDialog(final String[] consoles) {
        // The background read can finish after the fragment is destroyed, and in that case no
        // dialog is shown.
        if (this.homeActivity == null || this.recentViewModel == null) return;
        new AlertDialog.Builder(homeActivity)
                .setTitle(StringIds.select_console)
                .setItems(consoles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String console = consoles[which];
                        // Checked again because the tap can come long after the dialog opened.
                        if (homeActivity != null) {
                            // The comparison ignores case, so picking "all" while the filter is
                            // "All" starts no new search.
                            if (!homeActivity.getRecentFilter().equalsIgnoreCase(console)) {
                                homeActivity.setRecentFilter(console);
                                recentViewModel.search(console);
                            }
                        }
                    }
                })
                .show();
    }
}
