/*
 * Fetches notice board data from the API service and exposes each result as a cold Flow that emits
 * one value. Nothing is cached, so each collection repeats the request.
 */
package com.telribex.notice.board

import com.telribex.notice.api.ApiService
import com.telribex.notice.model.DocumentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * 공지사항 데이터 전담 레포지토리.
 */
internal class BoardRepository(
    private val apiService: ApiService,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /** 읽지 않은 공지사항 개수 */
    fun getNoticeBoardCount(categoryId: Long?): Flow<Int> = flow {
        // The call runs on ioDispatcher, which is IO unless another is injected. emit stays
        // outside withContext because emitting from another context breaks Flow's context rule and
        // throws.
        val response = withContext(ioDispatcher) {
            apiService.getNoticeBoardCount(categoryId)
        }
        emit(response.result.newCount)
    }

    /** 공지사항 리스트 */
    fun getNoticeBoardList(templateId: Long, categoryId: Long, size: Long, saveHistory: Boolean): Flow<DocumentList> = flow {
        val response = withContext(ioDispatcher) {
            apiService.getNoticeDocumentList(templateId, categoryId, size, saveHistory)
        }
        emit(response.result)
    }
}
