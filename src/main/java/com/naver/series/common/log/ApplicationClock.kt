/*
 * Remembers when the app started and flags only the first check made within 500 ms of that start.
 */
package com.naver.series.common.log

import android.os.SystemClock

object ApplicationClock {

    /**
     * Stays 0 until saveAppStartTime is called.
     */
    private var appStartTime: Long = 0
    private var suspectTriggered = false

    fun saveAppStartTime() {
        appStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * 앱 시작 후 500ms 이내의 첫 호출이면 true를 반환한다
     */
    val isSuspectTrigger: Boolean
        get() {
            val suspect = suspectTriggered.not() && SystemClock.elapsedRealtime() - appStartTime < 500
            if (suspect) suspectTriggered = true

            return suspect
        }
}
