/*
 * Keeps a search query as LiveData and maps it to a paged list of RomEntry rows from the DAO. The
 * constructor fetches the DAO and paging config once, and every page builder shares them. search
 * sets the query, and on its first call it creates the switchMap that builds a new paged list each
 * time the query changes, so pagedList stays null until search has run.
 */
package app.paging;

import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import unnamed.GameDao;
import unnamed.GameUtils;
import unnamed.RomEntry;

public class ItemListViewModel extends AndroidViewModel {

    public GameDao repository;
    public PagedList.Config pagingConfig;
    public MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public LiveData<PagedList<RomEntry>> pagedList;

    public ItemListViewModel(Application appContext) {
        super(appContext);
        repository = GameUtils.getDao(appContext);
        pagingConfig = GameUtils.createPagingConfig();
    }

    /**
     * Later calls only change the query. The existing switchMap then swaps in a new paged list, so
     * pagedList is created just once.
     */
    public void search(String query) {
        searchQuery.setValue(query);
        if (pagedList == null) {
            pagedList = transformToPage();
        }
    }

    private LiveData<PagedList<RomEntry>> transformToPage() {
        return Transformations.switchMap(searchQuery, new Function1() {
            public LiveData pageFor(String query) {
                // An empty query or "All" in any letter case selects every game, so "" and "all"
                // both use allGamesFactory while any other text filters by console.
                if (TextUtils.isEmpty(query) || "All".equalsIgnoreCase(query)) {
                    return new LivePagedListBuilder(repository.allGamesFactory(), pagingConfig).build();
                } else {
                    return new LivePagedListBuilder(repository.gamesFactoryByConsole(query), pagingConfig).build();
                }
            }

            // Kotlin Function1 entry point: casts the query to String and forwards it to pageFor.
            @Override
            public Object invoke(Object query) {
                return pageFor((String) query);
            }
        });
    }

}
