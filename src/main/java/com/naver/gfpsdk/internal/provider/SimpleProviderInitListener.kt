/*
 * Passes a provider's initialization result to an optional InitializationListener and logs
 * failures under a tag.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.gfpsdk.provider.ProviderConfiguration
import com.naver.gfpsdk.provider.ProviderType
import logging.Logger

open class SimpleProviderInitListener(
    val listener: ProviderConfiguration.InitializationListener?,
    val provider: ProviderType,
    val logTag: String
) : ProviderInitListener {

    /**
     * Takes the provider type from the configuration and, by default, uses the configuration's
     * runtime simple class name as the log tag.
     */
    constructor(
        listener: ProviderConfiguration.InitializationListener?,
        configuration: ProviderConfiguration,
        logTag: String = configuration.javaClass.simpleName
    ) : this(listener, configuration.providerType, logTag)

    override fun onSuccess() {
        listener?.onInitializationSucceeded()
    }

    override fun onError(error: Throwable) {
        Logger.error(logTag, "Exception during initializing $provider: %s", error)
        // When the throwable has no message, a generic text naming the provider is used; with a
        // null listener, only the log entry is written.
        listener?.onInitializationFailed(error.message ?: "Failed to initialize $provider")
    }
}
