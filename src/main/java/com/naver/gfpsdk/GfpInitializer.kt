/*
 * Sets the SDK log level from the build's debug flag and hands startup to InternalGfpSdk. The
 * report options and user agent factory are returned from InternalGfpSdk's state.
 */
package com.naver.gfpsdk

import android.content.Context
import com.naver.ads.NasInitializer
import com.naver.ads.NasLogger
import com.naver.ads.NeloReportOptions
import com.naver.ads.inspector.EventHub
import com.naver.ads.util.UserAgentFactory
import com.naver.gfpsdk.internal.InternalGfpSdk

class GfpInitializer : NasInitializer {

    override fun create(
        context: Context,
        userId: String,
        eventHub: EventHub,
        initializerListener: NasInitializer.InitializerListener
    ) {

        // Logging is enabled only when the debug flag is true. Any other value turns logging off.
        NasLogger.setLogLevel(when (Gfp.Build.debug) {
            true -> NasLogger.LogLevel.DEBUG
            else -> NasLogger.LogLevel.NONE
        })

        // The listener is passed on, so InternalGfpSdk is left to report when startup ends.
        InternalGfpSdk.startUp(
            context = context,
            userId = userId,
            eventHub = eventHub,
            initializerListener = initializerListener
        )
    }

    /**
     * This may be null when InternalGfpSdk holds no options.
     */
    override fun getNeloReportOptions(): NeloReportOptions? {
        return InternalGfpSdk.neloReportOptions
    }

    override fun getUserAgentFactory(): UserAgentFactory {
        return InternalGfpSdk.userProperties.userAgentFactory
    }
}
