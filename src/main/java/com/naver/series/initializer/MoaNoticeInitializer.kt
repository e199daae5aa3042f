package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.nhn.android.navernotice.NoticeRepository
import content.Content
import logging.Logger

class MoaNoticeInitializer : Initializer<Unit> {
    override fun create(context: Context) = initialize(context)

    override fun dependencies() = listOf(
        StaticContextInitializer::class.java,
        LoggerInitializer::class.java
    )

    private fun initialize(context: Context) {
        // androidx.startup creates both dependencies first; the context itself is not handed to
        // the repository.
        NoticeRepository.instance().init(
                0,
                "naverbooks",
                Content.SEPARATOR_WITH_USER,
                "client://books"
        )
        Logger.debug("Initialized : ${MoaNoticeInitializer::class.simpleName}")
    }

    companion object
}
