/*
 * Immutable content metadata in which identifiers, title, age restriction, service type, contents
 * type and the boolean flags are required, while author names, genre name and thumbnail URLs may
 * be null.
 */
package com.naver.series.domain.model.viewer.end

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

data class ViewerContents(
    val contentsNo: Int,
    val genreName: String?,
    val genreNo: Int,
    val pictureAuthorName: String?,
    val title: String,
    val titleThumbnailUrl: String?,
    val writeAuthorName: String?,
    val ageRestriction: AgeRestriction,
    val squareThumbnailUrl: String?,
    val serviceType: ServiceType,
    val exclusive: Boolean,
    val contentsType: String,
    val termination: Boolean,
    val displayAuthorName: String?,
    val serial: Boolean
)
