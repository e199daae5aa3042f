package com.naver.series.common.ui.recommend.vertical

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The [GridLayoutManager] of a vertical recommend list (the viewer end view's AIRS lists).
 */
class RecommendGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout)
