/*
 * Measures elapsed realtime between the create, start and complete steps, with each later step
 * returning the gap since the step before it.
 */
package com.naver.series.novel.render.common

import android.os.SystemClock

class ViewerTimestamp {
    private var createTime: Long? = null
    private var startTime: Long? = null
    private var completeTime: Long? = null

    fun onCreate() {
        createTime = SystemClock.elapsedRealtime()
    }

    /**
     * Example: created at 1000 ms and started at 1250 ms returns 250; without onCreate it returns
     * -1, never null.
     */
    fun onStart(): Long? {
        val now = SystemClock.elapsedRealtime()
        startTime = now
        return createTime?.let { now - it } ?: -1L
    }

    fun onComplete(): Long? {
        val now = SystemClock.elapsedRealtime()
        completeTime = now
        return startTime?.let { now - it } ?: -1L
    }
}
