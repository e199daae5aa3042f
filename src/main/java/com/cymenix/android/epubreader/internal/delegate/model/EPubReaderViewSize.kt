package com.cymenix.android.epubreader.internal.delegate.model

import android.content.Context
import com.cymenix.android.epubreader.internal.library.extension.pxToDp

/**
 * Class to represent ePub View's size.
 */
internal class EPubReaderViewSize(
    val widthPx: Int,
    val heightPx: Int
) {

    // Returns height with DP dimension
    fun getHeightDp(context: Context) = heightPx.pxToDp(context)

    // Returns width with DP dimension
    fun getWidthDp(context: Context) = widthPx.pxToDp(context)

}
