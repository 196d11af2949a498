/*
 * Checks the installed version name against the server and offers an update. checkVersion reads
 * the package's versionName and sends it with the constant 1 through the API service on the
 * schedulers from applySchedulers. It then hands the response to a VersionCheckObserver.
 * showUpdateDialog builds the DialogHost that offers the download.
 */
package com.garlaren.taxiu.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.api.SchedulerTransformers;
import com.garlaren.taxiu.widget.DialogHost;

/**
 * APP升级
 */

public class AppVersionUtils{

   static void showUpdateDialog(final Context context,final String versionCode,String appSize, final String appUrl, final boolean isForceUpgrade) {
        final DialogHost dialog=new DialogHost(context);
        dialog.setUpdateInfo(context,appSize,appUrl,isForceUpgrade);
        // Outside touches never dismiss the dialog, whether or not the upgrade is forced.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }

    public static void checkVersion(final Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0);
            String version = info.versionName;
            ApiClient.getService().getVersionInfo(1,version)
                    .compose(SchedulerTransformers.Companion.applySchedulers())
                    .subscribe(new VersionCheckObserver(pContext));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be looked up, only the trace is printed and no request is
            // sent.
            e.printStackTrace();
        }
    }
}
