/*
 * Stand-in for CropIwa's rectangular crop shape (not served): the default shape, keeps the whole
 * rectangle.
 */
package com.steelkiwi.cropiwa.shape;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

public class CropIwaRectShape extends CropIwaShape {

    @Override
    public void addOutline(Path path, RectF frame) {
        path.addRect(frame, Path.Direction.CW);
    }

    @Override
    public Bitmap applyMask(Bitmap cropped) {
        return cropped;
    }
}
