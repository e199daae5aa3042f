/*
 * Shows a splash overlay that plays a configured drawable and an animated points counter, then
 * fades itself out. When attached to a window, it takes its visible time from the frame lengths if
 * the drawable is an AnimationDrawable. It then schedules fadeOut on the main looper after that
 * time and starts the drawable. A tap calls fadeOut at once. setAccumulablePoints runs the counter
 * on its own and needs the layout the constructor inflates, since it finds the label by id.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.utils.CountAnimationTextView
import java.text.DecimalFormat

class DefaultPrepareView : PrepareView {
    /**
     * Milliseconds before the automatic fade-out; the 1800 default holds unless onAttachedToWindow
     * derives a length from an AnimationDrawable.
     */
    var duration: Long = 1800
    var textAnimationDuration: Long = 1000

    /**
     * Taken from the shared config when the view is created. A new value only takes effect if set
     * before attachment, since onAttachedToWindow and startCounterAnimation read it.
     */
    var drawable: Drawable? = VellezoInternal.config.prepareDrawable

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // It is inflated with no parent and then added, so its root uses default layout params
        // from this container instead of those the layout declares.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_prepare, null)
        this.addView(view)
        view.setOnClickListener { fadeOut() }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    fun fadeOut() {
        val view = findViewById<ImageView>(R.id.view_counter_anim)

        // The counter view may have no animation, which makes view.animation null; the resulting
        // exception is caught so the fade still runs.
        try {
            view.animation.cancel()
        } catch (ignored: Exception) {
        }
        // Fades to transparent over 200 ms, then becomes GONE so it no longer takes space or
        // receives touches.
        this.animate().alpha(0f).setInterpolator(AccelerateInterpolator()).setDuration(200)
            .withEndAction { this.visibility = GONE }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // an animated drawable stays visible for the length of all its frames plus a short margin
        try {
            val drawable = this.drawable
            if (drawable is AnimationDrawable) {
                var duration: Long = 0
                // Example: 12 frames of 100 ms sum to 1200, so duration becomes 1200 + 500 = 1700
                // ms.
                for (i in 0 until drawable.numberOfFrames step 1) {
                    duration += drawable.getDuration(i).toLong()
                }
                this.duration = duration + 500
            }
        } catch (es: Exception) {
        }

        // The delayed call goes to the main looper, so fadeOut runs on the UI thread after
        // duration ms; the helper thread only posts it.
        try {
            Thread {
                Handler(Looper.getMainLooper()).postDelayed({
                    fadeOut()
                }, duration)
            }.start()
        } catch (e: Exception) {
        }

        startCounterAnimation()
    }

    // public methods
    fun startCounterAnimation() {
        Thread {
            val view = findViewById<ImageView>(R.id.view_counter_anim)

            try {
                val drawable = this.drawable
                // Animation frames are set as the background and started, and any other drawable
                // is set as the image; both go through view.post so they run on the UI thread.
                if (drawable is AnimationDrawable) {
                    // One-shot makes the frames play once and stop on the last frame instead of
                    // looping.
                    drawable.isOneShot = true
                    view.post { view.setBackgroundDrawable(drawable); drawable.start() }
                } else if (drawable != null) {
                    view.post { view.setImageDrawable(drawable) }
                }
            } catch (er: OutOfMemoryError) {
            } catch (e: Exception) {
            }
        }.start()
    }

    /**
     * Counts the label from 0 up to points over textAnimationDuration with digit grouping; for
     * example, 12345 shows as 12,345.
     */
    fun setAccumulablePoints(points: Int) {
        val view = findViewById<CountAnimationTextView>(R.id.lbl_counter)
        view.setDuration(textAnimationDuration)
        view.setFormat(DecimalFormat("#,###"))
        view.animateFromTo(0, points)
    }
}
