/*
 * Supplies the game list for one console as a paged list that is rebuilt whenever the filter
 * changes. setConsole stores the console, wires pagedList to the query LiveData through switchMap,
 * and posts a first, empty filter. applyFilter then pushes new QueryParams, and switchMap swaps in
 * a list built from either the search factory or the filter factory. The genre, region and year
 * lists come from DAO queries keyed by the stored console, so they need setConsole first.
 */
package com.renvelia.video_game_pro.arp002.arp006;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.renvelia.video_game_pro.arp003.CommonUtils;

import unnamed.GameDao;
import unnamed.GameUtils;
import unnamed.RomEntry;

import kotlin.jvm.functions.Function1;

import java.util.List;

public class GameListViewModel extends AndroidViewModel {
    public GameDao repository;
    public String console;
    public LiveData<PagedList<RomEntry>> pagedList;
    public PagedList.Config pagingConfig;

    public GameListViewModel(Application application) {
        super(application);
        repository = GameUtils.getDao(application);
        pagingConfig = GameUtils.createPagingConfig();
    }

    public List<String> getGenres() {
        return CommonUtils.normalizeList(repository.listGamesByConsole(console));
    }

    public List<String> getRegions() {
        return CommonUtils.normalizeList(repository.listPathsByConsole(console));
    }

    public List<String> getYears() {
        return CommonUtils.normalizeList(repository.listPathsOf(console));
    }

    /**
     * Must be called before pagedList is observed, since pagedList is null until then. Each new
     * query builds a fresh paged list.
     */
    public void setConsole(String console) {
        this.console = console;
        // The console is read from the outer field each time a query fires, not captured here, and
        // every list shares the same pagingConfig.
        pagedList = Transformations.switchMap(query, new Function1<QueryParams, LiveData<PagedList<RomEntry>>>() {
            @Override
            public LiveData<PagedList<RomEntry>> invoke(QueryParams params) {
                // useSearch (most viewed first) picks searchGamesFactory; otherwise filterGamesFactory (by name) runs with the same arguments.
                if (params.useSearch) {
                    return new LivePagedListBuilder<>(
                            repository.searchGamesFactory(GameListViewModel.this.console, params.genre, params.region, params.keyword),
                            pagingConfig).build();
                } else {
                    return new LivePagedListBuilder<>(
                            repository.filterGamesFactory(GameListViewModel.this.console, params.genre, params.region, params.keyword),
                            pagingConfig).build();
                }
            }
        });
        // Seeds the query so pagedList emits at once. Because ascending is false, useSearch
        // becomes true, so the first list comes from searchGamesFactory with empty genre, region
        // and keyword.
        applyFilter("", "", false, "");
    }

    public MutableLiveData<QueryParams> query = new MutableLiveData<>();

    public void applyFilter(String region, String genre, boolean ascending, String year) {
        // The arguments are reordered: genre and region swap places, ascending is inverted into
        // useSearch, and year becomes keyword. setValue must be called on the main thread.
        query.setValue(new QueryParams(genre, region, !ascending, year));
    }

    public class QueryParams {
        public String genre;
        public String region;
        public boolean useSearch;
        public String keyword;

        public QueryParams(String genre, String region, boolean useSearch, String keyword) {
            this.genre = genre;
            this.region = region;
            this.useSearch = useSearch;
            this.keyword = keyword;
        }
    }
}
