/*
 * Bundles a mini banner's text, subtitle color, thumbnail URL and optional click and impression
 * callbacks, and gives it value-style equality, hashing and string output field by field, the way
 * a data class would.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.ui.graphics.Color

class SeriesMiniBannerProperties(
    val title: String,
    val subTitle: String,
    val subTitleColor: Color?,
    val thumbnailUrl: String,
    val onClick: (() -> Unit)?,
    val onImpression: (() -> Unit)?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesMiniBannerProperties) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (subTitleColor != other.subTitleColor) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        // Callbacks are compared with their own equals, so two separately created lambdas with the
        // same body may make otherwise identical banners unequal.
        if (onClick != other.onClick) return false
        if (onImpression != other.onImpression) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subTitle.hashCode()
        // Hashes the color's packed value, which equals also compares, so equal banners hash
        // alike; a null color adds 0.
        result = 31 * result + (subTitleColor?.value?.hashCode() ?: 0)
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + (onClick?.hashCode() ?: 0)
        result = 31 * result + (onImpression?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SeriesMiniBannerProperties(" +
                "title=$title, " +
                "subTitle=$subTitle, " +
                "subTitleColor=$subTitleColor, " +
                "thumbnailUrl=$thumbnailUrl, " +
                "onClick=$onClick, " +
                "onImpression=$onImpression" +
                ")"
}
