/*
 * List of recommended bundle contents under a title that may be null.
 */
package com.naver.series.domain.model.contentshome

/**
 * This is not a data class, so equality compares references.
 */
class BundleRecommendContentsList(
    val title: String?,
    val contentsList: List<BundleRecommendContents>
)
