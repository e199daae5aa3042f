/*
 * Pairs a list of ads with the tags that accompany it.
 */
package co.vellezo.offerwall.data

data class AdsTags(
    val ads: List<Ad>,
    val tags: List<Tag>
)
