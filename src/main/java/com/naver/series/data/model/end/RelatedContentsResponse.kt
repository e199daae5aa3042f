/*
 * Five optional related-content entries of one shared type; the var properties let callers change
 * instances after parsing, and any entry may be null.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedContentsResponse(
    var bundleContents: RelatedContentsInfoResponse?,
    var serialContents: RelatedContentsInfoResponse?,
    var separatedVolumeContents: RelatedContentsInfoResponse?,
    var mappedComicContents: RelatedContentsInfoResponse?,
    var mappedNovelContents: RelatedContentsInfoResponse?
)
