/*
 * Hosts EPUB content views as a vertical RecyclerView that also acts as nested-scrolling parent
 * for children implementing ComputeScrollGettable. On each nested pre-scroll it splits the drag
 * between this list and the child's own scroll, and adds the part it takes to dragY. When the list
 * and the last or first child can't scroll further, it calls onEndScrolled once per gesture;
 * onStopNestedScroll rearms that and clears dragY. During a settling fling, onScrolled records a
 * start and end item, and snaps to the end item when the top item reaches it; going idle clears
 * both positions.
 */
package com.naver.series.novel.render.scroll

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.novel.render.common.ComputeScrollGettable

class EpubRecyclerView(
    context: Context,
    attrs: AttributeSet? = null,
    private val onEndScrolled: (scrollDown: Boolean) -> Unit
) : RecyclerView(context, attrs), NestedScrollingParent2 {

    private val touchSlop: Int

    /**
     * Set in init to 50 times the platform minimum fling velocity; for example, a minimum of 50
     * gives 2500.
     */
    private var flingVelocityLimit: Int

    /**
     * Sum of the scroll this view took during the current nested gesture; reset to 0 in
     * onStopNestedScroll and compared with snapScrollSlop for the bottom trigger.
     */
    private var dragY: Int = 0
    /**
     * Pixels from 100dp times the screen density; at density 3.0 this is 300px.
     */
    private var snapScrollSlop =
        context.resources.displayMetrics.density * CONFIG_SNAP_SCROLL_SLOP_DP

    /**
     * Lets onEndScrolled fire at most once per nested gesture: cleared when a trigger fires, set
     * again in onStopNestedScroll.
     */
    private var edgeTriggerArmed = true

    private val scrollingParentHelper: NestedScrollingParentHelper =
        NestedScrollingParentHelper(this)

    /**
     * Filled on the first settling onScrolled, and cleared by snapToPosition or when the scroll
     * state turns idle.
     */
    private var flingStartItemPosition: Int = INVALID_POSITION
    private var flingEndItemPosition: Int = INVALID_POSITION

    /**
     * Finds the child under x 0 and y -y; for y 0 that is the child at the top edge. Returns
     * INVALID_POSITION when no child is there.
     */
    private fun getItemPositionAt(y: Float): Int {
        val childView = findChildViewUnder(0f, -y)
        val childPos = if (childView != null) getChildAdapterPosition(childView) else INVALID_POSITION

        return childPos
    }

    /**
     * Clearing both positions lets the next settling onScrolled record a fresh start and end.
     */
    private fun snapToPosition(itemPos: Int) {
        scrollToPosition(itemPos)
        flingStartItemPosition = INVALID_POSITION
        flingEndItemPosition = INVALID_POSITION
    }

    init {
        val config = ViewConfiguration.get(context)
        touchSlop = config.scaledTouchSlop
        val defaultFlingVelocityLimit = config.scaledMinimumFlingVelocity
        flingVelocityLimit = defaultFlingVelocityLimit * 50
    }


    /**
     * A touch down halts any fling or smooth scroll so the finger catches the content at once;
     * super still decides interception.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            stopScroll()
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        Log.d(TAG, "onNestedFling velocityY:$velocityY")
        return false
    }

    /**
     * A child whose top is not aligned with this view hands its fling here and gets true, so it
     * doesn't fling itself; an aligned child keeps its own fling.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        if(target !is ComputeScrollGettable) {
            return false
        }

        Log.d(TAG, "onNestedPreFling target.top ${target.top}, velocityY:$velocityY")
        var consumed = false
        if (target.top != 0) {
            Log.d(TAG, "onNestedPreFling run fling. scrollState $scrollState")
            fling(velocityX.toInt(), velocityY.toInt())
            consumed = true
        }
        return consumed
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if(target !is ComputeScrollGettable) {
            return
        }

        val totalScrollRange = target.scrollRange
        val currentOffset = target.scrollOffset

        var innerScroll: Int
        var parentScroll: Int

        if (target.top != 0) {
            // This means that the item is not aligned on the top of the recycler view
            // We need to scroll that.
            // let's find how much we can scroll.
            if (target.top > 0f && dy > 0) { // item is scrolled down, apply the scroll to
                // recycler view or ourselves whatever is smaller
                parentScroll = Math.min(target.top, dy)
            } else if (target.top > 0f && dy < 0) {
                // let's scroll ourselves a bit but not more than the item's scroll.
                parentScroll = Math.max(-(target.height - target.top), dy)
            } else if (target.top < 0f && dy < 0) {
                // The target's top is above the edge while dragging upward; for top -40 and dy
                // -100, this view takes -40 and the child -60, realigning the top.
                parentScroll = Math.max(target.top, dy)
            } else if (target.top < 0f && dy > 0) {
                // For top -40 and dy 30, this view takes min(bottom, 30).
                parentScroll = Math.min(target.bottom, dy)
            } else {
                parentScroll = 0
            }
            innerScroll = dy - parentScroll
        } else {
            if (dy > 0) { // scrolling down
                // The child takes as much as it has left; with range 1000, extent 600 and offset
                // 350, 50 remain, so dy 80 gives inner 50 and parent 30.
                innerScroll = Math.min(dy, totalScrollRange - target.scrollExtent - currentOffset)
            } else {
                // With offset 20 and dy -50, the child takes -20 and this view -30.
                innerScroll = Math.max(dy, -currentOffset)
            }
            parentScroll = dy - innerScroll
        }

        if (parentScroll != 0) {
            // Reporting consumed[1] leaves the child only innerScroll to apply.
            consumed[1] = parentScroll
            scrollBy(0, parentScroll)
            dragY += parentScroll
        }

        Log.d(
            TAG,
            "onNestedPreScroll dy:$dy, screenOffset:${target.getTop()}, innerScroll:$innerScroll, parentScroll:$parentScroll, dragY:${dragY}"
        )

        val targetPosition = getChildAdapterPosition(target)
        // False once the child's visible extent plus its offset reaches its full range, that is,
        // it sits at its bottom.
        val scrollable = totalScrollRange > target.scrollExtent + currentOffset
        val lastPosition = (adapter?.itemCount ?: 0) - 1

        // Trigger to snap-scroll to the next page if....
        if (targetPosition == lastPosition
            && !canScrollVertically(1) // this view doesn't scroll down anymore
            && !scrollable // that child view doesn't scroll anymore
            && dragY > snapScrollSlop // scrolled more than slop
            && edgeTriggerArmed
        ) {
            Log.d(TAG, "onNestedPreScroll $parentScroll $innerScroll $dy")
            // True marks the bottom edge; disarming stops later pre-scrolls in this gesture from
            // repeating it.
            onEndScrolled(true)
            edgeTriggerArmed = false
        }

        // Trigger top edge
        if (targetPosition == 0
            && target.scrollOffset == 0
            && dy < -10
            && edgeTriggerArmed
        ) {
            // The top trigger needs an upward step of more than 10px in one event and does not
            // check dragY.
            onEndScrolled(false)
            edgeTriggerArmed = false
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        Log.d(TAG, "onNestedScroll")
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        Log.d(TAG, "onNestedScrollAccepted " + target.top)
        scrollingParentHelper.onNestedScrollAccepted(child, target, axes, type)
    }


    /**
     * Once idle, the fling positions are cleared so the next fling starts fresh.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (scrollState == SCROLL_STATE_IDLE) {
            flingStartItemPosition = INVALID_POSITION
            flingEndItemPosition = INVALID_POSITION
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        if (scrollState == SCROLL_STATE_SETTLING) {
            if (flingStartItemPosition == INVALID_POSITION) {
                // The first settling frame records the start item from this frame's dy.
                flingStartItemPosition = getItemPositionAt(dy.toFloat())
                Log.d(TAG, "Set flingStartItemPosition ${flingStartItemPosition}")
                if (dy > 0) {
                    // Downward: start 4 gives end 5, and the snap happens when item 5 reaches the
                    // top.
                    flingEndItemPosition = flingStartItemPosition + 1
                    Log.d(TAG, "Set ScrollDown flingEndItemPosition ${flingEndItemPosition}")
                }

                if (dy < 0) {
                    val firstItem = getItemPositionAt(0f)
                    // Upward: if the start item is already at the top, the end stays on it;
                    // otherwise it is the item before.
                    flingEndItemPosition =
                        if (firstItem == flingStartItemPosition) flingStartItemPosition else flingStartItemPosition - 1
                    Log.d(TAG, "Set ScrollUp flingEndItemPosition ${flingEndItemPosition}")
                }
            }

            val firstItem = getItemPositionAt(0f)
            Log.d(TAG, "onScrolled. firstItemPos ${firstItem} < flingEndItemPosition ${flingEndItemPosition}")
            if (dy > 0 && firstItem == flingEndItemPosition) {
                Log.d(TAG, "onScrolled Down Snap. firstItem ${firstItem} flingEndItemPosition ${flingEndItemPosition}")
                snapToPosition(flingEndItemPosition)
            }

            // Upward snaps once the top item has moved above the end item.
            if (dy < 0 && firstItem < flingEndItemPosition) {
                Log.d(TAG, "onScrolled Up Snap. firstItem ${firstItem} flingEndItemPosition ${flingEndItemPosition}")
                snapToPosition(flingEndItemPosition)
            }
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Every nested scroll is accepted whatever its axes; the vertical check only feeds the
        // log.
        Log.d(TAG, "onStartNestedScroll " + (axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0))
        return true
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        Log.d(TAG, "onStopNestedScroll. dragY: $dragY, snapScrollSlop: $snapScrollSlop")

        // Reset trigger to check edge scrolled
        edgeTriggerArmed = true

        scrollingParentHelper.onStopNestedScroll(target, type)
        dragY = 0
    }

    companion object {
        private const val TAG = "EpubRecyclerView"
        const val CONFIG_SNAP_SCROLL_SLOP_DP = 100f
        const val INVALID_POSITION = -1
    }
}
