// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ImageUtils;
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Saves an image to a file and announces it to the media scanner: the picture the ImageView shows,
 * written at once, or, when the view shows nothing yet, the url downloaded on a worker thread.
 */
public class ImageSaver {

    private static final ImageSaver INSTANCE = new ImageSaver();

    public static ImageSaver getInstance() {
        return INSTANCE;
    }

    public void save(String url, ImageView view, String path) {
        Bitmap shown = view == null ? null : toBitmap(view.getDrawable());
        final Context context = view == null ? null : view.getContext().getApplicationContext();
        if (shown != null) {
            if (ImageUtils.saveBitmap(shown, path)) {
                scan(context, path);
            }
            return;
        }
        if (url == null) {
            return;
        }
        ThreadUtils.runOnWorkerThread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                if (ImageUtils.saveBitmap(BitmapFactory.decodeStream(in), path)) {
                    scan(context, path);
                }
            } catch (Exception e) {
                // nothing saved
            }
        });
    }

    private static Bitmap toBitmap(Drawable d) {
        if (d == null) {
            return null;
        }
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : d.getBounds().width();
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : d.getBounds().height();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        android.graphics.Rect old = d.copyBounds();
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(b));
        d.setBounds(old);
        return b;
    }

    private static void scan(Context context, String path) {
        if (context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
    }
}
