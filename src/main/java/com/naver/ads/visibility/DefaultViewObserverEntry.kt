package com.naver.ads.visibility

import android.graphics.Rect

/**
 * Default implementation of [ViewObserverEntry] interface.
 *
 * This class represents a entry of [ViewObserver] which is returned on the [ViewObserverCallback.onFulfilled].
 * It provides information about the intersection of the observed [View] with the root [View].
 *
 * @property intersectingRect The [Rect] describing the intersection of the observed [View] with the root [View].
 * @property intersectingRatio The ratio of the intersection area to the view's area.
 * @property intersectingPx The area of the intersection in pixels.
 * @property attached Whether the [View] is currently visible.
 *  A [View] is considered visible if it is attached to the window and is shown.
 * @property isFullyIntersectingCenterHorizontal Checks whether a view fully intersects with the horizontal center of the screen.
 * @property isFullyIntersectingCenterVertical Checks whether a view fully intersects with the vertical center of the screen.
 * @property inBackground Whether the app is in the background.
 */
class DefaultViewObserverEntry(
    override val intersectingRect: Rect?,
    override val intersectingRatio: Double,
    override val intersectingPx: Int,
    override val attached: Boolean,
    override val isFullyIntersectingCenterHorizontal: Boolean,
    override val isFullyIntersectingCenterVertical: Boolean,
    override val inBackground: Boolean,
) : ViewObserverEntry {

    /**
     * A visible rect with zero area still reports false. This depends only on pixel count, not on
     * whether intersectingRect is null.
     */
    override val isIntersecting: Boolean
        get() = intersectingPx > 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DefaultViewObserverEntry) return false

        // Rect.equals compares the four edges. Two null rects are equal.
        if (intersectingRect != other.intersectingRect) {
            return false
        }
        // compareTo is used instead of ==. It treats NaN as equal to NaN and 0.0 as different from
        // -0.0, which matches Double.hashCode. Equal entries therefore always hash alike.
        if (intersectingRatio.compareTo(other.intersectingRatio) != 0) {
            return false
        }
        if (intersectingPx != other.intersectingPx) {
            return false
        }
        if (attached != other.attached) {
            return false
        }
        if (isFullyIntersectingCenterHorizontal != other.isFullyIntersectingCenterHorizontal) {
            return false
        }
        if (isFullyIntersectingCenterVertical != other.isFullyIntersectingCenterVertical) {
            return false
        }
        if (inBackground != other.inBackground) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null rect hashes as 0. Every field compared in equals is folded in here, so keep both
        // methods in step when adding a field.
        var result = intersectingRect?.hashCode() ?: 0
        result = 31 * result + intersectingRatio.hashCode()
        result = 31 * result + intersectingPx.hashCode()
        result = 31 * result + attached.hashCode()
        result = 31 * result + isFullyIntersectingCenterHorizontal.hashCode()
        result = 31 * result + isFullyIntersectingCenterVertical.hashCode()
        result = 31 * result + inBackground.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultViewObserverEntry(intersectingRect=$intersectingRect, intersectingRatio=$intersectingRatio, " +
            "intersectingPx=$intersectingPx, attached=$attached, isFullyIntersectingCenterHorizontal=$isFullyIntersectingCenterHorizontal, " +
            "isFullyIntersectingCenterVertical=$isFullyIntersectingCenterVertical, inBackground=$inBackground)"
    }

    internal companion object {
        /**
         * A shared instance with no intersection, detached and in the foreground. All its
         * properties are val and the rect is null, so callers cannot change it.
         */
        val empty = DefaultViewObserverEntry(
            intersectingRect = null,
            intersectingRatio = 0.0,
            intersectingPx = 0,
            attached = false,
            isFullyIntersectingCenterHorizontal = false,
            isFullyIntersectingCenterVertical = false,
            inBackground = false,
        )
    }
}
