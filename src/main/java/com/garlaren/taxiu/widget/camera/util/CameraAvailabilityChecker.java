/*
 * Probes whether a camera id can be opened and configured, releasing it again before returning a
 * yes/no answer.
 */
package com.garlaren.taxiu.widget.camera.util;

import android.hardware.Camera;

/**
 * <p>File：检查相机是否能被初始化</p>
 * <p>Title: CameraAvailabilityChecker</p>
 * <p>Description：相机可用性状态检查
 */
public class CameraAvailabilityChecker {

    /**
     * 是否能打开相机
     *
     * @param cameraID cameraID
     */
    public static synchronized boolean isCameraAvailable(final int cameraID) {
        Camera camera = null;
        try {
            camera = Camera.open(cameraID);
            // Reading and writing back the parameters tests the camera beyond a bare open; any
            // exception here counts as unavailable.
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Runs in finally, so the probe releases the camera on success and on failure.
            if (camera != null) {
                camera.release();
            }
        }
        return false;
    }
}
