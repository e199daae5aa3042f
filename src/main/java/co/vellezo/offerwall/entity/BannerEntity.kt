/*
 * Holds one banner's id, name, image, landing URL and new flag.
 */
package co.vellezo.offerwall.entity

data class BannerEntity(
    val id: Int,
    val name: String,
    val bannerImage: String,
    val landingUrl: String,
    val isNew: Boolean
)
