/*
 * A GestureDetector whose listener is always a ComicViewerGestureListener built from the passed
 * callbacks, so callers supply only click handling plus size and mode lookups.
 */
package com.naver.series.feature.viewer.comic.ui.widget

import android.content.Context
import android.view.GestureDetector

class ComicViewerGestureDetector(
    context: Context,
    onClick: (GestureDirection) -> Boolean,
    getMeasureWidth: () -> Float,
    getMeasureHeight: () -> Float,
    isVerticalMode: () -> Boolean
) : GestureDetector(
    context,
    ComicViewerGestureListener(
        onClick,
        getMeasureWidth,
        getMeasureHeight,
        isVerticalMode
    )
)
