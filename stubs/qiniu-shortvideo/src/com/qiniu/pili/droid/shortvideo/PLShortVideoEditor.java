/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: the video editor with its
 * preview. There is no decoder or renderer: the preview only runs a clock (u.O() when the source's
 * length, if known, has been played), stickers (PLImageView) are added next to the preview view so
 * they show and can be dragged, and saving copies the source video to the edit setting's output path
 * (music, volumes and stickers are not burnt in). Callbacks are posted to the main thread:
 *   start preview b(t)      -> t.a(), t.a(width, height)
 *   stop preview d()        -> t.b()
 *   save a(t)               -> t.a(), t.a(width, height), t.b(), then v.a(1f), v.f(path) | v.b(code)
 *   cancel save a()         -> v.b() (only while a save is pending)
 * Obfuscated names kept as the app calls them; see each method.
 */
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.File;
import java.io.IOException;

public class PLShortVideoEditor {

    /** Error code: no source or output path. */
    private static final int ERROR_SETTING = 1;
    /** Error code: the source could not be copied. */
    private static final int ERROR_IO = 3;

    private final Handler handler = MediaFiles.mainHandler();
    private final GLSurfaceView preview;
    private final PLVideoEditSetting setting;

    private v saveListener;
    private u playerListener;
    private t previewFilter;
    private String audioMixFile;
    private float foregroundVolume = 1f;
    private float backgroundVolume = 1f;

    private boolean playing;
    private long playedMs;
    private long resumedAt;
    private Runnable pendingSave;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            playing = false;
            playedMs = 0L;
            if (playerListener != null) {
                playerListener.O();
            }
        }
    };

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.preview = preview;
        this.setting = setting != null ? setting : new PLVideoEditSetting();
    }

    /** Sets the save listener. */
    public void a(v listener) {
        this.saveListener = listener;
    }

    /** Sets the preview-player listener. */
    public void a(u listener) {
        this.playerListener = listener;
    }

    /** Sets the background music file (null = none). */
    public void a(String audioFile) {
        this.audioMixFile = audioFile;
    }

    /** Sets the background music file (null = none). */
    public void b(String audioFile) {
        this.audioMixFile = audioFile;
    }

    /** Sets the volumes of the video's own sound and of the music, each 0..1. */
    public void a(float foregroundVolume, float backgroundVolume) {
        this.foregroundVolume = foregroundVolume;
        this.backgroundVolume = backgroundVolume;
    }

    /** Puts a sticker over the preview (added to the preview's parent if it is not shown yet). */
    public void a(PLImageView imageView) {
        if (imageView == null || imageView.getParent() != null || preview == null) {
            return;
        }
        ViewParent parent = preview.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Takes a sticker away. */
    public void b(PLImageView imageView) {
        if (imageView == null) {
            return;
        }
        ViewParent parent = imageView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(imageView);
        }
    }

    /** Starts the preview from the beginning, filtering through filter. */
    public void b(final t filter) {
        stopClock();
        previewFilter = filter;
        playedMs = 0L;
        startClock();
        final int[] size = size();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (filter != null) {
                    filter.a();
                    filter.a(size[0], size[1]);
                }
            }
        });
    }

    /** Pauses the preview. */
    public void b() {
        stopClock();
    }

    /** Resumes the preview. */
    public void c() {
        if (!playing) {
            startClock();
        }
    }

    /** Stops the preview. */
    public void d() {
        stopClock();
        playedMs = 0L;
        final t filter = previewFilter;
        previewFilter = null;
        if (filter != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    filter.b();
                }
            });
        }
    }

    /** Saves the edited video (a copy of the source) to the output path. */
    public void a(final t filter) {
        if (pendingSave != null) {
            return;
        }
        final int[] size = size();
        pendingSave = new Runnable() {
            @Override
            public void run() {
                pendingSave = null;
                if (filter != null) {
                    filter.a();
                    filter.a(size[0], size[1]);
                    filter.b();
                }
                v listener = saveListener;
                String source = setting.sourcePath();
                String dest = setting.destPath();
                if (source == null || dest == null) {
                    if (listener != null) {
                        listener.b(ERROR_SETTING);
                    }
                    return;
                }
                File target = new File(dest);
                try {
                    MediaFiles.copy(new File(source), target);
                } catch (IOException e) {
                    if (listener != null) {
                        listener.b(ERROR_IO);
                    }
                    return;
                }
                if (listener != null) {
                    listener.a(1.0f);
                    listener.f(target.getAbsolutePath());
                }
            }
        };
        handler.post(pendingSave);
    }

    /** Cancels a pending save. */
    public void a() {
        if (pendingSave == null) {
            return;
        }
        handler.removeCallbacks(pendingSave);
        pendingSave = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (saveListener != null) {
                    saveListener.b();
                }
            }
        });
    }

    private void startClock() {
        playing = true;
        resumedAt = SystemClock.uptimeMillis();
        long length = MediaFiles.durationMs(setting.sourcePath());
        if (length > 0L) {
            handler.postDelayed(completion, Math.max(0L, length - playedMs));
        }
    }

    private void stopClock() {
        handler.removeCallbacks(completion);
        if (playing) {
            playedMs += SystemClock.uptimeMillis() - resumedAt;
            playing = false;
        }
    }

    private int[] size() {
        int w = preview != null ? preview.getWidth() : 0;
        int h = preview != null ? preview.getHeight() : 0;
        return new int[]{w > 0 ? w : 720, h > 0 ? h : 1280};
    }
}
