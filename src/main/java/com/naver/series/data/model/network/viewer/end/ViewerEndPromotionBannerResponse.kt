/*
 * Holds one promotion banner as received from the network, serialisable by both Moshi and
 * kotlinx.serialization; only backgroundColor may be null, and both expose dates are Long values.
 */
package com.naver.series.data.model.network.viewer.end

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
public data class ViewerEndPromotionBannerResponse(
    public val backgroundColor: String?,
    public val bannerNo: Int,
    public val exposeEndDate: Long,
    public val exposeStartDate: Long,
    public val imageUrl: String,
    public val targetType: String,
    public val targetValue: String,
)
