/*
 * ViewPager that, in slide mode, stops a drag from reversing past the page where it started. A
 * page-change listener records the start page and the pixel offset of the drag, and it fixes the
 * drag direction from the first nonzero offset. onTouchEvent checks each move with canDrag; if the
 * move would cross back over the start, it resets the drag state and flags a cancel.
 * dispatchTouchEvent then sends a synthetic ACTION_CANCEL after the current event. With isSlide
 * false the pager neither intercepts nor handles touches, and it also refuses to intercept while a
 * page sits between positions.
 */
package com.naver.series.novel.render.page

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.naver.series.extension.TAG
import timber.log.Timber

class EpubViewPager constructor(context: Context, private val isSlide: Boolean) : ViewPager(context) {
    enum class DragDirection {
        PREV_PAGE, NEXT_PAGE
    }

    private var dragDirection: DragDirection? = null
    private var dragStartPage: Int? = null
    private var dragOffset: Int? = null
    private var lastTouchX = 0f
    private var activePointerId: Int = 0
    private var cancelPendingTouch = false

    private var isPageSettled = true

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == SCROLL_STATE_DRAGGING) {
                    // Only the first DRAGGING state of a gesture records the start, so later ones
                    // keep the original start page.
                    if (dragStartPage == null) {
                        dragOffset = 0
                        dragStartPage = currentItem
                        dragDirection = null
                    }
                } else {
                    // Settling or idle ends the drag and clears its tracking.
                    dragDirection = null
                    dragStartPage = null
                    dragOffset = 0
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // An offset of 0 means a page sits exactly in place.
                isPageSettled = positionOffset == 0f
                dragStartPage?.let {
                    // Left of the start page, position is one less than the start, so the offset
                    // is measured back from the full width; e.g. with width 1080 and offsetPixels
                    // 1000 the result is -80.
                    dragOffset = if (position < it) {
                        positionOffsetPixels - width
                    } else {
                        positionOffsetPixels
                    }
                }
                Timber.tag(TAG).v("positionOffsetPixels $positionOffsetPixels, dragOffset=$dragOffset")
                // The direction is fixed once per drag, from the first nonzero offset.
                if (dragDirection == null) {
                    dragDirection = dragOffset?.let { dragOffset ->
                        if (dragOffset > 0) {
                            DragDirection.NEXT_PAGE
                        } else if (dragOffset < 0) {
                            DragDirection.PREV_PAGE
                        } else {
                            null
                        }
                    }
                }
            }
        })
    }

    private fun canDrag(dx: Float): Boolean {
        // With no drag in progress, any move is allowed.
        if (dragStartPage == null || dragDirection == null || dragOffset == null) {
            return true
        }

        // dx is positive when the finger moves left (lastTouchX - x), the same sign as a forward
        // drag's offset.
        val targetOffset = dragOffset!! + dx.toInt()
        Timber.tag(TAG).v("targetOffset=$targetOffset, dragOffset=$dragOffset, offset=$dx, dragDirection=$dragDirection")
        // Refuses a move that would carry the offset across zero against the fixed direction; e.g.
        // NEXT_PAGE at offset 30 with dx -50 gives -20 and is refused.
        return !((dragDirection == DragDirection.NEXT_PAGE && targetOffset < 0) ||
                (dragDirection == DragDirection.PREV_PAGE && targetOffset > 0))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val result = super.dispatchTouchEvent(ev)

        // The cancel goes to super after the real event, ending the gesture in the pager and its
        // children.
        if (cancelPendingTouch) {
            val cancelEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL,
                0f, 0f, 0)
            super.dispatchTouchEvent(cancelEvent)
            cancelEvent.recycle()
        }
        // Reset on every dispatch, so the cancel is sent only once.
        cancelPendingTouch = false

        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!isSlide) return false
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.x
            activePointerId = ev.getPointerId(0)
        }
        // While a page sits between positions, the pager doesn't take the gesture from its child.
        if (!isPageSettled) {
            return false
        }
        // Exceptions from ViewPager's interception are logged and treated as not intercepted.
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (ex: Exception) {
            Timber.w(ex)
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (!isSlide) return false
        when(ev?.actionMasked) {
            MotionEvent.ACTION_DOWN-> {
                lastTouchX = ev.x
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                // A negative index means the tracked pointer isn't in this event, so the move goes
                // to ViewPager unchecked.
                if (pointerIndex >= 0) {
                    val x = ev.getX(pointerIndex)
                    val dx = lastTouchX - x
                    lastTouchX = x
                    val canDragging = canDrag(dx)

                    Timber.tag("EpubViewerPager").v("canDragging $canDragging")
                    if (!canDragging) {
                        dragDirection = null
                        dragStartPage = null
                        dragOffset = 0
                        // Returning false skips ViewPager handling for this move, and
                        // dispatchTouchEvent then sends the cancel.
                        cancelPendingTouch = true
                        return false
                    }
                }
            }
        }

        // Exceptions from ViewPager's touch handling are logged and treated as not handled.
        return try {
            super.onTouchEvent(ev)
        } catch (ex: Exception) {
            Timber.w(ex)
            false
        }
    }
}
