/*
 * Stand-in for CropIwa's AspectRatio (not served): the width:height proportion of the crop frame.
 */
package com.steelkiwi.cropiwa;

public class AspectRatio {
    private final int width;
    private final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** width / height, or 1 when either side is not positive. */
    public float getRatio() {
        if (width <= 0 || height <= 0) {
            return 1f;
        }
        return (float) width / height;
    }
}
