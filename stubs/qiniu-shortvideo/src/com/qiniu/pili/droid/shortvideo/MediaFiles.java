/*
 * Part of the stand-in for the Qiniu PLDroid short-video SDK (not served): file helpers shared by the
 * recorder, editor and trimmer, and the main-thread handler their callbacks are posted to. There is
 * no encoder here, so "writing a video" means writing or copying bytes to the asked path.
 */
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

final class MediaFiles {

    private MediaFiles() {
    }

    static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** Writes a small placeholder for one recorded section. */
    static void writeSection(File file, int index, long durationMs) throws IOException {
        mkParent(file);
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(("stand-in recorded section " + index + ", " + durationMs + " ms\n").getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /** Joins the given files, in order, into target. */
    static void join(List<File> parts, File target) throws IOException {
        mkParent(target);
        OutputStream out = new FileOutputStream(target);
        try {
            for (File part : parts) {
                if (part.isFile()) {
                    InputStream in = new FileInputStream(part);
                    try {
                        pipe(in, out);
                    } finally {
                        in.close();
                    }
                }
            }
        } finally {
            out.close();
        }
    }

    /** Copies source to target (same path: leaves the file as it is). */
    static void copy(File source, File target) throws IOException {
        if (source.getCanonicalPath().equals(target.getCanonicalPath())) {
            return;
        }
        mkParent(target);
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                pipe(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** Duration of a video file in ms, 0 when unknown. */
    static long durationMs(String path) {
        if (path == null) {
            return 0L;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    static void deleteQuietly(File file) {
        if (file != null && file.exists() && !file.delete()) {
            file.deleteOnExit();
        }
    }

    private static void mkParent(File file) {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
