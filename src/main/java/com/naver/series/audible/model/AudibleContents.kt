/*
 * Holds a title's display data (authors, thumbnail, genre, star rating) and nests its audio
 * metadata in audibleContents.
 */
package com.naver.series.audible.model

data class AudibleContents(
    val title: String,
    val writeAuthorName: String,
    val pictureAuthorName: String?,
    val titleThumbnailUrl: String?,
    val genreName: String?,
    val starScoreAverage: Float,
    val joinStarScore: Boolean,
    val audibleContents: AudibleContentsMeta,
)
