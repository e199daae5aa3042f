/*
 * Loads a single page by id as a suspend call returning ServiceResult<PageEntity>.
 */
package com.naver.webtoon.comment.domain.repository

import com.naver.webtoon.comment.domain.entity.PageEntity

interface PageRepository {
    suspend fun getPage(serviceTicketId: String, pageId: String): ServiceResult<PageEntity>
}
