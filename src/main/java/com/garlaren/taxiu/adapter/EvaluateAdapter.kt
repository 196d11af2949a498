/*
 * One review row per product of the order: picture, name, stars (5 until changed) and the text
 * the user types. collect() turns the rows into what addProductAssess sends.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.UploadProductEvaluateBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.widget.RatingBar

class EvaluateAdapter(private val context: Context, private val products: List<ProductBean>) :
        RecyclerView.Adapter<EvaluateAdapter.ViewHolder>() {
    /**
     * Text typed into each row, keyed by row position. The EditText is reused when rows scroll, so
     * this map is where the text lives.
     */
    private val contents = HashMap<Int, String>()
    /**
     * Picture paths for each row position. collect joins them with commas: ["a.jpg", "b.jpg"]
     * becomes "a.jpg,b.jpg".
     */
    private val pictures = HashMap<Int, ArrayList<String>>()

    /**
     * Each product starts at 5 stars, so a row the user never rates is sent with SCORE 5.
     */
    init { products.forEach { it.star = 5f } }  // the reply's star is the product's average rating

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = products[position]
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.findViewById(R.id.iv_cart_product_img))
        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_name).text = bean.PROCUCT_NAME
        val starView = holder.itemView.findViewById<RatingBar>(R.id.product_star)
        // The listener is detached before setStar, so restoring this row's value on a recycled
        // view does not reach a listener bound to another row.
        starView.setOnRatingChangeListener(null)
        starView.setStar(bean.star)
        // The star caption is filled in for the stored value, before any change happens.
        updateStarViews(starView, holder.itemView.findViewById(R.id.tv_product_star))
        starView.setOnRatingChangeListener(EvaluateStarListener(this, bean, holder))
        val contentView = holder.itemView.findViewById<EditText>(R.id.et_content)
        // The watcher left over from the view's previous row is removed first. Otherwise setText
        // would write this row's text into that old position, and watchers would pile up on the
        // view.
        holder.contentWatcher?.let { contentView.removeTextChangedListener(it) }
        contentView.setText(contents[position] ?: "")
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The position is read when the text changes, so the text is filed under the row
                // the holder shows now.
                contents[holder.adapterPosition] = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        contentView.addTextChangedListener(watcher)
        holder.contentWatcher = watcher
    }

    fun updateStarViews(starView: RatingBar, starTextView: TextView) {
        // A throwaway text listener is run once, so the caption is worded the same way as on a
        // real rating change.
        EvaluateStarTextListener(starTextView).onStarChanged(starView.star)
    }

    fun onPictureDeleted(position: Int) {
        // This clears every picture of the row at that position, not just a single picture.
        pictures[position]?.clear()
    }

    /** The text of the first row left empty, or null when every row has text. */
    fun emptyRow(): ProductBean? = products.withIndex().firstOrNull { contents[it.index].isNullOrBlank() }?.value

    fun collect(): List<UploadProductEvaluateBean> = products.mapIndexed { i, product ->
        val bean = UploadProductEvaluateBean()
        bean.ORDER_DETAIL_ID = product.ORDER_DETAIL_ID.toString()
        // A row the user never typed into is sent with an empty CONTENT.
        bean.CONTENT = contents[i] ?: ""
        bean.PIC = pictures[i]?.joinToString(",") ?: ""
        // The star value is truncated: 4.5 stars are sent as 4.
        bean.SCORE = product.star.toInt()
        bean
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentWatcher: TextWatcher? = null
    }
}
