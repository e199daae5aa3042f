package com.naver.webtoon.comment.domain.repository

internal interface PageRepository {
    /**
     * A single page lookup by id; failure comes back inside the ServiceResult.
     */
    suspend fun getPage(serviceTicketId: String, pageId: String): ServiceResult<Page>
}
