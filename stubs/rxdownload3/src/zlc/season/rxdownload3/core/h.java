/*
 * Stand-in for RxDownload3's Mission under its obfuscated name (zlc.season.rxdownload3.core.h), not
 * served: one file to download - the url, the file name and the folder to save it in, whether ranges
 * may be used (kept; downloads here are whole-file) and whether an existing file is downloaded again.
 */
package zlc.season.rxdownload3.core;

import java.io.File;

public class h {
    private final String url;
    private final String saveName;
    private final String savePath;
    private final boolean rangeFlag;
    private final boolean overwrite;

    public h(String url, String saveName, String savePath, boolean rangeFlag, boolean overwrite) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
        this.rangeFlag = rangeFlag;
        this.overwrite = overwrite;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    public boolean getRangeFlag() {
        return rangeFlag;
    }

    public boolean getOverwrite() {
        return overwrite;
    }

    /** The file the download ends up in. */
    public File getFile() {
        return new File(savePath, saveName);
    }
}
