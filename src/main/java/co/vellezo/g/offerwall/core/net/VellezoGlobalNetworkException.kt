package co.vellezo.g.offerwall.core.net

import co.vellezo.g.offerwall.core.entity.VellezoGlobalNetworkError

/**
 * A request the global server refused with an error body; message is the server's message.
 */
class VellezoGlobalNetworkException(val error: VellezoGlobalNetworkError) : Exception(error.message)
