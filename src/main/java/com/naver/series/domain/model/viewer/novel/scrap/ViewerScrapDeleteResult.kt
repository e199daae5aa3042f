/*
 * Carries a nullable list of Long scrap sequences marked as failed.
 */
package com.naver.series.domain.model.viewer.novel.scrap

data class ViewerScrapDeleteResult(
    val failedScrapSequenceList: List<Long>?,
)
