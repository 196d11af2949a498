/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: cuts a piece out of a video.
 * Without a decoder the stand-in copies the whole source to the destination and reports it done;
 * the listener gets a(1f) then f(destPath), or b(errorCode), on the main thread. a() releases the
 * trimmer and drops a trim that has not run yet.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

public class PLShortVideoTrimmer {

    /** Error code: the range or a path is not valid. */
    private static final int ERROR_ARGUMENT = 1;
    /** Error code: the source could not be copied. */
    private static final int ERROR_IO = 3;

    private final Handler handler = MediaFiles.mainHandler();
    private final Context context;
    private final String sourcePath;
    private final String destPath;
    private Runnable pending;

    public PLShortVideoTrimmer(Context context, String sourcePath, String destPath) {
        this.context = context;
        this.sourcePath = sourcePath;
        this.destPath = destPath;
    }

    /** Trims [startMs, endMs] of the source into the destination (the stand-in copies it whole). */
    public void a(final long startMs, final long endMs, final v listener) {
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (listener == null) {
                    return;
                }
                if (sourcePath == null || destPath == null || startMs < 0L || endMs < startMs) {
                    listener.b(ERROR_ARGUMENT);
                    return;
                }
                File target = new File(destPath);
                try {
                    MediaFiles.copy(new File(sourcePath), target);
                } catch (IOException e) {
                    listener.b(ERROR_IO);
                    return;
                }
                listener.a(1.0f);
                listener.f(target.getAbsolutePath());
            }
        };
        handler.post(pending);
    }

    /** Releases the trimmer; a trim that has not run yet is dropped. */
    public void a() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
