/*
 * A grid of the pictures a user attaches (to a return request): up to maxCount thumbnails and an
 * add cell. The add cell opens PhotoSelectActivity; each picked picture is uploaded at once and
 * its url is filled in when the upload answers, so a picture without url is still uploading.
 */
package com.garlaren.taxiu.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.UploadHelper
import com.garlaren.taxiu.bean.PictureBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.ui.activity.PhotoSelectActivity
import java.io.File

class PictureRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val pictureList = ArrayList<PictureBean>()
    private var maxCount = 4
    private val pictureAdapter = PictureGridAdapter()

    init {
        layoutManager = GridLayoutManager(context, 4)
        setAdapter(pictureAdapter)
    }

    override fun getAdapter(): PictureGridAdapter = pictureAdapter

    fun setMaxCount(count: Int) {
        maxCount = count
        adapter.notifyDataSetChanged()
    }

    fun initPictures(count: Int) {
        pictureList.clear()
        setMaxCount(count)
    }

    fun getPictureList(): List<PictureBean> = pictureList

    /** Takes the pictures PhotoSelectActivity answers with (request 955) and uploads them. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 955 || resultCode != Activity.RESULT_OK || data == null) return
        @Suppress("UNCHECKED_CAST")
        val picked = data.getSerializableExtra("pictureList") as? ArrayList<PictureBean> ?: return
        for (picture in picked.take(maxCount - pictureList.size)) {
            pictureList.add(picture)
            UploadHelper.upload(context, listOf(File(picture.path)), object : UploadHelper.UploadListener {
                override fun onSuccess(url: String) {
                    picture.url = url
                }

                override fun onFailure(msg: String) {
                    pictureList.remove(picture)
                    adapter.notifyDataSetChanged()
                    ToastHelper.getInstance().showToast(context, false, msg)
                }
            })
        }
        adapter.notifyDataSetChanged()
    }

    inner class PictureGridAdapter : RecyclerView.Adapter<PictureGridAdapter.Holder>() {
        override fun getItemCount(): Int = pictureList.size + if (pictureList.size < maxCount) 1 else 0

        fun refreshPictures() {
            notifyDataSetChanged()
        }

        /** A tap on the add cell (position past the pictures) opens the picker for the free places. */
        fun selectPicture(position: Int) {
            if (position >= pictureList.size) PhotoSelectActivity.start(context as Activity, maxCount - pictureList.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val size = (parent.resources.displayMetrics.density * 72).toInt()
            val image = ImageView(parent.context)
            image.layoutParams = RecyclerView.LayoutParams(size, size)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return Holder(image)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val image = holder.itemView as ImageView
            if (position < pictureList.size) {
                ImageLoader.loadImageOrUrl(context, pictureList[position].path, image)
                image.setOnClickListener(null)
            } else {
                image.setImageResource(R.mipmap.add_image_group)
                image.setOnClickListener { selectPicture(position) }
            }
        }

        inner class Holder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)
    }
}
