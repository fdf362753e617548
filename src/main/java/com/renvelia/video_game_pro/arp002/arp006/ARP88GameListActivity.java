/*
 * Shows a paged list of games for the console named in the launching intent, with an options menu
 * for filtering and search. The view model's paged list reaches the adapter through a LiveData
 * observer, and each delivery also closes the loading dialog and sets or hides the no-match
 * message. The inner filter dialog collects genre, region, year and sort order as chip choices.
 * Closing it sends them to the view model, whose new list comes back through the same observer. A
 * download listener is attached on resume and detached on pause, so completed, removed or deleted
 * downloads refresh adapter rows while the screen is in front.
 */
package com.renvelia.video_game_pro.arp002.arp006;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;

import app.binding.LinearAppBarListBinding;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import com.renvelia.video_game_pro.meta_game_center.R;

import app.ui.adapter.NormalListAdapter;

import logging.Logger;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelia.video_game_pro.arp002.arp001.MyBaseActivty;
import com.renvelia.video_game_pro.arp002.arp010.ARP88SearchActivity;
import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.tonyodev.fetch2.Download;

import java.util.List;

import unnamed.RateDialogHelper;
import unnamed.DialogUtils;
import unnamed.AppExecutors;
import unnamed.EmulatorLauncher;

/**
 * Displays a list of games for a given console, with paging, filtering,
 * and search support.
 */
public class ARP88GameListActivity extends MyBaseActivty {

    /**
     * Set in onCreate after the console check; onResume and the list observer use it without a
     * null check.
     */
    public LinearAppBarListBinding binding;
    public GameListViewModel viewModel;
    public NormalListAdapter adapter;
    /**
     * Created on the first filter tap and kept for the activity's lifetime, so its chips and
     * selections persist between openings; the list observer treats a non-null value as filtering
     * having been offered.
     */
    public FilterDialog filterDialog;
    /**
     * Replaced on each showProgressDialog call, so dismissProgressDialog acts only on the most
     * recent instance.
     */
    public Dialog progressDialog;

    /**
     * Each of the three download callbacks hands the changed download to the adapter, guarded by a
     * null check. The listener is registered with the default Fetch instance only between onResume
     * and onPause.
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {

        @Override
        public void onRemoved(Download download) {
            if (adapter != null)
                adapter.updateData(download);
            Logger.log("GameListActivity FetchListener onRemoved");
        }

        @Override
        public void onCompleted(Download download) {
            if (adapter != null)
                adapter.updateData(download);
            Logger.log("GameListActivity FetchListener onCompleted");
        }

        @Override
        public void onDeleted(Download download) {
            if (adapter != null)
                adapter.updateData(download);
            Logger.log("GameListActivity FetchListener onDeleted");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a console the activity closes before inflating anything. A finish inside
        // onCreate skips onStart and onResume, so those later callbacks can rely on binding and
        // adapter being set.
        String console = getIntent().getStringExtra("extra_console");
        if (TextUtils.isEmpty(console)) {
            finish();
            return;
        }

        // The loading dialog appears before the first list arrives; the observer closes it on
        // every delivery, including an empty or null one.
        showProgressDialog();

        binding = DataBindingUtil.setContentView(this, LayoutIds.linearAppBarList);

        setupToolbar(true);
        setTitle(EmulatorLauncher.getConsoleTitleResId(console));

        viewModel = new ViewModelProvider(this).get(GameListViewModel.class);
        viewModel.setConsole(console);
        // LiveData delivers only once the activity is started, which is after the adapter below is
        // assigned, so the observer can be registered first.
        viewModel.pagedList.observe(this, new Observer<PagedList>() {
            @Override
            public void onChanged(final PagedList list) {
                updateList(list);
            }

            // The "no games match" text appears only for an empty or null list once a filter has
            // been set; otherwise it stays hidden.
            private void updateList(PagedList list) {
                dismissProgressDialog();

                if (list == null || list.isEmpty()) {
                    if (filterDialog != null) {
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.titleText.setText(getString(StringIds.noGamesMatchFilter, filterDialog.getGenre(), filterDialog.getRegion()));
                    } else {
                        binding.titleText.setVisibility(View.GONE);
                    }
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }

                if (adapter != null)
                    adapter.submitList(list);
            }
        });

        adapter = new NormalListAdapter();
        adapter.setActivity(this);
        binding.recyclerView.setAdapter(adapter);
        // Keeps the view at the top when a new list reorders or drops rows: a move to any position
        // other than zero, or any removal, scrolls to the first row, and scroll failures are
        // swallowed.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                Logger.log("GameListActivity AdapterDataObserver onItemRangeMoved fromPosition = " + fromPosition + " toPosition = " + toPosition + " itemCount = " + itemCount);
                // A move whose target is row zero already lands at the top, so no scroll is
                // issued.
                if (toPosition != 0) {
                    try {
                        binding.recyclerView.scrollToPosition(0);
                    } catch (Exception | Error ignored) {
                    }
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                Logger.log("GameListActivity AdapterDataObserver onItemRangeRemoved positionStart = " + positionStart + " itemCount = " + itemCount);
                try {
                    binding.recyclerView.scrollToPosition(0);
                } catch (Exception | Error ignored) {
                }
            }
        });

        RateDialogHelper.maybeShowRateDialog(this, this.getString(StringIds.rateMessage), 2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.gameList, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and consumes the event; filter and search act and then fall
        // through to the superclass result. Errors while building or showing the filter dialog are
        // dropped, so that tap has no effect. The search screen receives the same console key that
        // this screen reads.
        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
            return true;
        }
        if (i == ViewIds.actionFilter) {
            try {
                showFilterDialog();
            } catch (Exception | Error ignored) {
            }
        } else if (i == ViewIds.actionSearch)
            startActivity((new Intent(this, ARP88SearchActivity.class)).putExtra("extra_console", this.viewModel.console));
        return super.onOptionsItemSelected(item);
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception | Error ignored) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the addListener in onResume, so download callbacks reach the adapter only
        // while the screen is in front.
        Fetch.Impl.getDefaultInstance().removeListener(fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        Fetch.Impl.getDefaultInstance().addListener(fetchListener);
        // Rebinding all rows picks up download changes made while the listener was detached.
        adapter.notifyDataSetChanged();
        // The banner shows only when no purchase is recorded; tapping it opens the billing screen.
        binding.contentLayout.setVisibility(EmulatorLauncher.isPurchased(this) ? View.GONE : View.VISIBLE);
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmulatorLauncher.openBillingActivity(view.getContext());
            }
        });
    }

    public final void showFilterDialog() {
        // On the first call the dialog is built but not shown until the genre, region and year
        // lists have been read on the network executor and handed back to the main thread. Later
        // calls reuse the dialog and show it only if hidden, without reloading the lists.
        if (filterDialog == null) {
            filterDialog = new FilterDialog(this);
            // Re-query the list with the chosen filters once the dialog closes
            filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    try {
                        showProgressDialog();
                        // Closing by the close button, an outside touch or back all lead here. The
                        // progress dialog then waits for the re-queried list, and the list
                        // observer closes it.
                        viewModel.applyFilter(filterDialog.getRegion(), filterDialog.getGenre(), filterDialog.ascending, filterDialog.getYear());
                    } catch (Exception | Error ignored) {
                    }
                }
            });
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    final List<String> genres = viewModel.getGenres();
                    final List<String> regions = viewModel.getRegions();
                    final List<String> years = viewModel.getYears();

                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (filterDialog != null) {
                                filterDialog.populateGenres(genres);
                                filterDialog.populateRegions(regions);
                                filterDialog.populateYears(years);
                                filterDialog.show();
                            }
                        }
                    });
                }
            });
        } else if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    public final void showProgressDialog() {
        progressDialog = DialogUtils.createHintDialog(this, true);
    }

    public class FilterDialog extends Dialog {
        /**
         * The string "All" means no choice in each of the three selections; it matches the tag of
         * the first chip that each populate method adds.
         */
        public String selectedRegion = "All";
        public String selectedYear = "All";
        public String selectedGenre = "All";
        public ChipGroup orderGroup, genreGroup, regionGroup, yearGroup;
        /**
         * True while the ascending chip is checked; because it starts true, setupOrderGroup checks
         * the ascending chip at construction.
         */
        public boolean ascending = true;

        public FilterDialog(Context context) {
            super(context);
            setContentView(LayoutIds.filterGameDialog);
            Window window = getWindow();
            // Stretches the dialog to the screen width and sizes its height to the content,
            // reading the window attributes and writing them back.
            if (window != null) {
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(wl);
            }
            setCanceledOnTouchOutside(true);
            Logger.log("FilterGamePopupView constructor");
            // Groups are looked up and wired before any populate call adds chips, so checking a
            // chip during populate already updates the matching selection field.
            setupOrderGroup();
            setupGenreGroup();
            setupYearGroup();
            setupRegionGroup();

            View cls = findViewById(ViewIds.closeButton);
            cls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        FilterDialog.this.dismiss();
                    } catch (Exception | Error ignored) {
                    }
                }
            });
        }

        public final Chip createChip(String label, String tag) {
            // Every chip gets a view id because ChipGroup tracks its checked chip by id. The tag
            // holds the raw value that the group listeners copy into the selection fields, and it
            // can differ from the label, as with the localized All chip.
            ChipDrawable drawable = ChipDrawable.createFromAttributes(getContext(), null, 0, R.style.chip);
            Chip chip = new Chip(getContext());
            chip.setChipDrawable(drawable);
            chip.setText(label);
            CommonUtils.ensureViewId(chip);
            chip.setTag(tag);
            return chip;
        }

        /**
         * Maps "All" in any letter case to an empty string for applyFilter and the no-match
         * message: selectedGenre "all" gives "", while "Puzzle" gives "Puzzle".
         */
        public final String getGenre() {
            if ("All".equalsIgnoreCase(this.selectedGenre))
                return "";
            return this.selectedGenre;
        }

        /**
         * Adds a leading All chip tagged "All", then one chip per genre tagged with the genre
         * itself, and checks whichever chip matches the current selection, ignoring case. A second
         * call would append another full set of chips; showFilterDialog calls it once per dialog.
         */
        public final void populateGenres(List<String> genres) {
            String label = ARP88GameListActivity.this.getString(StringIds.filterAll);
            Chip chip = this.createChip(label, "All");
            if (genreGroup == null)
                setupGenreGroup();
            if (chip != null) {
                genreGroup.addView(chip);
                if ("All".equalsIgnoreCase(selectedGenre))
                    chip.setChecked(true);
            }
            for (String genre : genres) {
                chip = this.createChip(genre, genre);
                if (chip == null)
                    continue;
                genreGroup.addView(chip);
                if (genre.equalsIgnoreCase(selectedGenre))
                    chip.setChecked(true);
            }
        }

        public final String getRegion() {
            if ("All".equalsIgnoreCase(this.selectedRegion))
                return "";
            return this.selectedRegion;
        }

        /**
         * Same pattern as populateGenres, applied to the region list and selectedRegion.
         */
        public final void populateRegions(List<String> regions) {
            String label = ARP88GameListActivity.this.getString(StringIds.filterAll);
            Chip chip = this.createChip(label, "All");
            if (regionGroup == null)
                setupRegionGroup();
            if (chip != null) {
                regionGroup.addView(chip);
                if ("All".equalsIgnoreCase(selectedRegion))
                    chip.setChecked(true);
            }
            for (String region : regions) {
                chip = this.createChip(region, region);
                if (chip == null)
                    continue;
                regionGroup.addView(chip);
                if (region.equalsIgnoreCase(selectedRegion))
                    chip.setChecked(true);
            }
        }

        public final String getYear() {
            if ("All".equalsIgnoreCase(this.selectedYear))
                return "";
            return this.selectedYear;
        }

        /**
         * Same pattern as populateGenres, applied to the year list and selectedYear.
         */
        public final void populateYears(List<String> years) {
            String label = ARP88GameListActivity.this.getString(StringIds.filterAll);
            Chip chip = this.createChip(label, "All");
            if (yearGroup == null)
                setupYearGroup();
            if (chip != null) {
                yearGroup.addView(chip);
                if ("All".equalsIgnoreCase(selectedYear))
                    chip.setChecked(true);
            }
            for (String year : years) {
                chip = this.createChip(year, year);
                if (chip == null)
                    continue;
                yearGroup.addView(chip);
                if (year.equalsIgnoreCase(selectedYear))
                    chip.setChecked(true);
            }
        }

        public final void setupGenreGroup() {
            genreGroup = findViewById(ViewIds.genreGroup);
            genreGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    // After the shared chip update, the checked chip's tag becomes the selection.
                    // When no chip is checked, getCheckedChipId returns View.NO_ID, the lookup
                    // yields null, and the caught exception leaves the previous genre in place.
                    DialogUtils.updateChipSelection(group);
                    try {
                        FilterDialog.this.selectedGenre = (String) group.findViewById(group.getCheckedChipId()).getTag();
                    } catch (Exception | Error ignored) {
                    }
                }
            });
        }

        public final void setupRegionGroup() {
            regionGroup = findViewById(ViewIds.regionGroup);
            regionGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.updateChipSelection(group);
                    try {
                        // Same tag lookup as the genre group; a cleared group keeps the previous
                        // region.
                        FilterDialog.this.selectedRegion = (String) group.findViewById(group.getCheckedChipId()).getTag();
                    } catch (Exception | Error ignored) {
                    }
                }
            });
        }

        public final void setupOrderGroup() {
            orderGroup = findViewById(ViewIds.orderGroup);
            orderGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.updateChipSelection(group);
                    // Any checked chip other than the ascending one, including none, selects
                    // descending order.
                    ascending = group.getCheckedChipId() == ViewIds.ascendingChip;
                }
            });
            // Checking after the listener is attached keeps the shown chip in line with ascending
            // from the start.
            orderGroup.check(ascending ? ViewIds.ascendingChip : ViewIds.descendingChip);
        }

        public final void setupYearGroup() {
            yearGroup = findViewById(ViewIds.yearGroup);
            yearGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.updateChipSelection(group);
                    try {
                        // Same tag lookup as the genre group; a cleared group keeps the previous
                        // year.
                        FilterDialog.this.selectedYear = (String) group.findViewById(group.getCheckedChipId()).getTag();
                    } catch (Exception | Error ignored) {
                    }
                }
            });
        }

        @Override
        public void show() {
            super.show();
            Logger.log("FilterGamePopupView show");
        }
    }
}
