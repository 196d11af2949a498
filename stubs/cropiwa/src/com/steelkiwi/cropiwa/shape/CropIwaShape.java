/*
 * Stand-in for CropIwa's crop shape base (not served): how the frame is outlined and which part of the
 * cropped rectangle is kept.
 */
package com.steelkiwi.cropiwa.shape;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class CropIwaShape {

    /** Adds the frame's outline inside the given rectangle to the path. */
    public abstract void addOutline(Path path, RectF frame);

    /** Returns the cropped rectangle with anything outside the shape made transparent. */
    public abstract Bitmap applyMask(Bitmap cropped);
}
