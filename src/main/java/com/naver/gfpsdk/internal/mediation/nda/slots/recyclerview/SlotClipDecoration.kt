/*
 * Clips the RecyclerView canvas before items are drawn. The clip path comes from the aspect-ratio
 * case of the adapter's first slot and fits the view's padded bounds.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

internal class SlotClipDecoration : RecyclerView.ItemDecoration(), SlotItemDecoration {
    val clipPath: Path = Path()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The shared path is reset each frame, so if a case adds nothing the path stays empty and
        // no clip is applied.
        clipPath.reset()

        // Null when the adapter is not an AdRecyclerAdapter or has no items; only position 0
        // chooses the case.
        val animationCase = (parent.adapter as? AdRecyclerAdapter)
            ?.takeIf { it.itemCount > 0 }
            ?.slotGrid
            ?.getAspectRatioCase(0)
        val bounds = Rect().apply {
            top = parent.paddingTop
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            bottom = parent.height - parent.paddingBottom
        }
        animationCase?.getClipPath(clipPath, bounds)
        if (!clipPath.isEmpty) {
            c.clipPath(clipPath)
        }
    }
}
