/*
 * Defines one Room table row describing a content entry stored separately for each user. Room maps
 * each constructor property to a column. ContentsHomeTypeConverter converts the properties Room
 * cannot store directly, such as relatedContents and the tags list.
 */
package com.naver.series.data.model.database.contentshome

import androidx.room.Entity
import androidx.room.TypeConverters
import com.naver.series.data.model.database.converter.ContentsHomeTypeConverter

/**
 * The composite key lets the same contentsNo appear once for each userId. Writing another row with
 * an existing pair conflicts, and the inserting DAO's conflict strategy decides the result.
 */
@Entity(tableName = "EndContentsModel", primaryKeys = ["userId", "contentsNo"])
@TypeConverters(ContentsHomeTypeConverter::class)
data class EndContentsEntity(
    val userId: String = "",
    val contentsNo: Int,
    val serviceType: String,
    val serviceStateType: String,
    val title: String,
    val displayPublisher: String,
    val thumbnailUrl: String,
    val squareThumbnailUrl: String?,
    val genreNo: Int,
    val volumeOrderType: String?,
    val genreName: String?,
    val displayAuthor: String,
    val displayAuthor2: String,
    val synopsis: String?,
    val synopsisTitle: String?,
    val synopsisContent: String?,
    val termination: Boolean,
    val saleCount: Long?,
    val starScoreAverage: Float,
    val publishVolumeCount: Int,
    val freeVolumeCount: Int,
    val volumeSuffix: String,
    val relatedContents: RelatedContentsEntity?,
    val previewImageUrl: String?,
    val tags: List<TagItemEntity>?,
    val lendRightDayCount: Int,
    val contentsType: String,
    val originalThumbnailUrl: String?,
    val contentsSaleType: String?,
    val ageRestrictionDescription: String?,
    val ageRestrictionRuleType: String,
    val restrictionAge: Int,
    val serial: Boolean?
)
