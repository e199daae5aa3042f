/*
 * Shows a reward push banner that fades in, hides itself five seconds after the fade-in ends, and
 * fades out on a tap or a close click. Data arrives either by setting pushInfo or through
 * setPushInfoFromEvent, and both paths go through the pushInfo setter, which fills the bound
 * views. Click handlers are bound in onAttachedToWindow. The visible flag changes when a fade
 * starts and keeps hide from running twice.
 */
package com.naver.series.common.ui.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.databinding.RewardEventPushBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.naver.series.data.model.viewer.NotificationItemResponse
import com.naver.series.data.model.viewer.ResultPushInfoResponse
import com.naver.series.extension.setDebouncedClickListener
import push.NotificationInfo
import push.PushInfoEvent
import com.naver.series.common.ui.R

class RewardEventPushView : ConstraintLayout {

    /**
     * Kept as one instance so show can cancel a pending auto-hide with removeCallbacks before it
     * schedules a new one.
     */
    private val hideRunnable = Runnable { hide() }
    /**
     * Logical visibility: true from the start of a fade-in and false from the start of a fade-out,
     * so it can differ from the view's visibility during an animation.
     */
    private var visible = false

    /**
     * Null in the layout editor, where a plain inflate is used instead; every access is
     * null-guarded, so setInfo and the click binding do nothing there.
     */
    private var binding: RewardEventPushBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.switchStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (!isInEditMode) {
            binding = RewardEventPushBinding.inflate(LayoutInflater.from(context), this, true)
        } else {
            View.inflate(context, R.layout.reward_event_push_layout, this)
        }
    }

    var pushInfo: ResultPushInfoResponse? = null
        set(value) {
            field = value
            // Every assignment redraws the views; null clears the texts and hides both the start
            // button and the close button.
            setInfo(value)
        }

    var onActionClick: (() -> Unit)? = null

    private fun setInfo(pushInfo: ResultPushInfoResponse?) {
        binding?.let {
            it.txtDescription.text = pushInfo?.notification?.title
            it.txtTitle.text = pushInfo?.notification?.message
            it.txtStartButton.text = pushInfo?.description

            // Null and empty descriptions both hide the start button, so it shows only when it has
            // a label.
            it.layoutStartButton.visibility = if (pushInfo?.description.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // close is nullable; only an explicit true shows the close button.
            it.btnCloseEventPush.visibility = if (pushInfo?.close == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            Glide.with(it.imgBookCover.context)
                .load(pushInfo?.notification?.iconUrl)
                .apply(RequestOptions().e())
                .into(it.imgBookCover)
        }
    }

    fun show() {
        // Cancels any pending auto-hide, so calling show again restarts the countdown after the
        // new fade-in instead of hiding early.
        removeCallbacks(hideRunnable)
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The 5000 ms countdown starts only after the fade-in finishes, so the banner
                // stays on screen for the fade length plus five seconds.
                postDelayed(hideRunnable, 5000)
            }

            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
                visible = true
            }
        })
        startAnimation(animation)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding?.apply {
            // Swallows clicks so they don't reach the views underneath.
            rootView.setOnClickListener { }

            // No click handlers are bound without a lifecycle owner on the view tree; the debounce
            // runs on that owner's lifecycleScope.
            ViewTreeLifecycleOwner.get(this@RewardEventPushView)?.also {
                layoutContentPush.setDebouncedClickListener(it.lifecycleScope) {
                    onActionClick?.invoke()
                    // The action callback runs before hiding; hide returns early if a fade-out has
                    // already started.
                    hide()
                }
                btnCloseEventPush.setDebouncedClickListener(it.lifecycleScope) {
                    hide()
                }
            }
        }
    }

    fun setPushInfoFromEvent(newPushInfo: PushInfoEvent) {
        // A null notification yields a null NotificationItemResponse, which setInfo shows as empty
        // texts.
        val notificationInfoResponse = newPushInfo.notification?.let { info: NotificationInfo ->
            NotificationItemResponse(
                info.title,
                info.message,
                info.description,
                linkUrl = info.linkUrl,
                info.targetType?.name,
                iconUrl = info.iconUrl,
                showEdeaAge = info.showEdeaAge
            )
        }
        pushInfo =
            ResultPushInfoResponse(newPushInfo.description, newPushInfo.close, notificationInfoResponse)
    }

    fun hide() {
        // Makes repeat calls harmless, such as the auto-hide runnable firing after a click has
        // already hidden the banner.
        if (!visible) {
            return
        }

        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) {
                // Cleared when the fade-out starts rather than when it ends, so calls during the
                // fade-out return early.
                visible = false
            }
        })
        startAnimation(animation)
    }
}
