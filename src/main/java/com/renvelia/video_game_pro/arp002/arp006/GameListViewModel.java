package com.renvelia.video_game_pro.arp002.arp006;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import model.GameDetail;

import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.renvelia.video_game_pro.arp003.ServiceLocator;

import kotlin.jvm.functions.Function1;

import java.util.List;

public class GameListViewModel extends AndroidViewModel {
    public data.GameRepository repository;
    public String console;
    public LiveData<PagedList<GameDetail>> pagedGames;
    public PagedList.Config pagingConfig;

    public GameListViewModel(Application application) {
        super(application);
        repository = ServiceLocator.provideRepository(application);
        pagingConfig = ServiceLocator.providePagingConfig();
    }

    /**
     * These lists filter by the console set in setConsole, which is null before that call.
     */
    public List<String> getGenres() {
        return CommonUtils.toList(repository.getGenres(console));
    }

    public List<String> getPublishers() {
        return CommonUtils.toList(repository.getPublishers(console));
    }

    public List<String> getYears() {
        return CommonUtils.toList(repository.getYears(console));
    }

    /**
     * Must be called before pagedGames is observed, since pagedGames is null until then. Each new
     * query builds a fresh paged list.
     */
    public void setConsole(String console) {
        this.console = console;
        // switchMap drops the previous paged list whenever a new QueryParams is set.
        pagedGames = Transformations.switchMap(query, new Function1<QueryParams, LiveData<PagedList<GameDetail>>>() {
            @Override
            public LiveData<PagedList<GameDetail>> invoke(QueryParams params) {
                // useSearch picks searchGames; otherwise browseGames runs with the same arguments.
                if (params.useSearch) {
                    return new LivePagedListBuilder<>(
                            repository.searchGames(GameListViewModel.this.console, params.genre, params.region, params.keyword),
                            pagingConfig).build();
                } else {
                    return new LivePagedListBuilder<>(
                            repository.browseGames(GameListViewModel.this.console, params.genre, params.region, params.keyword),
                            pagingConfig).build();
                }
            }
        });
        // Starts with an empty search so the list has data as soon as it is observed.
        setQuery("", "", true, "");
    }

    /**
     * Initialised at construction although it is declared below setConsole, so query already
     * exists when switchMap runs.
     */
    public MutableLiveData<QueryParams> query = new MutableLiveData<>();

    public void setQuery(String genre, String region, boolean useSearch, String keyword) {
        // LiveData.setValue must be called on the main thread.
        query.setValue(new QueryParams(genre, region, useSearch, keyword));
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
