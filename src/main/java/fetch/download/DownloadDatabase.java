package fetch.download;

import com.tonyodev.fetch2.PrioritySort;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.database.DownloadInfo;

import core.DatabaseConnection;

import java.io.Closeable;
import java.util.List;

import kotlin.Pair;

/**
 * Higher-level download store built over a DatabaseConnection. It adds listener hooks,
 * priority-sorted reads, the last inserted row and write-ahead control to the basic operations. It
 * extends Closeable, so it fits try-with-resources, and close() may throw IOException.
 * insertDownloadWithResult returns a kotlin Pair instead of a bare row id. setWriteAheadEnabled
 * returns a long even though its javadoc only describes setting the mode. addListener takes a
 * DownloadListener, and getDelegate exposes one, so change notifications arrive through
 * onDownloadChanged. List arguments and results are raw, as in DownloadDao.
 */
public interface DownloadDatabase extends Closeable {
    /**
     * Insert a download and return the result of the insertion.
     * @param downloadInfo the Download Info
     * @return the result of insertion.
     * @see Pair
     */
    Pair insertDownloadWithResult(DownloadInfo downloadInfo);

    /**
     * Save the download to the database.
     * @param downloadInfo the downloads to save.
     */
    void saveDownload(DownloadInfo downloadInfo);

    /**
     * Delete the download from database.
     * @param downloadInfo the download to delete.
     */
    void deleteDownload(DownloadInfo downloadInfo);

    /**
     * Update an already existing download in the database.
     * @param downloadInfo the download to update.
     */
    void updateDownload(DownloadInfo downloadInfo);

    /**
     * Save downloads to the database.
     * @param downloadInfo the downloads to save.
     */
    void updateDownloads(List downloadInfo);

    /**
     * Delete the downloads from database.
     * @param downloadInfo the downloads to delete.
     */
    void deleteDownloads(List downloadInfo);

    /**
     * Get all downloads on the database.
     * @return list of downloads
     */
    List get();

    /**
     * Get a download by id.
     * @param id the download id.
     * @return the download found.
     */
    DownloadInfo get(int id);

    /**
     * Get downloads by download ids.
     * @param ids the download ids.
     * @return the list of downloads found.
     */
    List getDownloadsByIds(List ids);

    /**
     * Get downloads by download groups.
     * @param groupId the download group id.
     * @return the list of downloads found.
     */
    List getDownloadsByGroup(int groupId);

    /**
     * Get downloads by file paths.
     * @param files the file paths.
     * @return the list of downloads found.
     */
    List getDownloadsByFiles(List files);

    /**
     * Get downloads sorted by priority.
     * @param prioritySort how to sort the download queue by priority.
     * @return the list of downloads sorted by priority.
     */
    List getDownloadsSorted(PrioritySort prioritySort);

    /**
     * Get downloads by status.
     * @param status the download status.
     * @return the list of downloads found.
     */
    List getDownloadsByStatus(Status status);

    /**
     * Get a download by filepath.
     * @param file the downloads local file path.
     * @return the download found.
     */
    DownloadInfo getDownloadByFile(String file);

    /**
     * Get the last inserted download in the database.
     * @return the last inserted download
     */
    DownloadInfo getLastDownload();

    /**
     * Get a connection to database.
     * @return the connection to database.
     */
    DatabaseConnection getConnection();

    /**
     * Add database listener.
     * @param downloadListener the listener to database changes.
     */
    void addListener(DownloadListener downloadListener);

    /**
     * Set write ahead enable.
     * @param writeAheadEnabled true enables Write Ahead.
     */
    long setWriteAheadEnabled(boolean writeAheadEnabled);

    /**
     * Delete database.
     */
    void clearDatabase();

    /**
     * Get delegate assigned to database.
     * @return the delegate.
     */
    DownloadListener getDelegate();

    /**
     * Listener to interface DownloadDatabase
     * <p>Listen to database changes.</p>
     */
    interface DownloadListener {
        /**
         * Called when a download is changed in database.
         * @param downloadInfo the downloadInfo.
         */
        void onDownloadChanged(DownloadInfo downloadInfo);
    }

}
