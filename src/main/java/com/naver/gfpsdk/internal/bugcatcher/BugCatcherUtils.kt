/*
 * Decides whether a thread or throwable involves the SDK by looking for a stack frame whose class
 * name starts with the SDK package prefix.
 */
package com.naver.gfpsdk.internal.bugcatcher

import kotlin.jvm.JvmStatic

object BugCatcherUtils {

    @JvmStatic
    fun isSDKRelatedThread(thread: Thread?): Boolean {
        thread?.stackTrace?.forEach { element ->
            if (element.className.startsWith("com.naver.gfpsdk.")) return true
        }
        return false
    }

    @JvmStatic
    fun isSdkRelatedThrowable(t: Throwable?): Boolean {
        var cause: Throwable? = t
        var last: Throwable? = null
        // Walks the cause chain; the last check ends the loop when a throwable is its own cause.
        while (cause != null && cause != last) {
            cause.stackTrace.forEach { element ->
                if (element.className.startsWith("com.naver.gfpsdk.")) return true
            }
            last = cause
            cause = cause.cause
        }
        return false
    }
}
