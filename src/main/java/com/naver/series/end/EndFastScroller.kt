/*
 * Draws a draggable scrollbar thumb in the scroller layout whose track has two parts: the top
 * share drives the collapsing app bar, and the rest maps to list positions, one slot per volume.
 * Dragging the thumb turns its position into a 0..1 ratio and pushes either the app bar behavior
 * or the LinearLayoutManager. In the other direction, app bar offset changes and RecyclerView
 * scrolls turn back into a ratio through setThumbRatio, which moves the thumb by its top margin.
 * Each position change shows the thumb and restarts a delayed fade-out, after which the thumb is
 * disabled again.
 */
package com.naver.series.end

import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.naver.series.R
import com.naver.series.end.adapter.EndRecyclerViewAdapter
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class EndFastScroller(
    val scroller: ConstraintLayout,
    val appBarLayout: AppBarLayout,
    val recyclerView: RecyclerView,
    val adapter: EndRecyclerViewAdapter
) {

    /**
     * With weight 5 for the app bar and 1 per volume, 5 volumes give the app bar 5 / (5 + 5) = 0.5
     * of the track.
     */
    private val rangeWeight = 5f
    private val itemWeight = 1f
    /**
     * Time the thumb stays fully visible after its last position change before it starts fading.
     */
    private val hideDelayMs: Long = 3000

    var thumb: ImageView? = null
    /**
     * Thumb top margin at ratio 0; the track runs from here down to the scroller height minus the
     * thumb height.
     */
    private val topMargin: Int = scroller.context.resources.getDimensionPixelSize(R.dimen.end_content_default_top_margin)
    /**
     * Last ratio applied, so repeated equal ratios skip the layout update and the fade restart.
     */
    var mScrollRatio: Float = 0f

    // Share of the thumb track that maps to the app bar range; the rest is split across the volumes
    private fun computeRatioScale() = rangeWeight / (rangeWeight + itemWeight * volumeCount)
    /**
     * Pending fade-out, cancelled whenever the thumb is shown again.
     */
    var mAnimator: ViewPropertyAnimator? = null

    /**
     * Gap between the finger and the thumb's top margin at touch down, so a drag keeps the grab
     * point under the finger instead of snapping the thumb's top to it.
     */
    var touchDownOffsetY = 0f
    /**
     * Number of item slots that share the lower part of the track; it defaults to 1.
     */
    var volumeCount = 1

    init {
        ImageView(scroller.context).also { thumb ->
            thumb.id = View.generateViewId()
            thumb.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.topMargin = topMargin
            }

            thumb.setImageResource(R.drawable.ic_scrollbar)
            // The thumb starts hidden and disabled, and a disabled view does not pass touches to
            // its OnTouchListener, so it cannot be dragged until a position change shows it.
            thumb.alpha = 0f
            thumb.isEnabled = false
            scroller.addView(thumb)

            // Pins the thumb to the top right of the scroller, so its vertical place is set only
            // through topMargin.
            ConstraintSet().also{
                it.clone(scroller)
                it.connect(thumb.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                it.connect(thumb.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                it.applyTo(scroller)
            }

            // Stops parent views from intercepting so the drag stays on the thumb; the listener
            // returns true, consuming every event.
            thumb.setOnTouchListener { _, event ->
                thumb.parent.requestDisallowInterceptTouchEvent(true)
                (event.action).also {
                    if (it == MotionEvent.ACTION_DOWN) {
                        touchDownOffsetY = event.rawY - ((thumb.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin ?: 0)
                    } else if (it == MotionEvent.ACTION_MOVE) {
                        val rangeRatioScale = computeRatioScale()
                        val offsetY = event.rawY
                        var y = offsetY
                        y -= touchDownOffsetY
                        //top of space
                        y -= topMargin
                        //length of space
                        val h = scroller.height - (this.thumb!!.height) - topMargin
                        // Thumb top within the track as a ratio clamped to 0..1; for example, a
                        // 1000 px track and y = 250 give 0.25.
                        val moveRatio = (y / h).let {
                            min(1f, max(0f, it))
                        }

                        val appBarLayoutParam = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                        // Example: with 5 volumes rangeRatioScale is 0.5, so moveRatio 0.25
                        // targets half of totalScrollRange and the list stays at its first item.
                        if (moveRatio < rangeRatioScale) {
                            (moveRatio / rangeRatioScale * appBarLayout.totalScrollRange).toInt().let {
                                (appBarLayoutParam.behavior as AppBarLayout.Behavior).also { behavior ->
                                    val newValue = it - -behavior.topAndBottomOffset

                                    // newValue is the target collapse distance minus the current
                                    // one, because topAndBottomOffset is negative when collapsed.
                                    // With range 400, offset -100 and target 50 it is -50 and goes
                                    // out as an unconsumed nested scroll, while a positive gap
                                    // goes through nested pre-scroll.
                                    if (newValue < 0) {
                                        behavior.onNestedScroll(appBarLayout.parent as CoordinatorLayout,
                                            appBarLayout,
                                            appBarLayout,
                                            0,
                                            0,
                                            0,
                                            newValue,
                                            ViewCompat.TYPE_NON_TOUCH)
                                    } else {
                                        behavior.onNestedPreScroll(appBarLayout.parent as CoordinatorLayout,
                                            appBarLayout,
                                            appBarLayout,
                                            0,
                                            newValue,
                                            intArrayOf(0, 0),
                                            ViewCompat.TYPE_NON_TOUCH)
                                    }

                                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                                }
                            }
                        } else {
                            (appBarLayoutParam.behavior as AppBarLayout.Behavior).also { behavior ->
                                behavior.onNestedPreScroll(appBarLayout.parent as CoordinatorLayout,
                                    appBarLayout,
                                    appBarLayout,
                                    0,
                                    appBarLayout.totalScrollRange - -behavior.topAndBottomOffset,
                                    intArrayOf(0, 0),
                                    ViewCompat.TYPE_NON_TOUCH)
                            }

                            (recyclerView.layoutManager as LinearLayoutManager).also {
                                // Past the app bar share, the app bar is first collapsed by its
                                // remaining distance, then the list jumps to the slot under the
                                // thumb. With rangeRatioScale 0.5 and 4 volumes, moveRatio 0.8
                                // gives round(0.3 / 0.5 * 4) = 2.
                                it.scrollToPositionWithOffset(
                                    ((moveRatio - rangeRatioScale) / (1 - rangeRatioScale) * volumeCount).roundToInt(), 0)
                            }

                            // Sets the thumb ratio again from where the list actually landed after
                            // the jump.
                            onUpdateRecyclerView()
                        }
                    }
                }
                true
            }
            this.thumb = thumb

            // Moving the app bar moves the thumb within the app bar share of the track.
            appBarLayout.addOnOffsetChangedListener { _, offset ->
                onOffsetChanged(offset)
            }

            recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // List scrolls move the thumb within the item share of the track.
                    onUpdateRecyclerView()
                }
            })
        }
    }

    private fun onOffsetChanged(offset: Int) {
        (-offset.toFloat() / appBarLayout.totalScrollRange).run {
            // A fully collapsed app bar gives 1 and is skipped, which leaves the thumb to the list
            // listener; for example, offset -200 of a 400 range gives 0.5 * rangeRatioScale.
            if (this < 1) {
                val rangeRatioScale = computeRatioScale()
                setThumbRatio(this * rangeRatioScale)
            }
        }
    }

    fun onUpdateRecyclerView() {
        val rangeRatioScale = computeRatioScale()
        // Each volume gets an equal share of the track below the app bar part.
        val itemRatioScale = (1 - rangeRatioScale) / volumeCount
        (recyclerView.layoutManager as LinearLayoutManager).run {
            findFirstVisibleItemPosition().also { firstPosition ->
                if (firstPosition == RecyclerView.NO_POSITION) return
                // At the bottom of the list the thumb goes to the end of the track, even when the
                // last items fit on screen together.
                if (!recyclerView.canScrollVertically(1)) {
                    setThumbRatio(1f)
                    return
                }
                findViewByPosition(firstPosition)?.also { first ->
                    val remainRatio = -first.top.toFloat() / (first.height + (first.layoutParams as RecyclerView.LayoutParams).run { topMargin + bottomMargin })
                    setThumbRatio(rangeRatioScale + itemRatioScale * (firstPosition + remainRatio))
                }
            }
        }
    }

    private fun setThumbRatio(ratio: Float) {
        if (mScrollRatio == ratio) return
        mScrollRatio = ratio

        val h = scroller.height - (thumb!!.height)
        thumb?.also { view ->
            view.layoutParams = (view.layoutParams as? ConstraintLayout.LayoutParams)?.also {
                // Ratio 0 maps to topMargin and ratio 1 maps to the scroller height minus the
                // thumb height.
                it.topMargin = ((h - topMargin) * ratio + topMargin).toInt()
            }
        }

        fadeOutThumb()
    }

    private fun fadeOutThumb() {
        // Cancelling first keeps a running fade from hiding a thumb that has just been shown
        // again.
        mAnimator?.cancel()
        // Shows and enables the thumb at once, then after hideDelayMs fades it out over 200 ms;
        // the end action then disables it so it cannot be dragged while invisible.
        this.mAnimator = thumb?.also {
            it.isEnabled = true
            it.alpha = 1f
        }?.let { view ->
            view.animate()
                .alpha(0f)
                .setDuration(200)
                .setStartDelay(hideDelayMs)
                .withEndAction {
                    disableThumb(view)
                }
        }
    }

    private fun disableThumb(thumb: ImageView) {
        thumb.isEnabled = false
    }
}
