/*
 * Reuses PictureAdapter with the same list and maximum image count, changing only the row layout
 * each ViewHolder inflates, which becomes item_picture_taxiu.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.PictureBean

class TaxiuPictureAdapter(
    private val context: Context,
    private val pictures: List<PictureBean>,
    private val maxImageCount: Int
) : PictureAdapter(context, pictures, maxImageCount) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picture_taxiu, parent, false))
    }
}
