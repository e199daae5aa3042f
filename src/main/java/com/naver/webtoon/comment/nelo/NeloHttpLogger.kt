package com.naver.webtoon.comment.nelo

import android.util.Log

/** The log project a phase reports to. */
enum class NeloProject {
    BETA,
    REAL,
}

/**
 * The comment SDK's error log. init names the log project and the service using the SDK; every
 * line carries both. The collector the lines were sent to is not part of this build, so they go
 * to Logcat.
 */
object NeloHttpLogger {
    private const val TAG = "CommentSdk"

    @Volatile
    private var project: NeloProject? = null

    @Volatile
    private var service: String? = null

    fun init(project: NeloProject, service: String) {
        this.project = project
        this.service = service
    }

    fun log(message: String) = dispatchLog(message)

    fun logError(message: String) = dispatchLog(message)

    fun dispatchLog(message: String) {
        Log.e(TAG, "[$project/$service] $message")
    }

    /** Network failures are expected on the device, so they are logged at warning level. */
    fun dispatchErrorNetworkLog(message: String) {
        Log.w(TAG, "[$project/$service] $message")
    }
}
