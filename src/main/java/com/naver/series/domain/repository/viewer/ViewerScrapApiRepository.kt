/*
 * Scrap add and delete calls that return typed results, where add takes a single scrap and delete
 * takes a list, so several scraps are removed in one call.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapDeleteResult
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapInsertResult

interface ViewerScrapApiRepository {
    suspend fun addScrap(parameters: ViewerScrap): ViewerScrapInsertResult

    suspend fun deleteScrap(parameters: List<ViewerScrap>): ViewerScrapDeleteResult
}
