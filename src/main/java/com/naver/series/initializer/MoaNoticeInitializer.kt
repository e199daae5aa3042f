/*
 * Initializes the notice manager singleton at startup, after the static context and logger
 * initializers. It passes the shared user agent string and fixed identifiers.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.core.remote.interceptor.UserAgent
import com.nhn.android.navernotice.NaverNoticeManager
import com.naver.series.logging.Logger

class MoaNoticeInitializer : Initializer<Unit> {
    override fun create(context: Context) = initialize(context)

    override fun dependencies() = listOf(
        StaticContextInitializer::class.java,
        LoggerInitializer::class.java
    )

    private fun initialize(context: Context) {
        // UserAgent.userAgent is read at this moment, so the manager gets whatever value it holds
        // once the listed dependencies have run.
        NaverNoticeManager.getInstance().init(
                0,
                "naverbooks",
                UserAgent.userAgent,
                "client://books"
        )
        Logger.debug("Initialized : ${MoaNoticeInitializer::class.simpleName}")
    }

    companion object
}
