/*
 * Holds one nullable Long scrap sequence as an insert result.
 */
package com.naver.series.domain.model.viewer.novel.scrap

data class ViewerScrapInsertResult(
    val scrapSequence: Long?,
)
