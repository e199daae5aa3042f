/*
 * Forwards a provider's initialization result to an optional InitializationListener, turning an
 * error into a message that names the provider.
 */
package com.naver.gfpsdk.internal.mediation

import com.naver.ads.NasLogger
import com.naver.gfpsdk.mediation.ProviderConfiguration
import com.naver.gfpsdk.mediation.ProviderType

internal open class SimpleProviderInitListener(
    val listener: ProviderConfiguration.InitializationListener?,
    val provider: ProviderType
) : ProviderInitListener {
    override fun onSuccess() {
        listener?.onInitializationSucceeded()
    }

    override fun onError(error: Throwable) {
        val message = "Failed to initialize ${provider.name}: ${error.message}"
        listener?.onInitializationFailed(message)
        // Logged under the provider's name even when no listener is set.
        NasLogger.e(provider.name, message)
    }
}
