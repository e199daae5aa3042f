/*
 * Records a view's padding and layout height once, at construction, and lays window insets over
 * those baselines, so a repeated inset dispatch replaces the last one instead of adding to it.
 * Each apply method pads only its own sides and leaves the other sides at the view's current
 * padding. Methods that handle the top or bottom inset also grow a fixed height by that inset.
 * Build it before any inset is applied, because the baselines come from the view at that moment.
 */
package com.naver.series.edgetoedge

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets

internal class InsetTarget(private val view: View) {
    private val basePadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    /**
     * Missing layoutParams count as WRAP_CONTENT, which is negative, so such a view never has its
     * height changed.
     */
    private val baseHeight = view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

    // Grows a fixed-height view by the inset; wrap/match heights are left alone.
    private fun applyHeightInset(inset: Int) {
        if (baseHeight <= 0) return
        // For example, a 56px bar with a 24px inset becomes 80px, and a later 0px inset brings it
        // back to 56px.
        val targetHeight = baseHeight + inset
        // Skips reassigning equal params, which would request another layout.
        if (view.layoutParams?.height == targetHeight) return
        view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply {
            height = targetHeight
        }
    }

    fun applyInsets(insets: Insets) {
        // Here the height follows the bottom inset, and top padding stays as the view has it.
        applyHeightInset(insets.bottom)
        view.setPadding(
            basePadding.left + insets.left,
            view.paddingTop,
            basePadding.right + insets.right,
            basePadding.bottom + insets.bottom
        )
    }

    fun applyBottomInset(bottomInset: Int) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            basePadding.bottom + bottomInset
        )
    }

    fun applyPadding(insets: Insets, applyTop: Boolean = false) {
        // Top padding changes only when applyTop is set; otherwise it goes back to the baseline.
        view.setPadding(
            basePadding.left + insets.left,
            if (applyTop) basePadding.top + insets.top else basePadding.top,
            basePadding.right + insets.right,
            basePadding.bottom + insets.bottom
        )
    }

    fun applyHorizontalInsets(insets: Insets) {
        view.setPadding(
            basePadding.left + insets.left,
            view.paddingTop,
            basePadding.right + insets.right,
            view.paddingBottom
        )
    }

    fun applyTopAndHorizontalInsets(insets: Insets) {
        applyHeightInset(insets.top)
        view.setPadding(
            basePadding.left + insets.left,
            basePadding.top + insets.top,
            basePadding.right + insets.right,
            view.paddingBottom
        )
    }

    fun applyTopInset(topInset: Int) {
        applyHeightInset(topInset)
        view.setPadding(
            view.paddingLeft,
            basePadding.top + topInset,
            view.paddingRight,
            view.paddingBottom
        )
    }
}
