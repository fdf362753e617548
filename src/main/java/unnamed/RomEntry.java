/*
 * A mutable record for one game entry, with public fields plus getters and setters. setTitle also
 * rebuilds url, but writing title directly leaves url stale. Its download name comes from
 * NameLookup, chosen by NameLookup.mode, and buildFetchLink joins that name to HostConfig.host.
 * Several accessors alias other fields: getUid reads count, isFavorite reads enabled,
 * getBoxArtName reads label, getSourceUrl reads url, and setFetchLink writes source.
 */
package unnamed;

import android.text.TextUtils;

public class RomEntry {

    public long downloads;
    public long orderIndex;
    public long count;
    public long size;
    public long timestamp;

    public boolean enabled;

    public String system;
    public String cover;
    public String screenshot;
    public String label;
    public String developer;
    public String description;
    public String title;
    public String archiveName;
    public String source;
    public String filePath;
    public String alternateName;
    public String url;

    public String getLabel() {
        return label;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getDownloads() {
        return downloads;
    }

    // Looks up a name for the current lookup mode, falling back to one derived from the file path.
    public String resolveName() {
        // Only modes 22 and 33 consult the archive name. Any other mode, or an empty result, falls
        // through to the path-based default.
        String requiredName = NameLookup.mode == 22 ? NameLookup.primaryName(system, archiveName) : (NameLookup.mode == 33 ? NameLookup.secondaryName(system, archiveName) : null);
        if (TextUtils.isEmpty(requiredName)) {
            requiredName = NameLookup.defaultName(system, filePath);
        }
        return requiredName;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public String getAlternateName() {
        return alternateName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isValid() {
        // An entry counts as valid only with a non-empty system and source and a count of at least
        // 1.
        return !TextUtils.isEmpty(system) && count >= 1 && !TextUtils.isEmpty(source);
    }

    // Turns the title into a lowercase, dash-separated slug and appends it to the base URL.
    public void buildUrl() {
        // Title must be non-null here. For example, "Super Game (USA, Rev 1)" becomes
        // "super-game-usa-rev-1" before the prefix is added.
        url = title;
        url = url.replace("(", "");
        url = url.replace(")", "");
        url = url.replace(",", "");
        url = url.replace(" ", "-");
        url = url.toLowerCase();
        url = "https://www.games.example/" + url;
    }

    public String getSystem() {
        return system;
    }

    public void setOrderIndex(long orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPathTail() {
        return FileUtils.getLastPathSegment(filePath);
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getOrderIndex() {
        return orderIndex;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
        // Keeps url in step with the new title.
        buildUrl();
    }

    public String getSource() {
        return source;
    }

    public void setDownloads(long downloads) {
        this.downloads = downloads;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDescription() {
        return description;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getFileExtension() {
        return FileUtils.getExtension(filePath);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setArchiveName(String archiveName) {
        this.archiveName = archiveName;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public long getCount() {
        return count;
    }

    public void setAlternateName(String alternateName) {
        this.alternateName = alternateName;
    }

    /**
     * Returns count, so the count doubles as the identifier.
     */
    public long getUid() {
        return count;
    }

    public boolean isFavorite() {
        return enabled;
    }

    public String getBoxArtName() {
        return label;
    }

    public String getSourceUrl() {
        return url;
    }

    public void setFetchLink(String fetchLink) {
        // Writes the same field that isValid and getSource read.
        this.source = fetchLink;
    }

    // The download URL: the host of the remote config, then the file's name for the host's mode.
    public String buildFetchLink() {
        // Passing "/" as allowed keeps slashes unescaped, so a name containing folders stays a
        // multi-segment path.
        return HostConfig.host + "/" + android.net.Uri.encode(resolveName(), "/");
    }
}
