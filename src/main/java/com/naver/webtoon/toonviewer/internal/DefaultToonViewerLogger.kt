package com.naver.webtoon.toonviewer.internal

import android.util.Log
import com.naver.webtoon.toonviewer.ToonViewerLogger

/** Logger used until the host sets its own: writes to logcat. */
internal class DefaultToonViewerLogger : ToonViewerLogger() {
    override fun logDebug(tag: String, message: String, throwable: Throwable?) {
        Log.d(tag, message, throwable)
    }

    override fun logError(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
