/*
 * Acts as the source for VideoUtils.loadVideoList. When subscribed, it queries MediaStore for
 * videos on external storage, most recently modified first. It turns each row with a non-zero
 * duration into a VideoInfo and emits the whole list once through onNext. Failures while querying
 * or reading go to onError.
 */
package com.garlaren.taxiu.utils.video

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.garlaren.taxiu.bean.VideoInfo
import rx.Observable
import rx.Subscriber

internal class VideoListOnSubscribe(private val context: Context) : Observable.OnSubscribe<List<VideoInfo>> {

    override fun call(subscriber: Subscriber<in List<VideoInfo>>) {
        val infos = ArrayList<VideoInfo>()
        try {
            // A null projection returns all columns, so every getColumnIndex lookup below finds
            // its column.
            val cursor: Cursor? = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc")
            // A null cursor skips the loop, so an empty list is emitted, which VideoListSubscriber
            // reports as code 2.
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    val videoInfo = VideoInfo()
                    // Rows whose duration is zero are left out of the list.
                    if (cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)) != 0L) {
                        videoInfo.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)))
                        videoInfo.setVideoPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA)))
                        videoInfo.setCreateTime(cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED)))
                        videoInfo.setVideoName(cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME)))

                        infos.add(videoInfo)
                    }

                }
                cursor.close()
            }
            subscriber.onNext(infos)
        } catch (e: Throwable) {
            subscriber.onError(e)
        }

    }
}
