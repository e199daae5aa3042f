/*
 * Holds five optional groups of related content for one item, each a nullable
 * RelatedContentsInfoEntity, and can be serialized with both kotlinx.serialization and Moshi.
 */
package com.naver.series.data.model.database.contentshome

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 *   연관 콘텐츠
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RelatedContentsEntity(
	var bundleContents: RelatedContentsInfoEntity?,

	var serialContents: RelatedContentsInfoEntity?,

	var separatedVolumeContents: RelatedContentsInfoEntity?,

	var mappedComicContents: RelatedContentsInfoEntity?,

	var mappedNovelContents: RelatedContentsInfoEntity?
) {
	companion object
}
