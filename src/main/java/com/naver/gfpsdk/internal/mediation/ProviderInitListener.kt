package com.naver.gfpsdk.internal.mediation

/**
 * Told once how a provider's initialization ended.
 */
interface ProviderInitListener {
    fun onSuccess()

    fun onError(error: Throwable)

    /** A null error means success. */
    fun onResult(error: Throwable?) {
        if (error == null) onSuccess() else onError(error)
    }
}
