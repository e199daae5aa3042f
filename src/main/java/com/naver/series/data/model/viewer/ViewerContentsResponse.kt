package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Parsed by both kotlinx.serialization and Moshi, so property names must match the JSON keys.
 * Non-null fields without defaults, such as title, serviceType, contentsType, exclusive and
 * ageRestrictionTypeV2, must be present or parsing fails.
 */
@Serializable
@Keep
@JsonClass(generateAdapter = true)
data class ViewerContentsResponse(
    /** 컨텐츠 번호 */
    var contentsNo: Int = 0,

    /** 장르명 */
    val genreName: String?,

    /** 장르 번호 */
    val genreNo: Int?,

    /** 그림작가명 */
    val pictureAuthorName: String?,

    /** 타이틀명 */
    val title: String,

    /** 타이틀 썸네일 URL */
    val titleThumbnailUrl: String?,

    /** 글작가명 */
    val writeAuthorName: String?,

    /** 연령제한 Type */
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,

    /** 컨텐츠 썸네일 URL */
    val squareThumbnailUrl: String?,

    /** 서비스 타입 */
    val serviceType: String,

    // 전속여부
    val exclusive: Boolean,

    val contentsType: String,
    val termination: Boolean? = false,
    val displayAuthorName: String?,
)
