/*
 * Video player view built on Jzvd that swaps in its own layout and its own rules for which
 * controls are visible. Base callbacks such as q, r, s, t and v first run the Jzvd behaviour and
 * then call one of the show or hide layout methods. Each of those picks a visibility set by
 * currentScreen and applies it through setLayoutVisibilities, then most of them let
 * updateStartButton choose the start button image from currentState. Progress updates go only to
 * an optional ProgressChangeListener. C also shows a non-Wi-Fi dialog whose buttons are handled by
 * listener classes that each hold a reference to this player.
 */
package com.garlaren.taxiu.widget.videoplayer

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.jzvd.Jzvd
import cn.jzvd.c_2

import com.garlaren.taxiu.R

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

/**
 * 自定义的JiaoziVideoPlayer，对原有的播放器的UI部分进行了修改
 *
 */
class TaxiuVideoPlayer : Jzvd {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs:AttributeSet) : super(context, attrs)

    /**
     * After the base setup, a tap anywhere on textureViewContainer acts as a tap on startButton
     * through StartButtonClickListener, replacing any click listener set on it before.
     */
    override fun b(context: Context?) {
        super.b(context)
        textureViewContainer.setOnClickListener(StartButtonClickListener(this))
    }

    /**
     * The inflated layout must contain the views looked up by id below (loading, thumb,
     * retry_layout, replay_text), or those lookups return null and the visibility calls fail.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_taxiu_video_player
    }

    /**
     * Skips super.l, so only the two calls on c_2 run, in this order.
     */
    override fun l() {
        c_2.a(0L)
        c_2.i()
    }

    /**
     * Returns false for every touch without calling super.onTouch, so the base touch handling
     * never runs and the event is reported as not consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }

    override fun q() {
        super.q()

        // Called after super.q() so this layout overrides any visibilities the base call set; r,
        // s, t and v below keep the same order.
        showErrorLayout()
    }

    override fun r() {
        super.r()

        showStartLayout()
    }

    /**
     * Empty override, so nothing runs when G is called and the base version is never invoked.
     */
    override fun G() {

    }

    /**
     * Holds at most one listener; each set call replaces it, and while it is null, progress
     * updates are dropped.
     */
    private var mOnProgressChangeListener: ProgressChangeListener? = null

    fun setOnProgressChangeListener(l: ProgressChangeListener) {
        this.mOnProgressChangeListener = l
    }

    /**
     * Does not call super, so the progress values reach only mOnProgressChangeListener, passed
     * through unchanged.
     */
    override fun a(progress: Int, position: Long, duration: Long) {
        if (mOnProgressChangeListener != null) {
            mOnProgressChangeListener!!.onProgressChanged(progress, position, duration)
        }
    }

    override fun s() {
        super.s()

        showLoadingLayout()
    }

    override fun a(position: Int, duration: Long) {
        super.a(position, duration)

        // After the base call, the loading bar is forced visible and startButton hidden, whatever
        // layout is currently shown.
        val loadingProgressBar = findViewById<SmoothProgressBar>(R.id.loading)
        loadingProgressBar.visibility = View.VISIBLE
        startButton.visibility = View.INVISIBLE
    }

    override fun t() {
        super.t()

        hideAllLayouts()
    }

    override fun v() {
        super.v()

        showThumbLayout()
    }

    // currentScreen: 0 = normal, 1 = list, 2 = fullscreen
    fun showStartLayout() {
        // A currentScreen value other than 0, 1 or 2 matches no branch and leaves every view
        // unchanged; the other layout methods behave the same way.
        when (currentScreen) {
            0, 1 ->
            {
                setLayoutVisibilities(
                        View.VISIBLE,  // 顶栏可见
                        View.INVISIBLE,
                        View.VISIBLE,  // 播放按钮可见
                        View.INVISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE
                )

                // Must follow setLayoutVisibilities, because in states 3, 6 and 7 it overrides the
                // start button visibility that was just set.
                updateStartButton()
            }

            2 ->
            {
                setLayoutVisibilities(
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE
                )

                updateStartButton()
            }
        }
    }

    fun showErrorLayout() {
        when (currentScreen) {
            0, 1 ->
            {
                setLayoutVisibilities(
                        View.INVISIBLE,  // 顶栏不可见
                        View.INVISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.VISIBLE
                )

                // With currentState 7 this hides startButton again, even though the call above
                // made it visible.
                updateStartButton()
            }

            2 -> {
                setLayoutVisibilities(
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.VISIBLE
                )

                updateStartButton()
            }
        }
    }

    fun showLoadingLayout() {
        when (currentScreen) {
            0, 1 ->
            {
                setLayoutVisibilities(
                        View.VISIBLE,  // 顶栏可见
                        View.VISIBLE,
                        View.INVISIBLE,  // 播放按钮不可见
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE
                )

                updateStartButton()
            }

            2 ->
            {
                setLayoutVisibilities(
                        View.VISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE
                )

                updateStartButton()
            }
        }
    }

    /**
     * Unlike the other layout methods this never calls updateStartButton, so startButton stays
     * invisible whatever currentState is.
     */
    fun hideAllLayouts() {
        when (currentScreen) {
            0, 1 ->
            {
                setLayoutVisibilities(
                        View.INVISIBLE,  // 顶栏不可见
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE
                )
            }

            2 ->
            {
                setLayoutVisibilities(
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE
                )
            }
        }
    }

    /**
     * Hides startButton and shows the thumbnail; the updateStartButton calls below still make the
     * button visible again in states 3 and 6.
     */
    fun showThumbLayout() {
        when (currentScreen) {
            0, 1 ->
            {
                setLayoutVisibilities(
                        View.INVISIBLE,  // 顶栏不可见
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.VISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE
                )

                updateStartButton()
            }

            2 ->
            {

                setLayoutVisibilities(
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.VISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE
                )

                updateStartButton()
            }
        }
    }

    // currentState: 3 = playing, 6 = auto complete, 7 = error
    fun updateStartButton() {

        // Every branch also sets replay_text, which is visible only in state 6.
        when(currentState) {
            3 -> {
                startButton.visibility = View.VISIBLE
                startButton.setImageResource(R.drawable.taxiu_click_pause_selector)

                val replay = findViewById<TextView>(R.id.replay_text)
                replay.visibility = View.INVISIBLE
            }
            7 -> {
                this.startButton.visibility = View.INVISIBLE

                val replay = findViewById<TextView>(R.id.replay_text)
                replay.visibility = View.INVISIBLE
            }
            6 -> {
                this.startButton.visibility = View.VISIBLE
                this.startButton.setImageResource(R.drawable.jz_click_replay_selector)

                val replay = findViewById<TextView>(R.id.replay_text)
                replay.visibility = View.VISIBLE
            }
            else -> {
                // Leaves the visibility the caller just set and only swaps in the play image.
                startButton.setImageResource(R.drawable.taxiu_click_play_selector)

                val replay = findViewById<TextView>(R.id.replay_text)
                replay.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Applies the values by position to startButton, the loading bar, the thumbnail and
     * retry_layout, looking up the last three by id on each call. With showErrorLayout's values,
     * startButton and retry_layout become visible while the loading bar and thumbnail are hidden.
     */
    fun setLayoutVisibilities(topContainerVis: Int, bottomContainerVis: Int,
                              startButtonVis: Int, loadingVis: Int,
                              thumbVis: Int, loadingTextContainerVis: Int, failVis: Int) {

        this.startButton.visibility = startButtonVis

        val loadingProgressBar = findViewById<SmoothProgressBar>(R.id.loading)
        loadingProgressBar.visibility = loadingVis

        val thumImageView = findViewById<ImageView>(R.id.thumb)
        thumImageView.visibility = thumbVis

        val failRL = findViewById<LinearLayout>(R.id.retry_layout)
        failRL.visibility = failVis
    }

    /**
     * After the base C, a new dialog is built and shown on every call; cancelling it only
     * dismisses it.
     */
    override fun C() {
        super.C()
        val builder = AlertDialog.Builder(this.context)
        builder.setMessage(this.resources.getString(R.string.tips_not_wifi))
        builder.setPositiveButton(this.resources.getString(R.string.tips_not_wifi_confirm), WifiTipConfirmListener(this))
        builder.setNegativeButton(this.resources.getString(R.string.tips_not_wifi_cancel), WifiTipCancelListener(this))
        builder.setOnCancelListener(DismissOnCancelListener)
        builder.create().show()
    }

    /**
     * Receives exactly the values passed to a(progress, position, duration).
     */
    interface ProgressChangeListener {
        fun onProgressChanged(progress: Int, position: Long, duration: Long)
    }
}
