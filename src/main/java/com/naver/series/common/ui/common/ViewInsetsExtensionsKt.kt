/*
 * Pads a view so its content clears the status bar and side display cutouts. applyToolBarInsets
 * registers an insets listener that calls applyInsetsPadding on each dispatch. That function
 * either clears top and side padding (no cutout, or multi-window) or works out a status-bar height
 * and defers the real padding to a one-shot pre-draw listener, when the view's on-screen rect is
 * known. There, the part of the status bar the view overlaps becomes top padding, and
 * intersectWithCutout measures cutout widths at the left and right edges of the rest. Bottom
 * padding is kept as it is in every branch.
 */
package com.naver.series.common.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The listener returns the insets it received, so they are passed on unconsumed.
 */
fun View.applyToolBarInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.applyInsetsPadding(insets)
    }
}

private fun View.applyInsetsPadding(insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    val origRootInsets = ViewCompat.getRootWindowInsets(this)
    // Despite its name, this holds the display cutout insets of the root window, which the checks
    // below test for all-zero.
    val origSystemBars =
        origRootInsets?.getInsets(WindowInsetsCompat.Type.displayCutout())
    val rootSystemBars =
        origRootInsets?.getInsets(WindowInsetsCompat.Type.systemBars())
    val activity = context.findActivity()
    val isMultiWindowMode = activity?.isInMultiWindowMode ?: false

    // When every side of the display cutout insets is zero, top, left and right padding are cleared and
    // only the bottom padding is kept.
    if (origSystemBars != null && origSystemBars.top == 0 && origSystemBars.bottom == 0 && origSystemBars.left == 0 && origSystemBars.right == 0) {
        setPadding(0, 0, 0, paddingBottom)
        return insets
    }

    // 멀티 윈도우 환경에서는 노치 처리를 하지 않음.
    if (isMultiWindowMode) {
        setPadding(0, 0, 0, paddingBottom)
        return insets
    }
    // Root window insets take priority over the dispatched ones. On API 28 and above, a zero top
    // gives no status bar height at all.
    val topInset = rootSystemBars?.top ?: systemBars.top
    val statusBarHeight = when {
        topInset > 0 -> topInset
        // Before API 28, the height falls back to the platform status_bar_height dimension.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> context.getStatusBarHeight()
        else -> 0
    }
    val maxStatusBarHeight = statusBarHeight
    val displayCutout = origRootInsets?.displayCutout ?: insets.displayCutout
    // Each insets dispatch adds a new listener, and each removes itself on its first pre-draw. It
    // re-reads the root insets because they may have changed since dispatch.
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            val origRootInsets = ViewCompat.getRootWindowInsets(this@applyInsetsPadding)
            val origSystemBars =
                origRootInsets?.getInsets(WindowInsetsCompat.Type.displayCutout())
            if (origSystemBars != null && origSystemBars.top == 0 && origSystemBars.bottom == 0 && origSystemBars.left == 0 && origSystemBars.right == 0) {
                return true
            }

            val rect = getScreenRect()
            // Gives the part of the status bar that overlaps the view. With a height of 80, a view
            // top at 30 gives 50, a top at 100 gives -20 clamped to 0, and a top at -10 gives 90
            // clamped to 80.
            val statusHeight = (maxStatusBarHeight - rect.top).coerceIn(0, maxStatusBarHeight)

            val drawRect = Rect(rect)
            drawRect.top += statusHeight
            // Stops the rect from inverting when the view is shorter than the status bar overlap.
            drawRect.bottom = maxOf(drawRect.top, drawRect.bottom)
            val leftInset =
                displayCutout?.intersectWithCutout(drawRect, HitZoneType.LEFT)?.width() ?: 0
            val rightInset =
                displayCutout?.intersectWithCutout(drawRect, HitZoneType.RIGHT)?.width() ?: 0
            val top = statusHeight
            val bottom = paddingBottom
            setPadding(leftInset, top, rightInset, bottom)
            return true
        }
    })

    return insets
}

/**
 * Unwraps ContextWrapper layers until an Activity is found. It returns null if the chain ends on a
 * plain Context.
 */
private fun Context.findActivity(): Activity? {
    var innerContext: Context? = this
    while (innerContext !is Activity) {
        if (innerContext !is ContextWrapper) {
            return null
        }
        innerContext = innerContext.baseContext
    }
    return innerContext as Activity
}

/**
 * Builds a 1-pixel strip along the chosen edge of viewRect and takes the first cutout bounding
 * rect that touches it. The result is that cutout's overlap with the whole viewRect. For example,
 * a view spanning 0..1080 with a left cutout at 0..120 gives a width of 120. It returns null when
 * no cutout touches the edge.
 */
fun DisplayCutoutCompat.intersectWithCutout(
    viewRect: Rect,
    hitZoneType: HitZoneType
): Rect? {
    val rect = when (hitZoneType) {
        HitZoneType.TOP -> Rect(viewRect.left, viewRect.top, viewRect.right, viewRect.top + 1)
        HitZoneType.LEFT -> Rect(viewRect.left, viewRect.top, viewRect.left + 1, viewRect.bottom)
        HitZoneType.RIGHT -> Rect(viewRect.right - 1, viewRect.top, viewRect.right, viewRect.bottom)
        HitZoneType.BOTTOM -> Rect(
            viewRect.left,
            viewRect.bottom - 1,
            viewRect.right,
            viewRect.bottom
        )
    }
    val simplifiedCutout =
        boundingRects.firstOrNull { Rect.intersects(rect, it) } ?: return null
    val intersectRect = Rect(viewRect)
    intersectRect.intersect(simplifiedCutout)
    return intersectRect
}

@SuppressLint("DiscouragedApi", "InternalInsetResource")
private fun Context.getStatusBarHeight(): Int {
    // Returns 0 when the platform dimension cannot be found.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * Uses screen coordinates plus the current laid-out size, so before layout the rect has zero width
 * and height.
 */
fun View.getScreenRect(): Rect {
    val viewLocation = IntArray(2)
    getLocationOnScreen(viewLocation)
    val x = viewLocation[0]
    val y = viewLocation[1]
    return Rect(x, y, x + width, y + height)
}
