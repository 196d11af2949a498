/*
 * Builds a product-detail list for a share-free item in which a ShareFreeProductDetailBean row
 * becomes one large header and any other element uses the evaluate layout. getItemViewType picks
 * type 0 or 1 from each element's runtime type, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder fills only the header: text fields, an auto-scrolling picture banner
 * with a dot indicator, one sample review, two click handlers, and an HTML description that
 * wrapHtml prepares and a WebView renders.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.content.Context
import android.os.Build
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.hedgehog.ratingbar.RatingBar
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.bean.ShareFreeProductDetailBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.ui.activity.PictureAndVideoPreviewActivity
import com.garlaren.taxiu.ui.activity.PictureLookActivity
import com.garlaren.taxiu.utils.PageIndicator
import com.garlaren.taxiu.utils.TimeFormatUtil
import com.garlaren.taxiu.widget.AutoScrollerViewPager
import com.garlaren.taxiu.widget.MediaRecyclerView
import com.garlaren.taxiu.ui.fragment.store.WebViewClientImpl

class ShareFreeProductDetailAdapter(val context: Context, private val dataList: List<Any>?, private val percent: Double) : RecyclerView.Adapter<ShareFreeProductDetailAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Type 0 comes only from the `is ShareFreeProductDetailBean` check, so a list holding one bean
     * followed by reviews gives types 0, 1, 1 and so on.
     */
    override fun getItemViewType(position: Int): Int = if (dataList!![position] is ShareFreeProductDetailBean) 0 else 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            // The cast cannot fail here, because the view type just checked guarantees the element
            // is a ShareFreeProductDetailBean.
            val productBannerBean = dataList!![position] as ShareFreeProductDetailBean
            val itemView = holder.itemView

            itemView.findViewById<TextView>(R.id.tv_free_get_num).text = productBannerBean.BUYNUM
            // Labels are built by plain concatenation, so a REFER_PRICE of 99 shows as 价值99元.
            itemView.findViewById<TextView>(R.id.tv_product_price).text = "价值" + productBannerBean.REFER_PRICE + "元"
            itemView.findViewById<TextView>(R.id.tv_need_help_num).text = "需" + productBannerBean.HAND_PEOPLE + "人助力"
            itemView.findViewById<TextView>(R.id.tv_cart_product_name).text = productBannerBean.PROCUCT_NAME
            // banner
            val picUrlList = ArrayList(TimeFormatUtil.splitPictures(productBannerBean.LOGO).map { BannerBean(it) })
            // Tapping page i opens the preview at index i over the same picUrlList, so preview
            // paging follows the banner order.
            itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner).adapter =
                    BannerPagerAdapter(context, picUrlList, ImageView.ScaleType.CENTER_CROP) { i, _ ->
                        // 查看大图
                        PictureAndVideoPreviewActivity.PreviewLauncher.launch(context, picUrlList, i)
                    }
            val pageIndicator = PageIndicator.create()
            pageIndicator.setDotResources(R.mipmap.boutique_selected, R.mipmap.boutique_unselected)
            // The indicator gets one dot per picture, draws with the selected and unselected
            // mipmaps, and watches the same pager that just received its adapter.
            pageIndicator.setup(context, picUrlList.size, itemView
                    .findViewById<AutoScrollerViewPager>(R.id.store_banner), itemView
                    .findViewById<LinearLayout>(R.id.store_banner_indicator), NoOpPageChangeListener())
            // Auto-scroll is started again on every bind of the header row.
            itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner).startAutoScroll()
            // 评价
            itemView.findViewById<TextView>(R.id.tv_evaluate_num).text = "商品评价（${productBannerBean.REPLY}）"
            // GOOD_PERCENT is treated as a fraction, and toInt truncates, so 0.956 shows as 95%,
            // not 96%.
            itemView.findViewById<TextView>(R.id.tv_evaluate_percent).text = "${(productBannerBean.GOOD_PERCENT * 100).toInt()}%"

            // The sample review appears only when ASSESS_DATA exists and its ASSESS_ID is
            // non-zero. Inside run, bare names such as USER_LOGO and PIC are fields of that
            // review.
            productBannerBean.ASSESS_DATA?.takeIf { it.ASSESS_ID != 0 }?.run {
                itemView.findViewById<LinearLayout>(R.id.fl_evaluate).visibility = View.VISIBLE
                ImageLoader.loadAvatar(context, USER_LOGO, itemView.findViewById<CircleImageView>(R.id.civ_avatar))
                itemView.findViewById<TextView>(R.id.tv_username).text = USER_NICKNAME
                itemView.findViewById<TextView>(R.id.tv_evaluate_time).text = CREATETIME
                itemView.findViewById<TextView>(R.id.tv_answer_content).text = CONTENT
                itemView.findViewById<RatingBar>(R.id.rating_star).setStar(TOTAL_SCORE)
                // TextUtils.isEmpty treats null and empty alike, so either one hides the picture
                // grid.
                if (TextUtils.isEmpty(PIC)) {
                    itemView.findViewById<MediaRecyclerView>(R.id.image_recycler_view).visibility = View.GONE
                } else {
                    itemView.findViewById<MediaRecyclerView>(R.id.image_recycler_view).visibility = View.VISIBLE
                    itemView.findViewById<MediaRecyclerView>(R.id.image_recycler_view).layoutManager = GridLayoutManager(context, 4)
                    // The grid shows four columns of the split PIC URLs, and tapping one opens
                    // PictureLookActivity at that index. This casts context to Activity.
                    itemView.findViewById<MediaRecyclerView>(R.id.image_recycler_view).adapter = MediaPictureAdapter(context, TimeFormatUtil.splitPictures(PIC)) { list, i -> PictureLookActivity.launch(context as Activity, ArrayList(list), i, 1) }
                }
            } ?: run {
                // A missing review, or one whose ASSESS_ID is 0, hides the whole review block.
                itemView.findViewById<LinearLayout>(R.id.fl_evaluate).visibility = View.GONE
            }

            // 所有评价
            itemView.findViewById<RelativeLayout>(R.id.share_all_evaluate).setOnClickListener(ShareFreeEvaluateClickListener(this, productBannerBean))
            // 商品参数
            itemView.findViewById<LinearLayout>(R.id.ll_product_param).setOnClickListener(ShareFreeProductClickListener(this,productBannerBean))
            // 初始化数据
            val webSettings = itemView?.findViewById<WebView>(R.id.web_view)?.settings
            webSettings?.javaScriptEnabled = true
            if (Build.VERSION.SDK_INT >= 21 && webSettings != null) {
                // 安卓5.0以上启用
                // 允许http和https混合的页面加载图片等被动内容（5.0以下默认允许，5.0+默认禁止）
                webSettings!!.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            }
            // Both clients are attached before loadData, so they are already in place for the
            // first page load.
            itemView?.findViewById<WebView>(R.id.web_view)?.webChromeClient = ProgressWebChromeClient(holder)
            itemView?.findViewById<WebView>(R.id.web_view)?.webViewClient = WebViewClientImpl()
            val contentText = productBannerBean.CONTENT
            // A null or empty CONTENT skips loading the WebView entirely.
            if (!TextUtils.isEmpty(contentText)) {
                // The content is passed as plain text with a null base URL and UTF-8 encoding.
                itemView?.findViewById<WebView>(R.id.web_view)?.loadDataWithBaseURL(null, wrapHtml(contentText), "text/html", "UTF-8", null)
            }


        }
    }

    /**
     * View type 0 inflates the header layout and every other type inflates the evaluate layout.
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder = if (viewType == 0) {
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share_free_product_detail_header, parent, false))
    } else {
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_share_evaluate, parent, false))
    }

    /**
     * Wraps the description in a page whose viewport matches the device width with zoom disabled,
     * and whose style caps every img at 100% width with auto height, so wide pictures shrink to
     * fit.
     */
    private fun wrapHtml(html: String): String {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width:100% !important; width:auto; height:auto;}</style></head><body style:'height:auto;max-width: 100%; width:auto;'>$html</body></html>"

    }

    /**
     * A bare holder, so binding looks up every view with findViewById on itemView each time.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
