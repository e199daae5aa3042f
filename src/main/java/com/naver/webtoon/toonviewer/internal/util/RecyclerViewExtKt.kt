package com.naver.webtoon.toonviewer.internal.util

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.ToonRecyclerView
import com.naver.webtoon.toonviewer.internal.ToonSetting

/**
 * Retrieves the [ToonSetting] associated with the [RecyclerView].
 *
 * This extension function checks if the [RecyclerView] is an instance of [ToonRecyclerView].
 * If so, it returns the [ToonSetting] configured for the toon viewer. Otherwise, it returns `null`,
 * indicating that the [RecyclerView] is `null` or not a custom toon viewer.
 *
 * @return The [ToonSetting] associated with the [RecyclerView] or `null` if the view is not a [ToonRecyclerView].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun RecyclerView?.getToonSetting(): ToonSetting? {
    // The as? cast yields null both for a null receiver and for any other RecyclerView type, so
    // callers cannot tell the two apart. The scrollBy extension below drops fractions through
    // toInt, which truncates toward zero: 2.7f becomes 2 and -2.7f becomes -2.
    return (this as? ToonRecyclerView)?.setting
}

/**
 * Dispatches the given [state] to the [RecyclerView].
 *
 * Does nothing if the [RecyclerView] is not a [ToonRecyclerView].
 *
 * @param state The new state to be dispatched.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun RecyclerView.setViewState(state: Int) {
    (this as? ToonRecyclerView)?.dispatchScrollState(state)
}

/**
 * Dispatches a scroll of the [RecyclerView] by the specified horizontal and vertical distances.
 *
 * The distances are truncated to whole pixels. Does nothing if the [RecyclerView]
 * is not a [ToonRecyclerView].
 *
 * @param dx The horizontal distance to scroll (in pixels).
 * @param dy The vertical distance to scroll (in pixels).
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun RecyclerView.scrollBy(dx: Float, dy: Float) {
    (this as? ToonRecyclerView)?.dispatchScrolled(dx.toInt(), dy.toInt())
}
