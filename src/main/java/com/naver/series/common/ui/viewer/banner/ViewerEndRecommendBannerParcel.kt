/*
 * Converts the domain ViewerEndRecommendBanner into a Parcelable data class holding the same nine
 * fields, so a banner can be written to and read back from a Parcel. Parcelize generates the write
 * and read code from the constructor properties.
 */
package com.naver.series.common.ui.viewer.banner

import android.os.Parcel
import android.os.Parcelable
import com.naver.series.domain.model.viewer.end.ViewerEndRecommendBanner
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewerEndRecommendBannerParcel(
    val exposeEndDate: Long,
    val issueCount: Int,
    val mappingTitle: String,
    val recommendBannerNo: Int,
    val mappingContentsNo: Int,
    val thumbnail: String,
    val title: String,
    val trackingInfo: Map<String, String>?,
    val useType: String,
) : Parcelable {
    companion object {
        /**
         * Every field is copied under the same name with no conversion, so a field added to the
         * domain model must also be added here to survive parceling.
         */
        fun from(source: ViewerEndRecommendBanner) = ViewerEndRecommendBannerParcel(
            exposeEndDate = source.exposeEndDate,
            issueCount = source.issueCount,
            mappingTitle = source.mappingTitle,
            recommendBannerNo = source.recommendBannerNo,
            mappingContentsNo = source.mappingContentsNo,
            thumbnail = source.thumbnail,
            title = source.title,
            trackingInfo = source.trackingInfo,
            useType = source.useType,
        )
    }
}
