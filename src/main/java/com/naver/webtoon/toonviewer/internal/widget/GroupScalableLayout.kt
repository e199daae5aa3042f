package com.naver.webtoon.toonviewer.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.naver.webtoon.toonviewer.internal.ToonSetting
import com.naver.webtoon.toonviewer.internal.listener.OnMatrixChangeListener
import kotlin.math.max
import kotlin.math.min

/**
 * The root of a two-page spread row in page mode: a pinch zooms the whole spread, from 1x up to
 * [MAX_SCALE_FACTOR], around the pinch focus. Listeners hear each change of scale.
 */
internal class GroupScalableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var setting: ToonSetting? = null
    private var onMatrixChangeListener: OnMatrixChangeListener? = null

    var scaleFactor = 1f
        private set

    /** Pinch zoom is offered only for groups made of image cuts. */
    private var zoomEnabled = true

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (!zoomEnabled || setting?.visibilityState?.value == false) return false
            applyScale(max(1f, min(scaleFactor * detector.scaleFactor, MAX_SCALE_FACTOR)), detector.focusX, detector.focusY)
            return true
        }
    })

    /** A newly bound group starts unzoomed. */
    fun resetState(zoomEnabled: Boolean) {
        this.zoomEnabled = zoomEnabled
        applyScale(1f, width / 2f, height / 2f)
    }

    fun setSetting(setting: ToonSetting?) {
        this.setting = setting
    }

    fun setOnMatrixChangeListener(listener: OnMatrixChangeListener?) {
        onMatrixChangeListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Two fingers start a pinch; a zoomed spread keeps its gestures from the pager.
        if (ev.pointerCount > 1 || scaleFactor > 1f) parent?.requestDisallowInterceptTouchEvent(true)
        return ev.pointerCount > 1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return event.pointerCount > 1 || scaleFactor > 1f
    }

    private fun applyScale(scale: Float, focusX: Float, focusY: Float) {
        if (scale == scaleFactor) return
        scaleFactor = scale
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                pivotX = focusX
                pivotY = focusY
                scaleX = scale
                scaleY = scale
            }
        }
        onMatrixChangeListener?.onMatrixChanged()
    }

    companion object {
        private const val MAX_SCALE_FACTOR = 3f
    }
}
