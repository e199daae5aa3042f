/*
 * Exposes the ServerTimeManager object, both directly and as the ServiceClock interface.
 */
package com.naver.series.di

import com.naver.series.common.manager.ServerTimeManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.naver.series.core.device.clock.ServiceClock
import dagger.Binds

@Module
@InstallIn(SingletonComponent::class)
abstract class ServerTimeManagerModule {
    /**
     * Requests for ServiceClock are routed through the companion provider below, so they receive
     * the same object.
     */
    @Binds
    abstract fun bindServiceClock(impl: ServerTimeManager): ServiceClock

    companion object {
        @Provides
        fun getServerTimeManager(): ServerTimeManager {
            // Returns the object declaration itself, so leaving the provider unscoped still yields
            // one shared instance.
            return ServerTimeManager
        }
    }
}
