package com.garlaren.taxiu.widget.camera.util;

/**
 * <p>Title: CameraConfig</p>
 * <p>Description：CameraConfig
 */
class CameraConfig {

}
