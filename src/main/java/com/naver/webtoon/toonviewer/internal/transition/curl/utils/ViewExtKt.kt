package com.naver.webtoon.toonviewer.internal.transition.curl.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.ToonViewer
import com.naver.webtoon.toonviewer.internal.ToonSetting
import com.naver.webtoon.toonviewer.internal.transition.curl.layout.CurlTransitionLayoutImpl
import com.naver.webtoon.toonviewer.internal.util.getToonSetting

/**
 * Attaches a [CurlTransitionLayoutImpl] to this View, setting up invalidation logic.
 *
 * Links the layout and View's invalidation hooks, ensuring updates trigger redraws.
 *
 * @param curlTransitionLayout The layout implementation to attach.
 */
internal fun View.attachCurlTransitionLayout(curlTransitionLayout: CurlTransitionLayoutImpl) {
    // The target View adopts the layout’s invalidation policy via a lambda.
    curlTransitionLayout.setInvalidateListener {
        // Request a redraw on an animation frame after 16 ms.
        this.postOnAnimationDelayed({ this.invalidate() }, 16L)
    }
}

/**
 * Retrieves the [ToonSetting] associated with this View via its nearest [RecyclerView] parent.
 *
 * Traverses up the view hierarchy to find a parent [RecyclerView] and fetch [ToonSetting].
 *
 * @return The [ToonSetting] if found, null otherwise.
 */
internal fun View.getToonSetting(): ToonSetting? {
    // Traverse upwards to find the nearest RecyclerView parent.
    return generateSequence(parent) { it.parent }
        .firstOrNull { it is RecyclerView }
        ?.let { it as RecyclerView }
        ?.getToonSetting()
}

/**
 * Traverses up the view hierarchy to find the [ToonViewer] container.
 *
 * Locates the nearest [ToonViewer] among ancestors.
 *
 * @return The [ToonViewer] if found, null otherwise.
 */
internal fun View.findToonViewer(): ToonViewer? {
    // Traverse upwards to find the ToonViewer container.
    return generateSequence(parent) { it.parent }
        .firstOrNull { it is ToonViewer }
        as? ToonViewer
}

/**
 * Checks if the view layout direction is Right-to-Left.
 */
internal fun View.isRtl(): Boolean {
    // Only the RTL value counts here, and any other direction is treated as left-to-right. The
    // RecyclerView helpers rely on this to mirror child indices and adjacent positions.
    return layoutDirection == View.LAYOUT_DIRECTION_RTL
}
