/*
 * Holds one end-page response: the required contents model, reading position, follow and push
 * flags, and optional event, discount, recommendation and badge data, filled in by a Moshi JSON
 * adapter.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.data.model.viewer.end.EndContentsModel
import com.squareup.moshi.JsonClass

/**
 * Keeps the class and its constructors from being removed or renamed by a shrinker, since the
 * adapter looks up a constructor by reflection.
 */
@Keep
@JsonClass(generateAdapter = true)
data class EndContentsResponse(
    val contents: EndContentsModel,
    val lastRead: LastRead?,
    var firstVolume: VolumeModelVO?,
    var concern: Boolean,
    var push : Boolean,
    val event: EventVO?,
    val maxDiscountPassCount: Int?,
    val concernSuggestion : Boolean?,
    val recommendContents: EndRecommendContents?,
    val offerContents: BundleRecommendResult?,
    val contentsStateBadgeType : String?,
    val appsFlyerEventList: List<AppsFlyerEventVO>? = null
) {
    companion object {
        /**
         * Builds a response from contents alone, with both flags and concernSuggestion set to
         * false; arguments are positional in declaration order, and appsFlyerEventList keeps its
         * null default.
         */
        fun createDefault(contents: EndContentsModel) =
            EndContentsResponse(
                contents, null, null, false , false, null, null, false , null, null, null
            )
    }
}
