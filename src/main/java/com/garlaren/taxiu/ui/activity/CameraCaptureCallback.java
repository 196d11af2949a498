/*
 * When invoked with true, starts camera capture for PhotoSelectActivity; false does nothing. A
 * file name is built from the current time in milliseconds, its full path is stored in the
 * activity's photoPath, and a FileProvider content URI for the same file is passed to the camera
 * intent as the output target.
 */
package com.garlaren.taxiu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ValidateUtils;
import com.garlaren.taxiu.platform.global.GlobalApplication;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class CameraCaptureCallback implements Function1<Boolean, Unit> {
    final PhotoSelectActivity activity;

    CameraCaptureCallback(PhotoSelectActivity photoSelectActivity) {
        this.activity = photoSelectActivity;
    }

    @Override
    public Unit invoke(Boolean bool) {
        if (bool) {
            String str = System.currentTimeMillis() + ".png";
            PhotoSelectActivity photoSelectActivity = this.activity;
            // The path string and the File below use the same directory and name, so photoPath
            // points at the file the camera is asked to write; a name looks like 12345.png.
            photoSelectActivity.photoPath = ValidateUtils.getFilesDirPath(GlobalApplication.Companion.getApplicationDelegate(), Environment.DIRECTORY_PICTURES) + "/" + str;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The authority is the package name plus ".fileprovider"; getUriForFile throws if no
            // provider with that authority is declared for the app.
            Uri uriForFile = FileProvider.getUriForFile(this.activity.getMActivity(), this.activity.getPackageName() + ".fileprovider", new File(ValidateUtils.getFilesDirPath(GlobalApplication.Companion.getApplicationDelegate(), Environment.DIRECTORY_PICTURES), str));
            intent.putExtra("orientation", 0);
            intent.putExtra("output", uriForFile);
            // Request code 1 tags this capture in the activity's result callback.
            this.activity.startActivityForResult(intent, 1);
        }
        return Unit.INSTANCE;
    }
}
