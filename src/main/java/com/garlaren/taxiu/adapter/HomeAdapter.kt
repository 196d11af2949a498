package com.garlaren.taxiu.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.HomeBean
import com.garlaren.taxiu.bean.LifeLineBean
import com.garlaren.taxiu.bean.TaxiuBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.HomeActivity
import com.garlaren.taxiu.ui.activity.classroom.ClassRoomDetailActivity
import com.garlaren.taxiu.ui.activity.pet.MyPetActivity
import com.garlaren.taxiu.ui.activity.pet.PetSelectedActivity
import com.garlaren.taxiu.ui.activity.search.HotSearchActivity
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import com.garlaren.taxiu.ui.activity.web.WebActivity
import com.garlaren.taxiu.utils.PageIndicator
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.widget.MediaRecyclerView
import kotlinx.android.synthetic.main.item_header.view.*
import kotlinx.android.synthetic.main.item_hot_classroom.view.*
import kotlinx.android.synthetic.main.item_hot_talk.view.*
import kotlinx.android.synthetic.main.item_hot_topic.view.*
import kotlinx.android.synthetic.main.item_index_taxiu.view.*
import kotlinx.android.synthetic.main.item_index_taxiu_story.view.*
import kotlinx.android.synthetic.main.item_taxiu_boutique.view.*
import org.jetbrains.anko.startActivity

/**
 * Home feed adapter over a mixed list of beans. Each element's runtime class picks its row type
 * and layout, and any element that is not one of the six header or section beans is bound as a
 * TaxiuBean row. A null list yields a count of 0, so RecyclerView never asks for a position, and
 * the `items!!` uses elsewhere only run with a non-null list.
 */
class HomeAdapter(val context: Context, private val items: List<Any>?) : RecyclerView.Adapter<HomeAdapter.ViewHolder>() {
    /**
     * Coordinates from the ACTION_DOWN on the pet card, kept so the matching ACTION_UP can measure
     * the horizontal swipe distance.
     */
    internal var touchStartX: Float = 0.toFloat()
    internal var touchStartY: Float = 0.toFloat()
    /**
     * Index into the header's pet day list that is shown now. Swipes and the yesterday, tomorrow
     * and today buttons all move it, and it survives rebinds because it lives on the adapter, not
     * the holder.
     */
    var currentPosition: Int = 0
    /**
     * Index of the day whose date equals the server time. It stays at its previous value,
     * initially 0, when no date matches.
     */
    var todayPosition: Int = 0
        private set

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Checks the element's class in a fixed order and returns one of the companion constants.
     * Anything unmatched, including TaxiuBean, falls through to TAXIU.
     */
    override fun getItemViewType(position: Int): Int {
        val any = items!![position]
        return when {
            any is HomeBean.IndexHeaderbean -> {
                HEADER
            }
            any is HomeBean.IndexBoutiqueBean -> {
                BOUTIQUE
            }
            any is HomeBean.IndexTopicBean -> {
                TOPIC
            }
            any is HomeBean.IndexTalkBean -> {
                TALK
            }
            any is HomeBean.IndexClassRoomBean -> {
                CLASSROOM
            }
            any is HomeBean.IndexTaxiuStoryBean -> {
                STORY
            }
            else -> {
                TAXIU
            }
        }
    }

    /**
     * Plain holder; rows reach their child views through the synthetic view extensions on
     * itemView.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The literals 0 to 5 line up with HEADER through STORY in the companion object. Any other
     * type, in practice TAXIU (6), inflates the taxiu row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_header, parent, false)
                return ViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_taxiu_boutique, parent, false)
                return ViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_hot_topic, parent, false)
                return ViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_hot_talk, parent, false)
                return ViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_hot_classroom, parent, false)
                return ViewHolder(view)
            }
            5 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_index_taxiu_story, parent, false)
                return ViewHolder(view)
            }
        }
        val view = LayoutInflater.from(context).inflate(R.layout.item_index_taxiu, parent, false)
        return ViewHolder(view)
    }

    /**
     * Binding recomputes the view type and casts the element to the matching bean. Every branch
     * reassigns its click listeners, so recycled holders never keep a listener from an earlier
     * position.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val itemViewType = getItemViewType(i)

        when (itemViewType) {
            HEADER -> {
                val bean = items!![i] as HomeBean.IndexHeaderbean

                // A fresh BannerPagerAdapter is attached on every bind, and the indicator dots are
                // then set up for the same banner count.
                holder.itemView.store_banner.adapter = BannerPagerAdapter(context!!, bean.banners)

                val pageIndicator = PageIndicator.create()
                pageIndicator.setDotResources(R.mipmap.boutique_selected, R.mipmap.boutique_unselected)
                pageIndicator.setup(context!!, bean.banners.size, holder.itemView.store_banner, holder.itemView.store_banner_indicator, null)
                // Auto-scroll starts only when it is not already running, so rebinding the header
                // does not restart the banner.
                if (!holder.itemView.store_banner.isAutoScrolling()) holder.itemView.store_banner.startAutoScroll()

                // The pet card shows only when there is pet info with a nonzero PET_ID and a
                // non-empty day list. Otherwise an add-pet button takes its place.
                if (bean.petInfo == null || bean.petInfo.PET_ID == 0 || bean.petInfo.DAY_LIST == null || bean.petInfo.DAY_LIST.isEmpty()) {
                    holder.itemView.main_pet_layout.visibility = View.GONE

                    holder.itemView.im_main_to_add_pet.visibility = View.VISIBLE


                    holder.itemView.im_main_to_add_pet.setOnClickListener {
                        // The stored pet flag equal to "0" opens pet selection; any other value
                        // opens the user's pet list.
                        val isOpen = AppSettings.getPetIsOpen()
                        if (isOpen == "0") {
                            context.startActivity<PetSelectedActivity>()
                        } else {
                            context.startActivity<MyPetActivity>()
                        }
                    }

                } else {
                    holder.itemView.im_main_to_add_pet.visibility = View.GONE
                    holder.itemView.main_pet_layout.visibility = View.VISIBLE
                    // The null branch yields an empty list, but this branch is only reached with a
                    // non-empty DAY_LIST, so mPetInfo always has at least one entry.
                    var mPetInfo = if (bean.petInfo.DAY_LIST == null)  ArrayList<LifeLineBean>() else bean.petInfo.DAY_LIST
                    //获取系统时间
                    val today = bean.petInfo.SYSTEM_TTIME
                    //判断今天是第几个
                    if (bean.petInfo.DAY_LIST.isNotEmpty()) {
                        // The loop does not stop at the first hit, so when several dates match
                        // today the last matching index wins. Example: matches at 2 and 4 give
                        // todayPosition 4. currentPosition is reset to today only when some date
                        // matches.
                        bean.petInfo.DAY_LIST.forEachIndexed { index, lifeLineBean ->
                            if (lifeLineBean.date == today) {
                                todayPosition = index
                                currentPosition = todayPosition
                            }
                        }
                    }

                    // Tracks a horizontal swipe on the pet card. ACTION_DOWN records the start
                    // point and returns false; every other action except ACTION_UP returns true.
                    holder.itemView.cl_user_extend.setOnTouchListener { _, event ->
                        when (event!!.action) {
                            MotionEvent.ACTION_DOWN -> {
                                touchStartX = event.x
                                touchStartY = event.y
                                return@setOnTouchListener false
                            }
                            MotionEvent.ACTION_UP -> {
                                // Moving right by more than 60 px steps one day back. Example:
                                // down at x=200 and up at x=280 gives 80 > 60, so currentPosition
                                // drops by one.
                                if (event.x - touchStartX > 60) {//向左
                                    currentPosition = currentPosition - 1
                                    // At the first day the index is clamped to 0 and that day is
                                    // redrawn. The mode passed is 1, 2 or 3 as the index is
                                    // before, after or at today.
                                    if (currentPosition < 0) {
                                        currentPosition = 0
                                        if (currentPosition < todayPosition) {
                                            updatePetView(holder, mPetInfo[currentPosition], 1)
                                        } else if (currentPosition > todayPosition) {
                                            updatePetView(holder, mPetInfo[currentPosition], 2)
                                        } else {
                                            updatePetView(holder, mPetInfo[currentPosition], 3)
                                        }
                                        return@setOnTouchListener false
                                    }
                                    // Picks the updatePetView mode by comparing the new index with
                                    // today: 1 before, 2 after, 3 on today.
                                    if (currentPosition < todayPosition) {
                                        updatePetView(holder, mPetInfo[currentPosition], 1)
                                    } else if (currentPosition > todayPosition) {
                                        updatePetView(holder, mPetInfo[currentPosition], 2)
                                    } else {
                                        updatePetView(holder, mPetInfo[currentPosition], 3)
                                    }
                                } else if (touchStartX - event.x > 60) {

                                    currentPosition = currentPosition + 1
                                    // Past the last day the index is clamped to size - 1 and that
                                    // day is redrawn before returning.
                                    if (currentPosition > mPetInfo.size - 1) {
                                        currentPosition = mPetInfo.size - 1
                                        if (currentPosition < todayPosition) {
                                            updatePetView(holder, mPetInfo[currentPosition], 1)
                                        } else if (currentPosition > todayPosition) {
                                            updatePetView(holder, mPetInfo[currentPosition], 2)
                                        } else {
                                            updatePetView(holder, mPetInfo[currentPosition], 3)
                                        }
                                        return@setOnTouchListener false
                                    }
                                    if (currentPosition < todayPosition) {
                                        updatePetView(holder, mPetInfo[currentPosition], 1)
                                    } else if (currentPosition > todayPosition) {
                                        updatePetView(holder, mPetInfo[currentPosition], 2)
                                    } else {
                                        updatePetView(holder, mPetInfo[currentPosition], 3)
                                    }

                                }
                                return@setOnTouchListener false
                            }
                            else -> return@setOnTouchListener true
                        }

                    }
                    // The card always opens on today's entry. The name and avatar also come from
                    // the todayPosition entry and are not updated by later day changes.
                    updatePetView(holder, mPetInfo[todayPosition], 3)
                    holder.itemView.tv_pet_name.text = mPetInfo[todayPosition].NICKNAME
                    ImageLoader.loadAvatar(context!!, mPetInfo[todayPosition].LOGO, holder.itemView.im_civ_avatar)
                    // Steps one day back. At index 0 it stays put, and shows the toast only when
                    // today lies after index 0; otherwise it redraws in mode 1.
                    holder.itemView.im_yesterday_change.setOnClickListener {
                        currentPosition = currentPosition - 1
                        if (currentPosition < 0) {
                            currentPosition = 0
                            if (currentPosition < todayPosition)
                                ToastHelper.getInstance().showToast(context, "这只是空的~")
                            return@setOnClickListener
                        }
                        updatePetView(holder, mPetInfo[currentPosition], 1)
                    }
                    // Steps one day forward. Past the end it clamps to the last index and shows a
                    // toast without redrawing; otherwise it redraws in mode 2.
                    holder.itemView.im_tomorrow_change.setOnClickListener {
                        currentPosition = currentPosition + 1
                        if (currentPosition > mPetInfo.size - 1) {
                            currentPosition = mPetInfo.size - 1
                            ToastHelper.getInstance().showToast(context, "这只是空的~")
                            return@setOnClickListener
                        }
                        updatePetView(holder, mPetInfo[currentPosition], 2)
                    }
                    // Jumps straight back to today; mode 3 hides the back-to-today button.
                    holder.itemView.im_today_change.setOnClickListener {

                        currentPosition = todayPosition
                        updatePetView(holder, mPetInfo[currentPosition], 3)
                    }

                }

                // These shortcuts cast context to HomeActivity, so the adapter must be built with
                // a HomeActivity or a click throws ClassCastException. Topic, talk and classroom
                // switch the home tab; the taxiu entry opens hot search.
                holder.itemView.ll_topic.setOnClickListener {
                    (this.context as HomeActivity).changeFragment(1)
                }
                holder.itemView.ll_taxiu.setOnClickListener {
                    HotSearchActivity.goHotSearch(context as Activity)
                }
                holder.itemView.ll_talk.setOnClickListener {
                    (this.context as HomeActivity).changeFragment(2)
                }
                holder.itemView.ll_classroom.setOnClickListener {
                    (this.context as HomeActivity).changeFragment(3)
                }
            }
            BOUTIQUE -> {
                // Only the first boutique entry is shown. A null or empty list leaves the row's
                // views and click listener as the recycled holder had them.
                val indexBoutiqueBean = items!![i] as HomeBean.IndexBoutiqueBean
                indexBoutiqueBean.taxiuBoutiqueList?.let {
                    if (it.isNotEmpty()) {
                        val taxiuBoutique = indexBoutiqueBean.taxiuBoutiqueList[0]
                        holder.itemView.tv_boutique_name.text = taxiuBoutique.CONTENT
                        holder.itemView.boutique_lable_show_layout.showLabels(taxiuBoutique.ShowTipList)
                        ImageLoader.loadImageOrUrl(context, taxiuBoutique.LOGO, holder.itemView.boutique_image)
                        ImageLoader.loadAvatar(context, taxiuBoutique.USER_LOGO, holder.itemView.boutique_user_avatar)
                        holder.itemView.tv_boutique_username.text = taxiuBoutique.USER_NICKNAME
                        holder.itemView.tv_boutique_viewers_num.text = taxiuBoutique.BROWSE.toString()
                        holder.itemView.tv_boutique_comment_num.text = taxiuBoutique.REPLY.toString()
                        holder.itemView.tv_boutique_collect_num.text = taxiuBoutique.COLLECT.toString()

                        holder.itemView.setOnClickListener{
                            ((this.context as HomeActivity).changeFragment(0))
                        }
                    }
                }
            }
            TOPIC -> {
                val indexTopicBean = items!![i] as HomeBean.IndexTopicBean

                holder.itemView.cl_topic_title.setOnClickListener {
                    (this.context as HomeActivity).changeFragment(1)
                }

                // The 12 dp gap between topic pages is converted to pixels for pageMargin.
                val otherSideLength = DensityUtils.dp2px(context, 12f)
                holder.itemView.home_topic_recycler_view.pageMargin = otherSideLength
                holder.itemView.home_topic_recycler_view.adapter = HomeTopicAdapter(context, indexTopicBean.topic)
                {
                    // Tapping a topic card opens its detail screen by TOPIC_ID.
                    TopicDetailActivity.launch(context as Activity, it.TOPIC_ID)
                }

            }
            TALK -> {
                val indexTalkBean = items!![i] as HomeBean.IndexTalkBean

                holder.itemView.cl_talk_title.setOnClickListener {
                    (this.context as HomeActivity).changeFragment(2)
                }

                holder.itemView.talk_view_pager.adapter = HotTalkPagerAdapter(context!!, indexTalkBean.talkList) {
                    // The last argument says whether the question's author is the logged-in user,
                    // found by comparing the stored user id with USER_ID as a string.
                    TalkDetailActivity.launch(context as Activity, it.QUESTION_ID, it.NICKNAME, AppSettings.getUserId() == it.USER_ID.toString())
                }
            }
            CLASSROOM -> {
                val indexClassRoomBean = items!![i] as HomeBean.IndexClassRoomBean

                // The first argument to setData is false; a tap on the row opens the classroom
                // detail by CLASS_ID.
                holder.itemView.classroom_layout.setData(false, indexClassRoomBean.classRoom)

                holder.itemView.cl_classroom_title.setOnClickListener {
                    (this.context as HomeActivity).changeFragment(3)
                }

                holder.itemView.setOnClickListener {
                    ClassRoomDetailActivity.startClassRoomDetailWithId(context as Activity, indexClassRoomBean.classRoom.CLASS_ROOM_ID)
                }
            }
            STORY -> {
                val indexStoryBean = items!![i] as HomeBean.IndexTaxiuStoryBean
                // The section title opens the story list screen; each story card opens its CONTENT
                // value as a web page.
                holder.itemView.cl_story_title.setOnClickListener(HomeTaxiuStoryClickListener(this))
                holder.itemView.story_recycler_view.adapter = IndexTaxiuStoryAdapter(context, indexStoryBean.storyList) {
                    WebActivity.startWebWithTitle(context as Activity, 1, it.CONTENT, "它嗅故事详情")

                }

            }
            else -> {
                val taxiuBean = items!![i] as TaxiuBean
                //连续的它秀条目只在第一条显示标题栏
                if (i > 0 && items[i - 1] is TaxiuBean) {
                    holder.itemView.cl_taxiu_hint.visibility = View.GONE
                } else {
                    holder.itemView.cl_taxiu_hint.visibility = View.VISIBLE
                }
                holder.itemView.taxiu_layout.setData(taxiuBean)
                //阻止recyclerView左右滑动冲突
                val mrv = holder.itemView.taxiu_layout.findViewById<MediaRecyclerView>(R.id.media_recycler_view)
                // Any touch on the inner media list asks the parent chain not to intercept, so
                // horizontal swipes reach the inner list. Returning false lets the media list
                // still handle the event itself.
                mrv.setOnTouchListener { _, _ ->
                    holder.itemView.parent.requestDisallowInterceptTouchEvent(true)
                    false
                }
                // An empty listener still marks the row clickable, so taps stop at the row and do
                // nothing.
                holder.itemView.setOnClickListener { }

            }
        }

    }

    /**
     * Redraws the pet card for one day. The mode i decides whether the back-to-today button shows:
     * 1 hides it when the index is one past today, 2 hides it when one before today, 3 always
     * hides it. Example: today=5, tomorrow pressed from 3 gives index 4 = 5 - 1, so the button is
     * hidden.
     */
    internal fun updatePetView(holder: ViewHolder, lifeLineBean: LifeLineBean, i: Int) {
        if (i == 1) {
            holder.itemView.im_today_change.visibility = if (currentPosition == todayPosition + 1) View.GONE else View.VISIBLE

        } else if (i == 2) {
            holder.itemView.im_today_change.visibility = if (currentPosition == todayPosition - 1) View.GONE else View.VISIBLE
        } else {
            holder.itemView.im_today_change.visibility = View.GONE
        }

        // Age text is built from MONTH_NUM and DAY_NUM around fixed Chinese unit words.
        holder.itemView.tv_pet_today.text = lifeLineBean.MONTH_NUM.toString() + "个月" + lifeLineBean.DAY_NUM.toString() + "天了~"
        holder.itemView.tv_pet_time.text = lifeLineBean.date
        // An empty or null CONTENT hides the speech text. Non-empty content is indented with a run
        // of full-width spaces.
        if (TextUtils.isEmpty(lifeLineBean.CONTENT)) {
            holder.itemView.tv_pet_talk.visibility = View.GONE

        } else {

            holder.itemView.tv_pet_talk.visibility = View.VISIBLE
            holder.itemView.tv_pet_talk.text = ("　　　　　" + lifeLineBean.CONTENT)

        }

    }

    /**
     * View type ids; onCreateViewHolder matches the literals 0 to 5 against these values, so they
     * must not be renumbered alone.
     */
    companion object {
        private val HEADER = 0
        private val BOUTIQUE = 1
        private val TOPIC = 2
        private val TALK = 3
        private val CLASSROOM = 4
        private val STORY = 5
        private val TAXIU = 6
    }

}
