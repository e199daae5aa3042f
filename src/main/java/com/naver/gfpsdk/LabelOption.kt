package com.naver.gfpsdk

import android.content.Context
import androidx.annotation.ColorInt

/**
 * Implemented by the SDK's styled label options. The color getters may return null, and callers
 * must handle that.
 */
interface LabelOption {
    val text: String
    @ColorInt fun getTextColor(context: Context): Int?
    @ColorInt fun getBgColor(context: Context): Int?
    @ColorInt fun getHighlightedBgColor(context: Context): Int?
    val isBold: Boolean
    @get:ColorInt val highlightedBgColor: Int?
    @ColorInt fun getBorderColor(context: Context): Int?
}
