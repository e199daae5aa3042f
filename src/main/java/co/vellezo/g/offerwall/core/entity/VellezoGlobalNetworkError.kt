/*
 * Error code and message, with an optional dialog to present.
 */
package co.vellezo.g.offerwall.core.entity

data class VellezoGlobalNetworkError(
    val code: Int,
    val message: String,
    val dialog: VellezoGlobalCustomDialog?
)
