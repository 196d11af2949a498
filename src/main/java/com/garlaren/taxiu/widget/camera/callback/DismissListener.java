/*
 * Callback interface with one no-argument method, called when a popup is dismissed.
 */
package com.garlaren.taxiu.widget.camera.callback;

/**
 * <p>File：弹窗消失监听</p>
 * <p>Title: DismissListener</p>
 * <p>Description：DismissListener</p>
 */
public interface DismissListener {

    void onDismiss();
}
