/*
 * Estimates the horizontal screen position where a TextView's text would end if it were drawn from
 * the opposite edge. It uses the measured text width plus paddings, drawable padding, one margin
 * and the left compound drawable.
 */
package com.naver.series.common.widget.extension

import android.view.ViewGroup
import android.widget.TextView

fun TextView.measureLeftEndForText(text: String = this.text.toString()): Float {
    val textStartPadding = paddingLeft + paddingRight + compoundDrawablePadding
    // compoundDrawables is ordered left, top, right, bottom, so this is the left drawable, or 0
    // when it is absent.
    val drawableWidth = compoundDrawables.firstOrNull()?.intrinsicWidth ?: 0

    // For example, right 300, text 100, paddings 10+10, drawable padding 4, margin 6 and drawable
    // 20 give 300-100-24-6-20 = 150.
    return right - paint.measureText(text) - textStartPadding - ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - drawableWidth
}

fun TextView.measureRightEndForText(text: String = this.text.toString()): Float {
    val textLeadingMarginPix = paddingLeft + paddingRight + compoundDrawablePadding
    val drawableWidthPix = compoundDrawables.firstOrNull()?.intrinsicWidth ?: 0

    // This mirrors measureLeftEndForText from the left edge, adding the right margin instead.
    return left + paint.measureText(text) + textLeadingMarginPix + ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) + drawableWidthPix
}
