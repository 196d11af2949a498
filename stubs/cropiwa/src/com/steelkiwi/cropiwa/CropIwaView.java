/*
 * Stand-in for CropIwa's CropIwaView (not served): shows an image (fit to the view) under a fixed crop
 * frame - the largest frame of the configured aspect ratio centred on the image, outlined in the
 * configured shape. crop() cuts that centre area out of the image, writes it to the configured file
 * and then, on the main thread, tells the complete listener (or the error listener on failure).
 * The obfuscated listener names the app uses, c_2 and d_2, are the same two listener interfaces.
 */
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropIwaView extends FrameLayout {

    /** Told where the cropped image was saved. */
    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri bitmapUri);
    }

    /** Told when loading or cropping the image failed. */
    public interface ErrorListener {
        void onError(Throwable e);
    }

    /** The complete listener under its obfuscated name: a(uri) = onCroppedRegionSaved(uri). */
    public interface c_2 extends CropSaveCompleteListener {
        void a(Uri bitmapUri);

        @Override
        default void onCroppedRegionSaved(Uri bitmapUri) {
            a(bitmapUri);
        }
    }

    /** The error listener under its obfuscated name. */
    public interface d_2 extends ErrorListener {
    }

    private static final String TAG = "CropIwaView";
    private static final int MAX_DECODE_SIDE = 2048;

    private final ImageView imageView;
    private final OverlayView overlayView;
    private final CropIwaOverlayConfig overlayConfig;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private CropSaveCompleteListener cropSaveCompleteListener;
    private ErrorListener errorListener;

    public CropIwaView(Context context) {
        this(context, null);
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropIwaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = new OverlayView(context);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayConfig = new CropIwaOverlayConfig(new Runnable() {
            @Override
            public void run() {
                overlayView.invalidate();
            }
        });
    }

    /** The frame settings; call a() on it after changing them. */
    public CropIwaOverlayConfig configureOverlay() {
        return overlayConfig;
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        this.cropSaveCompleteListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    /** Loads and shows the image; a failure goes to the error listener. */
    public void setImageUri(Uri uri) {
        try {
            bitmap = decode(uri);
            imageView.setImageBitmap(bitmap);
            overlayView.invalidate();
        } catch (Exception e) {
            bitmap = null;
            imageView.setImageDrawable(null);
            notifyError(e);
        }
    }

    /** Crops the frame's area out of the image and saves it as configured. */
    public void crop(CropIwaSaveConfig saveConfig) {
        try {
            if (bitmap == null) {
                throw new IllegalStateException("no image to crop");
            }
            if (saveConfig == null || saveConfig.getDstUri() == null) {
                throw new IllegalArgumentException("no destination for the cropped image");
            }
            Rect area = centreArea(bitmap.getWidth(), bitmap.getHeight());
            Bitmap cropped = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
            Bitmap result = overlayConfig.getCropShape().applyMask(cropped);
            final Uri dst = saveConfig.getDstUri();
            OutputStream out = openOutput(dst);
            if (out == null) {
                throw new IOException("cannot write " + dst);
            }
            try {
                if (!result.compress(saveConfig.getCompressFormat(), saveConfig.getQuality(), out)) {
                    throw new IOException("cannot encode the cropped image");
                }
            } finally {
                out.close();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (cropSaveCompleteListener != null) {
                        cropSaveCompleteListener.onCroppedRegionSaved(dst);
                    }
                }
            });
        } catch (Exception e) {
            notifyError(e);
        }
    }

    private void notifyError(final Throwable e) {
        Log.w(TAG, "crop view error", e);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(e);
                }
            }
        });
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("no image uri");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = openInput(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        int sample = 1;
        while (bounds.outWidth / sample > MAX_DECODE_SIDE || bounds.outHeight / sample > MAX_DECODE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = openInput(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        Bitmap decoded;
        try {
            decoded = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (decoded == null || decoded.getWidth() <= 0 || decoded.getHeight() <= 0) {
            throw new IOException("not an image: " + uri);
        }
        return decoded;
    }

    // file:// uris are opened directly, others through the ContentResolver.
    private InputStream openInput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new FileInputStream(uri.getPath());
        }
        return getContext().getContentResolver().openInputStream(uri);
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new FileOutputStream(uri.getPath());
        }
        return getContext().getContentResolver().openOutputStream(uri);
    }

    /** The largest rectangle of the configured ratio centred in a width x height area. */
    private Rect centreArea(int width, int height) {
        float ratio = overlayConfig.getAspectRatio().getRatio();
        int w = width;
        int h = Math.round(w / ratio);
        if (h > height) {
            h = height;
            w = Math.round(h * ratio);
        }
        w = Math.max(1, Math.min(w, width));
        h = Math.max(1, Math.min(h, height));
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    /** Dims everything outside the frame and outlines the frame. */
    private final class OverlayView extends View {
        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        OverlayView(Context context) {
            super(context);
            dimPaint.setColor(0x99000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int vw = getWidth();
            int vh = getHeight();
            if (vw == 0 || vh == 0) {
                return;
            }
            // The image's place in the view (fit-centre), or the whole view before an image is set.
            RectF shown = new RectF(0, 0, vw, vh);
            if (bitmap != null) {
                float scale = Math.min((float) vw / bitmap.getWidth(), (float) vh / bitmap.getHeight());
                float bw = bitmap.getWidth() * scale;
                float bh = bitmap.getHeight() * scale;
                shown.set((vw - bw) / 2f, (vh - bh) / 2f, (vw + bw) / 2f, (vh + bh) / 2f);
            }
            Rect inShown = centreArea(Math.max(1, Math.round(shown.width())), Math.max(1, Math.round(shown.height())));
            RectF frame = new RectF(inShown);
            frame.offset(shown.left, shown.top);
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, vw, vh, Path.Direction.CW);
            overlayConfig.getCropShape().addOutline(path, frame);
            canvas.drawPath(path, dimPaint);
            path.reset();
            overlayConfig.getCropShape().addOutline(path, frame);
            canvas.drawPath(path, framePaint);
        }
    }
}
