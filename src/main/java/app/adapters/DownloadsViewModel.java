/*
 * Keeps a paged list of games whose downloads have completed. On construction it asks the download
 * client for completed downloads. The callback extracts their ids and stamps a download time for
 * them in the DAO on a background executor. It then passes the id list to statusLiveData on the
 * main executor. pagedList is derived from statusLiveData through Transformations.a with the
 * function below, which builds a paged list restricted to those ids.
 */
package app.adapters;

import app.download.DownloadClient;
import app.functional.ResultCallback;

import galvotra.UnaryFunction;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.z;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.tonyodev.fetch2.Status;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppExecutors;
import unnamed.GameDao;
import unnamed.GameUtils;
import unnamed.HostConfig;

public class DownloadsViewModel extends AndroidViewModel {

    /**
     * Obtained once from GameUtils.getDao; it serves both as the paging source and as the target
     * of the timestamp writes.
     */
    public GameDao repository;

    public PagedList.Config pagingConfig;

    /**
     * Each id list passed in from statusLiveData yields a fresh LiveData built by the function
     * below, using the same pagingConfig every time.
     */
    public LiveData pagedList;
    public z statusLiveData = new z();

    public DownloadsViewModel(Application application) {

        super(application);

        this.repository = GameUtils.getDao(application);

        this.pagingConfig = GameUtils.createPagingConfig();

        this.pagedList = Transformations.a(statusLiveData,
                new UnaryFunction() {

                    // Builds a new paged LiveData whose data source comes from
                    // repository.factoryByIds, so only rows for the given ids are paged in.
                    public LiveData buildPagedList(ArrayList arrayList) {

                        return new LivePagedListBuilder(repository.factoryByIds(arrayList), pagingConfig).build();
                    }

                    @Override
                    public Object invoke(Object o) {
                        return buildPagedList((ArrayList) o);
                    }
                });

        // Any Exception or Error thrown while starting the query is swallowed, so constructing the
        // view model never fails; pagedList then simply receives no list from this path.
        try {
            observeCompletedDownloads();
        } catch (Exception | Error err) {

        }
    }

    public void observeCompletedDownloads() {

        DownloadClient.Companion.getInstance().getDownloadsWithStatus(Status.COMPLETED, new ResultCallback() {

            @Override
            public void onResult(Object object) {

                handleDownloads((List) object);
            }

            public void handleDownloads(List downloads) {

                AppExecutors.getInstance().backgroundExecutor().execute(
                        new Runnable() {
                            @Override
                            public void run() {

                                // Converts the completed downloads into an id list, which is used
                                // both for the timestamp write and as the value published to
                                // statusLiveData.
                                ArrayList list = HostConfig.extractIds(downloads);

                                // Every id in the batch gets the same time value, taken from a
                                // single clock read.
                                repository.stampDownloadTime(list, System.currentTimeMillis());

                                // The list is delivered only after stampDownloadTime returns.
                                AppExecutors.getInstance().mainExecutor().execute(
                                        new Runnable() {
                                            @Override
                                            public void run() {

                                                // Failures while publishing the list are swallowed
                                                // here as well, so they do not escape the main
                                                // executor's task.
                                                try {
                                                    statusLiveData.o(list);
                                                } catch (Exception | Error err) {

                                                }
                                            }
                                        });
                            }
                        });
            }
        });
    }
}
