/*
 * Pairs a landing URL with an optional dialog.
 */
package co.vellezo.g.offerwall.core.entity

data class Participate(
    val landingUrl: String,
    val dialog: VellezoGlobalCustomDialog?
)
