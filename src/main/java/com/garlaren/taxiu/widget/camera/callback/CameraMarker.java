package com.garlaren.taxiu.widget.camera.callback;

/**
 * <p>Title: CameraMarker</p>
 * <p>Description：标记接口</p>
 */
public interface CameraMarker {
}
