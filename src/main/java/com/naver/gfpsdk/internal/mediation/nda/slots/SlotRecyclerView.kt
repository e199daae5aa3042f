/*
 * Exposes the accessibility regions of SlotItemDecoration instances on a RecyclerView as virtual
 * views, so screen readers can explore and act on them. An ExploreByTouchHelper inner class is
 * installed as the accessibility delegate in init. Hover and key events go to it first, and focus
 * changes reach it after the view's own handling. Every helper query rebuilds the (virtual id,
 * AccessibilityInfo) pairs from the current decorations, so ids follow decorations as they are
 * added or removed.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview.AccessibilityInfo
import com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview.SlotItemDecoration
import kotlin.jvm.JvmOverloads

class SlotRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    @VisibleForTesting
    internal val accessibilityHelper = SlotAccessibilityHelper()

    // Virtual view id combines the decoration index and the item index within that decoration.
    private val virtualViewEntries: List<Pair<Int, AccessibilityInfo>>
        get() = (0 until itemDecorationCount)
            .map { position -> getItemDecorationAt(position) as? SlotItemDecoration }
            .flatMapIndexed { decorationIndex, decoration ->
                decoration?.getAccessibilityInfos()
                    ?.mapIndexed { itemIndex, accessibilityInfo ->
                        val id = VIRTUAL_ID_DECORATION_MULTIPLIER * decorationIndex + itemIndex
                        // With the multiplier of 10,000, item 2 of the decoration at index 1 gets
                        // id 10,002; a decoration that is not a SlotItemDecoration still uses up
                        // its index but adds no entries.
                        id to accessibilityInfo
                    }
                    .orEmpty()
            }

    init {
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper)
    }

    /**
     * Normal RecyclerView hover dispatch runs only when the helper does not consume the event.
     */
    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        return accessibilityHelper.dispatchHoverEvent(event)
            || super.dispatchHoverEvent(event)
    }

    /**
     * Normal key dispatch runs only when the helper does not consume the event.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return accessibilityHelper.dispatchKeyEvent(event)
            || super.dispatchKeyEvent(event)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // The helper is told after the view's own focus handling, so it can update virtual-view
        // focus to match.
        accessibilityHelper.onFocusChanged(
            gainFocus, direction, previouslyFocusedRect
        )
    }

    @VisibleForTesting
    inner class SlotAccessibilityHelper : ExploreByTouchHelper(this@SlotRecyclerView) {
        /**
         * Returns the first entry whose bounds contain the point, in decoration order and then
         * item order, so where bounds overlap the earlier entry wins; INVALID_ID means no virtual
         * view was hit.
         */
        override fun getVirtualViewAt(x: Float, y: Float): Int = virtualViewEntries
            .firstOrNull { (_, accessibilityInfos) ->
                accessibilityInfos.bounds.contains(x, y)
            }?.first ?: ExploreByTouchHelper.INVALID_ID

        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            // Every entry is reported as visible, whether or not its bounds are on screen.
            virtualViewIds += virtualViewEntries.map { (id, _) -> id }
        }

        override fun onPerformActionForVirtualView(
            virtualViewId: Int,
            action: Int,
            arguments: Bundle?
        ): Boolean {
            // Builds an id-to-info map on each call; an unknown id returns false, so the action
            // counts as not handled.
            return virtualViewEntries.toMap()[virtualViewId]
                ?.onPerformActionForVirtualView(action, arguments)
                ?: false
        }

        override fun onPopulateNodeForVirtualView(
            virtualViewId: Int,
            node: AccessibilityNodeInfoCompat
        ) {
            // An unknown id leaves the node unpopulated.
            virtualViewEntries.toMap()[virtualViewId]
                ?.onPopulateNodeForVirtualView(node)
        }

    }

    companion object {
        /**
         * Spacing between the id ranges of consecutive decorations.
         */
        private const val VIRTUAL_ID_DECORATION_MULTIPLIER = 10_000
    }
}
