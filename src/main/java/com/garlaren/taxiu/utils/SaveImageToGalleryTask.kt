/*
 * Runs on the main thread after a download succeeds. It inserts the downloaded file into the
 * device gallery, broadcasts a media scan for the file's path, then reports code 0 to the owner's
 * callback.
 */
package com.garlaren.taxiu.utils

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils
import java.io.File

internal class SaveImageToGalleryTask(
    private val owner: ImageDownloadTask,
    private val saveFile: File
) : ThreadUtils.Task {
    override fun run() {
        MediaStore.Images.Media.insertImage(
            owner.context.contentResolver,
            saveFile.absolutePath, saveFile.name, null
        )
        val updateIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveFile.absolutePath))
        owner.context.sendBroadcast(updateIntent)
        owner.callback(0)
    }
}
