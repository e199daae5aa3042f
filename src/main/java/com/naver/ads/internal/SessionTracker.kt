/*
 * Creates one random UUID session id on the first initialize call and keeps it for later calls,
 * which callers read through the shared holder.
 */
package com.naver.ads.internal

import android.content.Context
import java.util.UUID

/**
 * One session id per process start.
 */
internal object SessionTracker {
    private val sessionId = ValueHolder("")

    fun initialize(context: Context) {
        if (sessionId.value.isEmpty()) sessionId.value = UUID.randomUUID().toString()
    }

    fun getSessionId(): ValueHolder<String> = sessionId
}
