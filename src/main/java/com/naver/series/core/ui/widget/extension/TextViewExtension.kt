/*
 * Sets start and end compound drawables on a TextView. Each one is wrapped in an InsetDrawable
 * that pads its top and bottom by the given dp values, converted to pixels, and the top and bottom
 * slots are always cleared.
 */
package com.naver.series.core.ui.widget.extension

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.widget.TextView

import com.naver.series.extension.dpToPx

@Suppress("DEPRECATION")
fun TextView.setDrawableHorizontal(
    drawableStart: Drawable? = null,
    drawableEnd: Drawable? = null,
    insetTopDp: Float? = 0f,
    insetBottomDp: Float? = 0f
) {
    // Each drawable is sized from its intrinsic size, which includes the added insets. A null
    // start or end drawable stays null, which clears that side.
    setCompoundDrawablesWithIntrinsicBounds(
        drawableStart?.let {
            // The start and end drawables receive identical top and bottom insets, and their left
            // and right insets are zero.
            InsetDrawable(
                it,
                0,
                context.dpToPx(insetTopDp),
                0,
                context.dpToPx(insetBottomDp)
            )
        },
        null,
        drawableEnd?.let {
            InsetDrawable(
                it,
                0,
                context.dpToPx(insetTopDp),
                0,
                context.dpToPx(insetBottomDp)
            )
        },
        null
    )
}
