/*
 * Stand-in for CropIwa's overlay configuration (not served): the crop frame's aspect ratio and shape.
 * The app calls two members by obfuscated names: a(boolean) = whether the user may resize the frame
 * (kept, the frame here is fixed), a() = apply the changed settings to the view.
 */
package com.steelkiwi.cropiwa.config;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.shape.CropIwaRectShape;
import com.steelkiwi.cropiwa.shape.CropIwaShape;

public class CropIwaOverlayConfig {
    private final Runnable onApply;
    private AspectRatio aspectRatio = new AspectRatio(1, 1);
    private CropIwaShape cropShape = new CropIwaRectShape();
    private boolean dynamicCrop = true;

    public CropIwaOverlayConfig(Runnable onApply) {
        this.onApply = onApply;
    }

    public CropIwaOverlayConfig setAspectRatio(AspectRatio ratio) {
        if (ratio != null) {
            this.aspectRatio = ratio;
        }
        return this;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public CropIwaOverlayConfig setCropShape(CropIwaShape shape) {
        if (shape != null) {
            this.cropShape = shape;
        }
        return this;
    }

    public CropIwaShape getCropShape() {
        return cropShape;
    }

    /** Whether the frame may be resized by the user (obfuscated name). */
    public CropIwaOverlayConfig a(boolean dynamicCrop) {
        this.dynamicCrop = dynamicCrop;
        return this;
    }

    /** Applies the settings to the view (obfuscated name). */
    public void a() {
        if (onApply != null) {
            onApply.run();
        }
    }
}
