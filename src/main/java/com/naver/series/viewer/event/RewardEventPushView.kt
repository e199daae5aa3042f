/*
 * Shows a dismissible push banner inside a ConstraintLayout. Assigning pushInfo fills in the
 * title, message, action text, close button and icon. show fades the banner in and schedules an
 * automatic hide, and hide fades it out and leaves it GONE. The shown flag links the two
 * animations so that hide acts only on a visible banner. Click handlers are wired on attach, and a
 * tap on the action runs onActionClick and then hides the banner.
 */
package com.naver.series.viewer.event

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.naver.series.extension.android.ui.setOnThrottleClickListener
import com.naver.series.viewer.model.ResultPushInfo
import com.nhn.android.nbooks.R
import com.naver.series.common.ui.databinding.RewardEventPushBinding

class RewardEventPushView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = com.facebook.R.attr.switchStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null in the layout editor, where the layout is inflated without a binding, so setInfo
     * and the click wiring do nothing there.
     */
    private var binding: RewardEventPushBinding? = null

    /**
     * Becomes true when the fade-in starts and false when the fade-out starts, not when either
     * animation finishes.
     */
    private var shown: Boolean = false
    var onActionClick: (() -> Unit)? = null
    var pushInfo: ResultPushInfo? = null

        set(value) {
            field = value

            // Refreshes the views on every assignment, including null, which clears the texts and
            // hides both the action area and the close button.
            setInfo(field)
        }

    /**
     * Kept as a single instance so that show can cancel a pending auto-hide with removeCallbacks.
     */
    private val hideRunnable = Runnable { hide() }
    init {
        if (!isInEditMode) {
            binding = RewardEventPushBinding.inflate(LayoutInflater.from(context), this, true)
        } else {
            inflate(context, R.layout.reward_event_push_layout, this)
        }
    }

    private fun setInfo(pushInfo: ResultPushInfo?) {
        val binding = binding ?: return

        with(binding) {
            title.text = pushInfo?.notification?.title
            content.text = pushInfo?.notification?.message
            action.text = pushInfo?.description
            // For example, a description of "" or null gives GONE, while "Open" gives VISIBLE.
            actionContainer.visibility =
                if (pushInfo?.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A null close counts as false, so the close button appears only when close is
            // explicitly true.
            btnCloseEventPush.visibility =
                if (pushInfo?.close == true) View.VISIBLE else View.GONE

            Glide.with(icon.context)
                .load(pushInfo?.notification?.iconUrl)
                .apply(RequestOptions().e())
                .into(icon)
        }
    }

    private fun onContentClick(view: View) {
        // Clicks on the content area are consumed without any action
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding?.run {
            // Setting a listener makes the wrapper clickable, so taps on it are consumed rather
            // than reaching the views behind it.
            contentWrapper.setOnClickListener { onContentClick(it) }
            // The throttled listeners need a lifecycle scope. If no lifecycle owner is found in
            // the view tree at attach time, the action area and close button get no click
            // handlers.
            findViewTreeLifecycleOwner()?.run {
                layoutContentPush.setOnThrottleClickListener(lifecycleScope, onClick = {
                    onActionClick?.invoke()
                    hide()
                })
                btnCloseEventPush.setOnThrottleClickListener(lifecycleScope, onClick = {
                    hide()
                })
            }
        }
    }

    fun hide() {
        // Once a fade-out has started, shown is already false, so a second hide call returns here
        // instead of restarting the animation.
        if (!shown) {
            return
        }
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                // do nothing
            }

            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                shown = false
            }

        })
        this.startAnimation(fadeOut)
    }

    fun show() {

        // Cancels any auto-hide left over from an earlier show, so the new display gets its full
        // delay counted from its own fade-in.
        removeCallbacks(hideRunnable)

        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                // do nothing
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Hide automatically after 5 seconds
                postDelayed(hideRunnable, 5000L)
            }

            override fun onAnimationStart(animation: Animation?) {
                // Visibility has to be restored here because hide leaves the view GONE.
                visibility = View.VISIBLE
                shown = true
            }

        })
        this.startAnimation(fadeOut)
    }
}
