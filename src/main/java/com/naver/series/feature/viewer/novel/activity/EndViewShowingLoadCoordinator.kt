/*
 * Decides which end-view showing value to keep when a content-load callback reports one: the
 * reported value is used only if the callback belongs to the active load, otherwise the deferred
 * value stands.
 */
package com.naver.series.feature.viewer.novel.activity

object EndViewShowingLoadCoordinator {
    fun resolveEndViewShowing(
        currentDeferredEndViewShowing: Boolean?,
        activeContentLoadKey: Pair<Int, Int>?,
        callbackContentsNo: Int?,
        callbackVolumeNo: Int?,
        showing: Boolean,
    ): Boolean? {
        // If either callback number is missing, the key is null and can never match a non-null
        // active key.
        val callbackKey =
            if (
                callbackContentsNo != null &&
                callbackVolumeNo != null
            ) {
                callbackContentsNo to callbackVolumeNo
            } else {
                null
            }
        // For example, active key (3, 7) with callback numbers 3 and 7 returns showing, while a
        // null active key always returns the deferred value.
        return if (activeContentLoadKey != null && activeContentLoadKey == callbackKey) {
            showing
        } else {
            currentDeferredEndViewShowing
        }
    }
}
