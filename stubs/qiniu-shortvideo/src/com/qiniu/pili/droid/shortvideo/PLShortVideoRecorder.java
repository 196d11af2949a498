/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: the segmented recorder. There
 * is no camera or encoder; time recorded is the time between beginning and ending a section, each
 * section is written as a small placeholder file in the record setting's folder, and joining writes
 * them one after another into the record setting's video path. Every listener call is posted to the
 * main thread, in this order:
 *   prepare a(view, settings...) + resume g()  -> filter onSurfaceCreated, onSurfaceChanged; state U()
 *   begin a()                                  -> V(), then b(section, total, n) every 100 ms
 *   end d() (or max duration reached)          -> M(), a(section, total, n) (then P() at the maximum)
 *   delete last b()                            -> c(section, total, n)
 *   join a(v)                                  -> a(1f), f(path)  |  b(errorCode)
 *   pause f()                                  -> ends a running section, filter onSurfaceDestroy
 * Obfuscated names kept as the app calls them; see each method.
 */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {

    /** Error code: the recorder was not prepared or not resumed. */
    private static final int ERROR_NOT_READY = 1;
    /** Error code: nothing has been recorded. */
    private static final int ERROR_NO_SECTION = 2;
    /** Error code: a file could not be written. */
    private static final int ERROR_IO = 3;

    private static final long TICK_MS = 100L;

    private final Handler handler = MediaFiles.mainHandler();
    private final List<File> sectionFiles = new ArrayList<File>();
    private final List<Long> sectionDurations = new ArrayList<Long>();

    private PLRecordStateListener stateListener;
    private PLFocusListener focusListener;
    private PLVideoFilterListener filterListener;
    private PLCameraPreviewListener previewListener;

    private GLSurfaceView preview;
    private PLCameraSetting cameraSetting;
    private PLVideoEncodeSetting videoEncodeSetting;
    private PLRecordSetting recordSetting;
    private double speed = 1.0;
    private boolean flashOn;

    private boolean prepared;
    private boolean resumed;
    private boolean recording;
    private long sectionStartedAt;
    private int sectionCounter;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            long section = currentSectionMs();
            long total = recordedMs() + section;
            if (total >= maxDurationMs()) {
                endSection(true);
                return;
            }
            if (stateListener != null) {
                stateListener.b(section, total, sectionDurations.size());
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public PLShortVideoRecorder() {
    }

    /** Sets the record-state listener. */
    public void a(PLRecordStateListener listener) {
        this.stateListener = listener;
    }

    /** Sets the focus listener. */
    public void a(PLFocusListener listener) {
        this.focusListener = listener;
    }

    /** Sets the frame-filter listener. */
    public void a(PLVideoFilterListener listener) {
        this.filterListener = listener;
    }

    /** Sets the raw preview-frame listener (the stand-in has no camera frames to give it). */
    public void a(PLCameraPreviewListener listener) {
        this.previewListener = listener;
    }

    /**
     * Prepares recording into preview with the given settings. faceBeautySetting is not used by the
     * stand-in (the app passes null).
     */
    public void a(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                  PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                  Object faceBeautySetting, PLRecordSetting recordSetting) {
        this.preview = preview;
        this.cameraSetting = cameraSetting != null ? cameraSetting : new PLCameraSetting();
        this.videoEncodeSetting = videoEncodeSetting;
        this.recordSetting = recordSetting != null ? recordSetting : new PLRecordSetting();
        this.prepared = true;
        if (resumed) {
            announceReady();
        }
    }

    /** Sets the record speed (kept; recorded time is wall-clock time). */
    public void a(double speed) {
        this.speed = speed;
    }

    /** Sets the record speed (kept; recorded time is wall-clock time). */
    public void a(float speed) {
        this.speed = speed;
    }

    /** Resumes the camera; once prepared, reports the surface and U() (ready). */
    public void g() {
        if (resumed) {
            return;
        }
        resumed = true;
        if (prepared) {
            announceReady();
        }
    }

    /** Pauses the camera, ending a running section first. */
    public void f() {
        if (recording) {
            endSection(false);
        }
        if (resumed) {
            resumed = false;
            if (prepared) {
                final PLVideoFilterListener filter = filterListener;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (filter != null) {
                            filter.onSurfaceDestroy();
                        }
                    }
                });
            }
        }
    }

    /** Releases the recorder: stops, forgets the sections (their files are deleted) and the preparation. */
    public void c() {
        f();
        handler.removeCallbacks(tick);
        for (File file : sectionFiles) {
            MediaFiles.deleteQuietly(file);
        }
        sectionFiles.clear();
        sectionDurations.clear();
        prepared = false;
        preview = null;
    }

    /** Begins a section; false when not ready, already recording or the maximum is reached. */
    public boolean a() {
        if (!prepared || !resumed || recording || recordedMs() >= maxDurationMs()) {
            return false;
        }
        recording = true;
        sectionStartedAt = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.V();
                }
            }
        });
        handler.postDelayed(tick, TICK_MS);
        return true;
    }

    /** Ends the running section; false when none is running. */
    public boolean d() {
        if (!recording) {
            return false;
        }
        endSection(false);
        return true;
    }

    /** Deletes the last section; false when there is none (or a section is being recorded). */
    public boolean b() {
        if (recording || sectionDurations.isEmpty()) {
            return false;
        }
        int last = sectionDurations.size() - 1;
        final long removed = sectionDurations.remove(last);
        MediaFiles.deleteQuietly(sectionFiles.remove(last));
        final long total = recordedMs();
        final int count = sectionDurations.size();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.c(removed, total, count);
                }
            }
        });
        return true;
    }

    /** Joins the recorded sections into the record setting's video path and reports to listener. */
    public void a(final v listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (recordSetting == null || recordSetting.videoPath() == null) {
                    listener.b(ERROR_NOT_READY);
                    return;
                }
                if (sectionFiles.isEmpty()) {
                    listener.b(ERROR_NO_SECTION);
                    return;
                }
                File target = new File(recordSetting.videoPath());
                try {
                    MediaFiles.join(sectionFiles, target);
                } catch (IOException e) {
                    listener.b(ERROR_IO);
                    return;
                }
                listener.a(1.0f);
                listener.f(target.getAbsolutePath());
            }
        });
    }

    /** Switches between the front and back camera. */
    public void h() {
        if (cameraSetting == null) {
            cameraSetting = new PLCameraSetting();
        }
        cameraSetting.a(cameraSetting.facing() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        flashOn = false;
    }

    /** Whether the current camera has a flash: the back camera has one, the front one not. */
    public boolean e() {
        return cameraSetting != null
                && cameraSetting.facing() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    /** Turns the flash on or off; false when the camera has none. */
    public boolean b(boolean on) {
        if (!e()) {
            flashOn = false;
            return false;
        }
        flashOn = on;
        return true;
    }

    /** Focuses on the tapped area: reports a(true) (started), then b(true) (in focus). */
    public boolean manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        if (!prepared || !resumed) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (focusListener != null) {
                    focusListener.a(true);
                    focusListener.b(true);
                }
            }
        });
        return true;
    }

    /** Takes one frame (a plain grey picture of the preview's size) and hands it to listener. */
    public void captureFrame(final PLCaptureFrameListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!prepared) {
                    listener.onFrameCaptured(null);
                    return;
                }
                int[] size = frameSize();
                Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.DKGRAY);
                listener.onFrameCaptured(new PLVideoFrame(bitmap));
            }
        });
    }

    private void announceReady() {
        final PLVideoFilterListener filter = filterListener;
        final PLRecordStateListener state = stateListener;
        final int[] size = frameSize();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (filter != null) {
                    filter.onSurfaceCreated();
                    filter.onSurfaceChanged(size[0], size[1]);
                }
                if (state != null) {
                    state.U();
                }
            }
        });
    }

    private void endSection(boolean reachedMax) {
        handler.removeCallbacks(tick);
        long section = currentSectionMs();
        recording = false;
        long max = maxDurationMs();
        long before = recordedMs();
        if (before + section > max) {
            section = Math.max(0L, max - before);
        }
        sectionCounter++;
        File file = new File(sectionFolder(), "pl_section_" + sectionCounter + ".tmp");
        try {
            MediaFiles.writeSection(file, sectionCounter, section);
        } catch (IOException e) {
            final PLRecordStateListener state = stateListener;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state != null) {
                        state.M();
                        state.onError(ERROR_IO);
                    }
                }
            });
            return;
        }
        sectionFiles.add(file);
        sectionDurations.add(section);
        final long sectionMs = section;
        final long total = recordedMs();
        final int count = sectionDurations.size();
        final boolean completed = reachedMax || total >= max;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.M();
                    stateListener.a(sectionMs, total, count);
                    if (completed) {
                        stateListener.P();
                    }
                }
            }
        });
    }

    private File sectionFolder() {
        String dir = recordSetting != null ? recordSetting.cacheDir() : null;
        if (dir == null && recordSetting != null && recordSetting.videoPath() != null) {
            dir = new File(recordSetting.videoPath()).getAbsoluteFile().getParent();
        }
        if (dir == null && preview != null) {
            dir = preview.getContext().getCacheDir().getAbsolutePath();
        }
        return new File(dir != null ? dir : System.getProperty("java.io.tmpdir"));
    }

    private long currentSectionMs() {
        return recording ? Math.max(0L, SystemClock.uptimeMillis() - sectionStartedAt) : 0L;
    }

    private long recordedMs() {
        long sum = 0L;
        for (Long d : sectionDurations) {
            sum += d;
        }
        return sum;
    }

    private long maxDurationMs() {
        return recordSetting != null ? recordSetting.c() : Long.MAX_VALUE;
    }

    /** Width and height of the preview/frames: the encode width at the camera's aspect ratio. */
    private int[] frameSize() {
        int width = videoEncodeSetting != null ? videoEncodeSetting.sizeLevel().width : 720;
        PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO ratio = cameraSetting != null ? cameraSetting.ratio()
                : PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9;
        int height = width * ratio.longSide / ratio.shortSide;
        return new int[]{width, height};
    }
}
