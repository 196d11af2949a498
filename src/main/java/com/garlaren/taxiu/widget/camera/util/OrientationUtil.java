/*
 * Turns two sensor axis readings into a rotation of 0, 90, 180 or 270 degrees, letting the axis
 * with the larger magnitude decide.
 */
package com.garlaren.taxiu.widget.camera.util;

/**
 * <p>File：根据传感器改变计算旋转角度类</p>
 * <p>Title: OrientationUtil</p>
 * <p>Description：
 */
public class OrientationUtil {

    public static int calculateRotation(float xValue, float yValue) {
        if (Math.abs(xValue) > Math.abs(yValue)) {
            if (xValue > 4) { return 270; }
            if (xValue < -4) { return 90; }
        }
        else {
            if (yValue > 7) { return 0; }
            if (yValue < -7) { return 180; }
        }
        // Readings under the thresholds fall through to 0; for example x=3, y=1 picks the x
        // branch, matches neither test, and returns 0.
        return 0;
    }
}
