/*
 * Shows a draggable thumb that follows a ToonViewer's vertical scroll and scrolls the viewer when
 * dragged. Scroll events reach scrollListener, which calls updateThumbPosition to map the viewer's
 * scroll offset to the thumb's y. Touches on the thumb go to onTouch, which moves the thumb and
 * passes its relative y to scrollToRelativePosition. While dragging is set, scroll events leave
 * the thumb alone, so only the drag places it.
 */
package com.naver.webtoon.toonviewer.support.widget.scrollbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.naver.webtoon.toonviewer.ScrollEvent
import com.naver.webtoon.toonviewer.ToonViewer
import com.naver.webtoon.toonviewer.support.model.R
import kotlin.jvm.JvmOverloads

open class FastScroller @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnTouchListener {

    private val scrollListener = object: ScrollEvent {
        override fun onScrollStart() {}
        override fun onScrollEnd() {}
        override fun onScrolled(dx: Int, dy: Int) {
            if (canShowThumb()) updateThumbPosition()
        }
    }

    /**
     * Detaches the listener from the previous viewer before attaching it to the new one; assigning
     * null only detaches.
     */
    var toonViewer: ToonViewer? = null
        set(toonViewer) {
            field?.removeScrollEvent(scrollListener)
            toonViewer?.addScrollEvent(scrollListener)
            field = toonViewer
        }
    private var thumbView: View? = null
    private var dragging: Boolean = false
    private var lastTouchY: Float = 0f

    init {
        clipChildren = false
        orientation = VERTICAL
        setThumbPosition(0f)

        val thumb = ContextCompat.getDrawable(context, R.drawable.scrollbar_default_thumb)!!
        setThumbViewProvider(VerticalThumbViewProvider(thumb))
    }

    // The scrollbar is only needed when the content is at least twice as tall as the viewer.
    private val isScrollNeeded: Boolean
        get() {
            // Example: a viewer of height 1000 needs a scrollHeight of at least 2000. With no
            // viewer both sides are 0, so this is true.
            val visibleScrollableSize = (toonViewer?.height ?: 0) * 2
            val totalScrollableSize = toonViewer?.scrollHeight ?: 0
            return visibleScrollableSize <= totalScrollableSize
        }

    /**
     * If min exceeds max, the result is max; for example, clamp(0, -50, 10) gives -50.
     */
    private fun clamp(min: Float, max: Float, value: Float): Float {
        return Math.min(Math.max(min, value), max)
    }

    private fun canShowThumb(): Boolean {
        val items = itemCount
        if (items <= 0) {
            return false
        }

        if (isDragging) {
            return false
        }

        return thumbView != null
    }

    /**
     * Maps a fraction from 0 to 1 onto the viewer's scroll range and stops any auto scrolling
     * first. For example, with scrollHeight 5000 and height 1000, a fraction of 0.25 scrolls to
     * 1000.
     */
    private fun scrollToRelativePosition(relativePos: Float) {
        toonViewer?.finishAutoScrolling()
        val maxViewerScrollSize = (toonViewer?.scrollHeight ?: 0) - (toonViewer?.height ?: 0)
        val calculatedScrollSize = maxViewerScrollSize * relativePos

        toonViewer?.scrollToPosition(calculatedScrollSize.toInt())
    }

    private val itemCount: Int
        private get() = toonViewer?.childCount ?: 0

    private fun getRelativeThumbPosition(): Float {
        val position = thumbView?.y ?: return 0f

        // Example: with a container of 1000, a thumb of 100 and a y of 450, the result is 0.5.
        return clamp(0f, 1f, position / (height - (thumbView?.height ?: 0)))
    }

    private fun setThumbPosition(delta: Float) {
        val position = thumbView?.y ?: return

        // Keeps the thumb inside the container: with a height of 1000 and a thumb of 100, y stays
        // within 0 to 900.
        thumbView?.y = clamp(0f, (height - (thumbView?.height ?: 0)).toFloat(), position + delta)
    }

    val isDragging: Boolean
        get() = dragging

    fun updateThumbPosition() {
        if (! isScrollNeeded) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        val offset = toonViewer?.scrollOffset ?: 0
        val scrollableDistance = (toonViewer?.scrollHeight ?: 0) - (toonViewer?.measuredHeight ?: 0)

        // Example: an offset of 1500, a scrollHeight of 4000 and a viewer measuredHeight of 1000
        // give 0.5, which puts the thumb at 450 on a 900-pixel track.
        val relativeScrollPosition = offset.toFloat() / scrollableDistance

        val newThumbY = clamp(
                0f,
                (measuredHeight - (thumbView?.height
                        ?: 0)).toFloat(),
                relativeScrollPosition * (measuredHeight - (thumbView?.height ?: 0))
        )
        thumbView?.y = newThumbY
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (isScrollNeeded && canShowThumb()) {
            updateThumbPosition()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Keeps ancestors from taking over the gesture while the thumb is being dragged.
        requestDisallowInterceptTouchEvent(true)

        if (event.action == MotionEvent.ACTION_DOWN) {
            dragging = true
            lastTouchY = event.rawY
            return true
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // rawY is in screen coordinates, so the delta is not affected by the thumb moving
            // under the finger.
            val thumbPositionDelta: Float = event.rawY - lastTouchY
            setThumbPosition(thumbPositionDelta)
            scrollToRelativePosition(getRelativeThumbPosition())
            lastTouchY = event.rawY
            return true
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            dragging = false
            return true
        }
        return false
    }

    fun setThumbViewProvider(viewProvider: ThumbViewProvider) {
        // Clears the container so the new thumb replaces any earlier one.
        removeAllViews()
        val view = viewProvider.createThumbView(this)
        view.setOnTouchListener(this)
        addView(view)
        thumbView = view
    }
}
