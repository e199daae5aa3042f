/*
 * Asks ServerTimeManager to refresh at startup. This happens only after the MAC manager is set up,
 * since it is a listed dependency.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.common.manager.ServerTimeManager
import timber.log.Timber

/**
 * [ServerTimeManager]를 업데이트합니다.
 */
class ServerTimeManagerInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        ServerTimeManager.refresh()

        Timber.d("Initialized : ${ServerTimeManagerInitializer::class.simpleName}")
    }

    /**
     * MacManagerInitializer itself depends on KeyboxInitializer, so the keybox is also ready by
     * then.
     */
    override fun dependencies(): List<Class<out Initializer<Unit>>> =
        listOf(
            StaticContextInitializer::class.java,
            LoggerInitializer::class.java,
            MacManagerInitializer::class.java
        )
}
