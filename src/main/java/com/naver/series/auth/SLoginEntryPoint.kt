/*
 * Hilt entry point on the singleton component. The object obtains it through get(context), then
 * uses inject to fill an SLoginUseCases instance and the accessors to fetch the client logger,
 * event dispatcher and device id provider.
 */
package com.naver.series.auth

import android.content.Context
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.webtoon.event.EventDispatcher
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Fills SLoginManager's use cases, which it cannot get by constructor injection as an object.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SLoginEntryPoint {
    fun inject(useCases: SLoginUseCases)

    fun clientLogger(): ClientLogger

    fun eventDispatcher(): EventDispatcher

    fun deviceIdProvider(): DeviceIdProvider

    companion object {
        /**
         * The application context is passed, so any Context a caller holds resolves to the app's
         * singleton component.
         */
        fun get(context: Context): SLoginEntryPoint =
            EntryPoints.get(context.applicationContext, SLoginEntryPoint::class.java)
    }
}
