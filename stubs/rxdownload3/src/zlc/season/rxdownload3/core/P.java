/*
 * Stand-in for RxDownload3's Status under its obfuscated name (zlc.season.rxdownload3.core.P), not
 * served: the state of a download - bytes so far and the total (-1 when unknown). A plain P means
 * waiting, running or stopped; the subclasses Q (done) and f (failed) end a download.
 */
package zlc.season.rxdownload3.core;

public class P {
    private final long downloadSize;
    private final long totalSize;

    public P(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
