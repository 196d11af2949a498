/*
 * Stand-in for RxDownload3's Succeed status under its obfuscated name (zlc.season.rxdownload3.core.Q),
 * not served: the file is complete in the mission's folder.
 */
package zlc.season.rxdownload3.core;

public class Q extends P {
    public Q(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
