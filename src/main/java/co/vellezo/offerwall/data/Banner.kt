/*
 * Describes a server banner, reading its display type from the string codes "1" and "2", and turns
 * it into the entity the list shows.
 */
package co.vellezo.offerwall.data

import co.vellezo.g.offerwall.model.enums.AOGShowStatus
import co.vellezo.offerwall.entity.BannerEntity
import com.google.gson.annotations.SerializedName

enum class BannerDisplayType {
    @SerializedName("1") POPUP_IMAGE_ONLY,
    @SerializedName("2") POPUP_WITH_TEXT,
}

/**
 * A banner above the tabs. campaignId ties it to an ad; landingUrl may hold {ad_id}.
 */
data class Banner(
    val id: Int = 0,
    val name: String = "",
    val bannerImage: String = "",
    val landingUrl: String = "",
    val bannerDisplayTypeId: BannerDisplayType? = null,
    val campaignId: Int? = null,
    val showStatus: AOGShowStatus = AOGShowStatus.ALL,
    val priority: Int = 0,
    val isVisible: Boolean = true,
    val isNew: Boolean = false,
)

/**
 * Takes the landing URL as an argument, so the caller's resolved URL replaces the field;
 * campaignId, showStatus, priority and isVisible are dropped.
 */
fun Banner.toEntity(landingUrl: String): BannerEntity = BannerEntity(id, name, bannerImage, landingUrl, isNew)
