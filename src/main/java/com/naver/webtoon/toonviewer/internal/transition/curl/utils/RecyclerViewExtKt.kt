package com.naver.webtoon.toonviewer.internal.transition.curl.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection

/**
 * Determines if this [RecyclerView] can scroll in the specified [motionDirection].
 *
 * @param motionDirection The desired direction coordinate to check.
 * @return `true` if the view can scroll in the given direction, `false` otherwise.
 */
internal fun RecyclerView.canScrollInDirection(motionDirection: MotionDirection): Boolean {
    return when (motionDirection) {
        // Right motion checks whether content can scroll toward the start (left) side, and Left
        // motion checks the end side.
        MotionDirection.Right -> canScrollHorizontally(-1)
        MotionDirection.Left -> canScrollHorizontally(+1)
        // No direction never blocks scrolling.
        MotionDirection.None -> true
    }
}

/**
 * Retrieves the view type for the item at the given [position].
 *
 * Safely handles cases where the adapter is null or the position is invalid ([RecyclerView.NO_POSITION]).
 * Returns 0 if unavailable.
 *
 * @param position The adapter position of the item.
 * @return The integer view type of the item, or 0 if request cannot be fulfilled.
 */
internal fun RecyclerView.getItemViewTypeAt(position: Int): Int {
    // NO_POSITION is checked first, so the adapter is never asked about -1. A fallback 0 looks the
    // same as a real view type 0.
    return if (position == RecyclerView.NO_POSITION) {
        0
    } else {
        adapter?.getItemViewType(position) ?: 0
    }
}

/**
 * Finds the child view that represents the current page.
 *
 * The returned view depends on the state of the layout manager:
 * - **Small child count (< 2)**: Returns null.
 * - **Exactly 2 children**: In LTR index 0, in RTL index 1.
 * - **More than 2 children**: In LTR index 0, in RTL index 2.
 *
 * @return The [View] representing the starting state of the curl transition, or null.
 */
internal fun RecyclerView.findTopChildView(): View? {
    val layoutManager = layoutManager ?: return null
    // A missing layout manager or fewer than two children both give null. Only the first three
    // children are ever considered.
    if (layoutManager.childCount < 2) return null

    return when (layoutManager.childCount) {
        // The RTL indices here mirror findBottomChildView. Keep the two functions consistent.
        2 -> if (isRtl()) {
            layoutManager.getChildAt(1)
        } else {
            layoutManager.getChildAt(0)
        }
        else -> if (isRtl()) {
            layoutManager.getChildAt(2)
        } else {
            layoutManager.getChildAt(0)
        }
    }
}

/**
 * Finds the child view that represents the next page.
 *
 * The returned view depends on the state of the layout manager:
 * - **Small child count (< 2)**: Returns null.
 * - **Exactly 2 children**: In LTR index 1, in RTL index 0.
 * - **More than 2 children**: In LTR index 2, in RTL index 0.
 *
 * @return The [View] representing the end state or next element to be revealed.
 */
internal fun RecyclerView.findBottomChildView(): View? {
    val layoutManager = layoutManager ?: return null
    if (layoutManager.childCount < 2) return null

    return when (layoutManager.childCount) {
        2 -> if (isRtl()) {
            layoutManager.getChildAt(0)
        } else {
            layoutManager.getChildAt(1)
        }
        else -> if (isRtl()) {
            layoutManager.getChildAt(0)
        } else {
            layoutManager.getChildAt(2)
        }
    }
}

/**
 * Returns the integer indices range for the adapter.
 * Useful for direct comparison with adapter positions.
 */
internal fun RecyclerView.Adapter<*>.getIndices() = 0 until itemCount

/**
 * Calculates the target adapter position based on current position and [MotionDirection].
 *
 * Handles:
 * - **RTL logic**: Swapping previous/next logic for right-to-left layouts.
 * - **Bounds**: Using adapter size to validate the target position.
 *
 * @param currentPosition The starting adapter position.
 * @param direction Desired movement coordinate [MotionDirection].
 * @return The validated target adapter position, or [RecyclerView.NO_POSITION] if out of bounds.
 */
internal fun RecyclerView.getAdjacentPosition(currentPosition: Int, direction: MotionDirection): Int {
    val adapter: RecyclerView.Adapter<*> = adapter ?: return RecyclerView.NO_POSITION

    val targetPosition: Int = when (direction) {
        // RTL swaps which neighbor counts as previous or next.
        MotionDirection.Right -> if (isRtl()) currentPosition + 1 else currentPosition - 1
        MotionDirection.Left -> if (isRtl()) currentPosition - 1 else currentPosition + 1
        // NO_POSITION is -1, which is outside the indices, so the check below returns NO_POSITION
        // for it as well.
        MotionDirection.None -> RecyclerView.NO_POSITION
    }

    // Valid positions are 0 until itemCount. An empty adapter always yields NO_POSITION.
    return if (targetPosition in adapter.getIndices()) {
        targetPosition
    } else {
        RecyclerView.NO_POSITION
    }
}
