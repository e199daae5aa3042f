/*
 * Models a titled list of contents with a more-info link, read by Moshi; every field may be null
 * except moreInfo, whose two fields are also required.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentsListForAgeGroupVO(
    val dataType: String?,
    val data: List<ContentsVO>?,
    val title: String?,
    val moreInfo: MoreInfoVO,
    val integrationLogList: List<IntegrationLogVO>?
) {
    @JsonClass(generateAdapter = true)
    data class MoreInfoVO(
        val userGeneration: Boolean,
        val deepLink: String
    )
}
