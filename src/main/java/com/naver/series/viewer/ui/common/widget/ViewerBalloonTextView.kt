/*
 * Shows a short message that fades out by itself. Assigning a non-null message sets the text and
 * starts the fade_out animation. A listener makes the view VISIBLE when the animation starts and
 * GONE when it ends. Each new message clears the running animation before loading a fresh one.
 */
package com.naver.series.viewer.ui.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import com.naver.series.R

/**
 * 자동으로 사라지는 뷰어 안내 메시지 뷰
 */
class ViewerBalloonTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Assigning null stores null but leaves the shown text and visibility alone; assigning the
     * same string again replays the fade.
     */
    var message: String? = null
        set(value) {
            // showMessage runs before the field is stored, so the old value is still in the field
            // during the call.
            value?.let { showMessage(it) }
            field = value
        }

    @SuppressLint("SetTextI18n")
    private fun showMessage(message: String) {
        text = message
        clearAnimation()
        AnimationUtils.loadAnimation(context, R.anim.fade_out).apply {
            // fillAfter keeps the animation's final frame applied after it finishes, matching the
            // GONE state set on end.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {
                    visibility = View.VISIBLE
                }
            })
            this@ViewerBalloonTextView.startAnimation(this)
        }
    }
}
