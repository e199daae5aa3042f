package com.naver.gfpsdk.mediation

/**
 * Receives the signals of a bidding provider, or why they could not be collected.
 */
interface SignalListener {
    fun onSuccess(signals: String)

    fun onFailure(error: String)
}
