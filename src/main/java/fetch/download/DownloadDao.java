package fetch.download;

import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.database.DownloadInfo;

import java.util.List;

/**
 * Storage operations on DownloadInfo rows. All list parameters and results are raw Lists, so the
 * compiler does not check element types; callers must pass and expect the types the javadoc names.
 * The three status queries share identical javadoc, so only the method names (Sorted, Filtered,
 * plain) tell them apart. get() and get(int) are overloads: one returns every row, the other a
 * single download.
 */
public interface DownloadDao {

    /**
     * Inserts a download.
     * @param download the DownloadInfo.
     */
    long insertDownload(DownloadInfo download);

    /**
     * Updates the download in the database.
     * @param download the DownloadInfo.
     */
    void updateDownload(DownloadInfo download);

    /**
     * Updates the downloads in the database.
     * @param downloads the downloads to update.
     */
    void updateDownloads(List downloads);

    /**
     * Deletes the download from the database.
     * @param download the DownloadInfo
     */
    void deleteDownload(DownloadInfo download);

    /**
     * Deletes the downloads from the database.
     * @param downloads the downloads to delete.
     */
    void deleteDownloads(List downloads);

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
     * Get a download by file path.
     * @param file the downloads local file path.
     * @return the download found.
     */
    DownloadInfo getDownloadByFile(String file);

    /**
     * Get downloads by download ids.
     * @param ids the download ids.
     * @return the list of downloads found.
     */
    List getDownloadsByIds(List ids);

    /**
     * Get downloads by file paths.
     * @param files the file paths.
     * @return the list of downloads found.
     */
    List getDownloadsByFiles(List files);

    /**
     * Get downloads by group id.
     * @param group the download group.
     * @return a list of downloads.
     */
    List getDownloadsByGroup(int group);

    /**
     * Get downloads by status.
     * @param status the download status.
     * @return a list of downloads.
     */
    List getDownloadsByStatusSorted(Status status);

    /**
     * Get downloads by status.
     * @param status the download status.
     * @return a list of downloads.
     */
    List getDownloadsByStatusFiltered(Status status);

    /**
     * Get downloads by status.
     * @param status the download status.
     * @return a list of downloads.
     */
    List getDownloadsByStatus(Status status);

}
