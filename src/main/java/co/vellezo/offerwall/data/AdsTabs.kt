/*
 * Pairs a list of ads with a list of tabs.
 */
package co.vellezo.offerwall.data

data class AdsTabs(
    val ads: List<Ad>,
    val tabs: List<Tab>,
)
