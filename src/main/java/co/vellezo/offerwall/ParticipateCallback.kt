package co.vellezo.offerwall

import co.vellezo.offerwall.data.VellezoError

/**
 * Result of Vellezo.participate: the resolved landing URL, a 4xx error from the server, or any
 * other failure.
 */
interface ParticipateCallback {
    fun onSuccess(landingUrl: String)

    fun onError(error: VellezoError)

    fun onFailure(throwable: Throwable)
}
