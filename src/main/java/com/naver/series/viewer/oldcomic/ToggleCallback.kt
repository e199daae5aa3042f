/*
 * Applies a toggle value to the activity and then runs the follow-up callback, so the callback
 * always runs after the toggle is applied.
 */
package com.naver.series.viewer.oldcomic

private class ToggleCallback(
    private val activity: OldComicViewerActivity,
    private val callback: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        applyAndNotify(p1)
    }

    private fun applyAndNotify(flag: Boolean) {
        activity.applyToggle(flag)
        callback()
    }
}
