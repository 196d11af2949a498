/*
 * Stand-in for the JiaoZi video player (cn.jzvd; the served AAR can't fit the app's obfuscated
 * calls): the media engine shared by all players, named c_2 as the app calls it. Playback is a
 * device, so this is a clock: once prepared it counts playing time, reports progress to the current
 * player every 300 ms and, when the length of the video is known (local files whose metadata can be
 * read), tells the player l() (completed) at the end. Network videos have an unknown length (0) and
 * play until paused or released. a(ms) seeks, i() starts or resumes. All on the main thread.
 */
package cn.jzvd;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class c_2 {

    private static final long TICK_MS = 300L;

    private static Handler handler;
    private static Jzvd owner;
    private static long durationMs;
    private static long positionMs;
    private static long startedAt;
    private static boolean prepared;
    private static boolean playing;
    private static Runnable pendingPrepare;

    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            Jzvd player = owner;
            if (!playing || player == null) {
                return;
            }
            long position = position();
            if (durationMs > 0L && position >= durationMs) {
                positionMs = durationMs;
                playing = false;
                player.a(100, durationMs, durationMs);
                player.l();
                return;
            }
            int progress = durationMs > 0L ? (int) (position * 100L / durationMs) : 0;
            player.a(progress, position, durationMs);
            handler().postDelayed(this, TICK_MS);
        }
    };

    private c_2() {
    }

    /** Seeks to the given position in ms. */
    public static void a(long position) {
        long p = Math.max(0L, position);
        if (durationMs > 0L) {
            p = Math.min(p, durationMs);
        }
        positionMs = p;
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    /** Starts or resumes playing (once prepared). */
    public static void i() {
        if (owner == null || !prepared || playing) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler().removeCallbacks(TICK);
        handler().postDelayed(TICK, TICK_MS);
    }

    static void prepare(final Jzvd player, String url) {
        release();
        owner = player;
        durationMs = lengthOf(url);
        positionMs = 0L;
        pendingPrepare = new Runnable() {
            @Override
            public void run() {
                pendingPrepare = null;
                if (owner != player) {
                    return;
                }
                prepared = true;
                player.onPrepared();
            }
        };
        handler().post(pendingPrepare);
    }

    static void pause() {
        if (!playing) {
            return;
        }
        positionMs = position();
        playing = false;
        handler().removeCallbacks(TICK);
    }

    static void release() {
        if (pendingPrepare != null) {
            handler().removeCallbacks(pendingPrepare);
            pendingPrepare = null;
        }
        handler().removeCallbacks(TICK);
        owner = null;
        prepared = false;
        playing = false;
        positionMs = 0L;
        durationMs = 0L;
    }

    static long position() {
        if (!playing) {
            return positionMs;
        }
        long p = positionMs + (SystemClock.uptimeMillis() - startedAt);
        return durationMs > 0L ? Math.min(p, durationMs) : p;
    }

    private static Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Length of a local video in ms; 0 (unknown) for network videos or unreadable files. */
    private static long lengthOf(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return 0L;
        }
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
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
}
