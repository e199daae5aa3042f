/*
 * Overlay that plays a frame animation of cookies, counts a points label up from zero and then
 * fades itself out. startAnimation runs runPrepareAnimation, which posts the frame animation to
 * the image view and always schedules finishAnimation 1700 ms later. finishAnimation clears the
 * drawable and calls hide. hide, which a tap on the content also triggers, fades alpha to 0 over
 * 200 ms and then sets the view GONE.
 */
package co.vellezo.cookieoven.series.ui.ads

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import co.vellezo.R
import co.vellezo.offerwall.utils.CountAnimationTextView
import co.vellezo.offerwall.utils.UIHelper

import java.text.DecimalFormat

class CookieOvenPrepareView : FrameLayout {
    /**
     * When true, the animation image is resized to 216 by 217.2 dp before it plays.
     */
    var landscape = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        val contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_prepare, null)
        addView(contentView)

        // A tap anywhere on the inflated content dismisses the overlay before the timed finish.
        contentView.setOnClickListener {
            hide()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    private fun runPrepareAnimation(prepareView: CookieOvenPrepareView) {
        val scoreAnimation = prepareView.findViewById(R.id.view_cookies_anim) as ImageView
        if (prepareView.landscape) {
            // The size change is posted so it runs on the UI thread, because this method is
            // started from a worker thread.
            scoreAnimation.post {
                val params = scoreAnimation.layoutParams as ViewGroup.MarginLayoutParams
                params.width = UIHelper.dp(scoreAnimation.context, 216f).toInt()
                params.height = UIHelper.dp(scoreAnimation.context, 217.20001f).toInt()
                scoreAnimation.layoutParams = params
            }
        }
        // If loading the animation frames runs out of memory, the animation is skipped, but the
        // finally block still schedules the dismissal.
        try {
            val toastAnimation = prepareView.resources.getDrawable(R.drawable.cookies_anim)
            val animationDrawable: AnimationDrawable = toastAnimation as AnimationDrawable
            scoreAnimation.post { startFrameAnimation(scoreAnimation, animationDrawable) }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } finally {
            // 1700 ms later the drawable is removed and the view hidden, whether or not the
            // animation started.
            scoreAnimation.postDelayed({ finishAnimation(scoreAnimation, prepareView) }, 1700)
        }
    }

    private fun startFrameAnimation(scoreAnimation: ImageView, animationDrawable: AnimationDrawable?) {
        scoreAnimation.setBackgroundDrawable(animationDrawable)
        animationDrawable?.start()
    }

    private fun finishAnimation(scoreAnimation: ImageView, prepareView: CookieOvenPrepareView) {
        scoreAnimation.setBackgroundDrawable(null)
        prepareView.hide()
    }

    private fun hideAfterFade(prepareView: CookieOvenPrepareView) {
        prepareView.setVisibility(View.GONE)
    }

    fun hide() {
        val scoreAnimation = this.findViewById<ImageView>(R.id.view_cookies_anim)
        try {
            // Any failure here, such as no view animation being set, is swallowed so the fade
            // below still runs.
            scoreAnimation.getAnimation().cancel()
        } catch (e: Exception) {
        }

        // Alpha goes from its current value to 0 with acceleration over 200 ms; visibility becomes
        // GONE only when the fade ends.
        this.animate().alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200).withEndAction { hideAfterFade(this) }
    }

    fun startAnimation() {
        // The drawable is loaded on this new thread, and starting it is posted back to the image
        // view.
        Thread { runPrepareAnimation(this) }.start()
    }

    fun setAccumulablePoints(points: Int) {
        val countAnimationTextView: CountAnimationTextView =  this.findViewById(R.id.lbl_counter)
        // The label counts from 0 to points over 1000 ms with digit grouping, so 12500 ends as
        // 12,500 in an English locale.
        countAnimationTextView.setDuration(1000)
        countAnimationTextView.setFormat(DecimalFormat("#,###"))
        countAnimationTextView.animateFromTo(
            0,
            points
        )
    }
}
