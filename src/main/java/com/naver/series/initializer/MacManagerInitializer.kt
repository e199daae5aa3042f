package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.api.security.client.MACManager
import com.naver.api.util.Type
import com.naver.series.di.ApplicationEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import timber.log.Timber

/**
 * MAC 체크를 위한 Keybox를 설정합니다.
 */
class MacManagerInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val entryPoint = EarlyEntryPoints.get(context, ApplicationEntryPoint::class.java)
        val seriesKeybox = entryPoint.seriesKeybox

        // Depends on KeyboxInitializer, so the keybox is set up before the legacy HMAC key is read.
        MACManager.initialize(Type.KEY, seriesKeybox.legacyHmacKey)

        Timber.d("Initialized : ${MacManagerInitializer::class.simpleName}")
    }

    /**
     * Order matters: StaticContext, Logger and Keybox run first. ServerTimeManagerInitializer
     * depends on this class.
     */
    override fun dependencies(): List<Class<out Initializer<Unit>>> = listOf(
        StaticContextInitializer::class.java,
        LoggerInitializer::class.java,
        KeyboxInitializer::class.java
    )
}
