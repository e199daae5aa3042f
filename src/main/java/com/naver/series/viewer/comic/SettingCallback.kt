package com.naver.series.viewer.comic

/** Passes the setting to the activity, then runs the callback. */
internal class SettingCallback(
    private val activity: ComicViewerActivity,
    private val callback: Function0<Unit>,
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        // The activity is told first; the callback runs afterwards.
        activity.onNotificationSet(enabled)
        callback()
    }
}
