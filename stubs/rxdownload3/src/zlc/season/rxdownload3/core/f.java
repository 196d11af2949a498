/*
 * Stand-in for RxDownload3's Failed status under its obfuscated name (zlc.season.rxdownload3.core.f),
 * not served: the download stopped with an error, returned by h() (obfuscated name of the error getter).
 */
package zlc.season.rxdownload3.core;

public class f extends P {
    private final Throwable error;

    public f(long downloadSize, long totalSize, Throwable error) {
        super(downloadSize, totalSize);
        this.error = error;
    }

    /** The error that ended the download. */
    public Throwable h() {
        return error;
    }
}
