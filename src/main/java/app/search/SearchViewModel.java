/*
 * Runs a paged game search: setCategory picks the console list (EmulatorLauncher.ALL_CONSOLES for
 * "All" in any letter case, otherwise the one given) and rebuilds results as a switchMap over
 * queryInput, so each string setQuery pushes builds a fresh paged list from the dao's search
 * factory. results stays null until setCategory runs, and each call replaces it, so observers must
 * attach to the new LiveData.
 */
package app.search;

import unnamed.EmulatorLauncher;
import unnamed.GameDao;
import unnamed.GameUtils;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public class SearchViewModel extends AndroidViewModel {
    public MutableLiveData queryInput = new MutableLiveData();
    public LiveData results;
    public GameDao repository;
    public String[] categories;
    public PagedList.Config pageConfig;

    public SearchViewModel(Application application) {
        super(application);
        this.repository = GameUtils.getDao(application);
        this.pageConfig = GameUtils.createPagingConfig();
    }

    public void setCategory(String category) {
        if ("All".equalsIgnoreCase(category)) {
            categories = EmulatorLauncher.ALL_CONSOLES;
        } else {
            categories = new String[]{category};
        }

        results = Transformations.switchMap(queryInput, new Function1() {
            public LiveData convert(String input) {
                // Reads the categories field when each query arrives, not when the function is
                // built.
                return new LivePagedListBuilder(repository.searchFactory(categories, input), pageConfig).build();
            }

            @Override
            public Object invoke(Object o) {
                // The cast means any non-String value in queryInput throws ClassCastException
                // here.
                return convert((String) o);
            }
        });
        // Seeds queryInput so the new results has a query to load once observed.
        setQuery(null);
    }

    public void setQuery(String query) {
        // An empty query is replaced by a placeholder
        if (TextUtils.isEmpty(query)) {
            query = "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx";
        }
        queryInput.setValue(query);
    }

}
