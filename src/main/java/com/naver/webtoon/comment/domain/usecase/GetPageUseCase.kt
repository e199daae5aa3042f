package com.naver.webtoon.comment.domain.usecase

import com.naver.webtoon.comment.domain.repository.PageRepository
import javax.inject.Inject

/**
 * 페이지 정보를 조회하는 UseCase입니다.
 *
 * @param pageRepository 페이지 조회를 위한 Repository
 */
class GetPageUseCase @Inject constructor(
    private val pageRepository: PageRepository,
) {
    /**
     * 페이지 정보를 조회합니다.
     *
     * @param serviceTicketId 서비스 티켓 ID
     * @param pageId 페이지 ID
     * @return 페이지 정보 조회 결과 (Result)
     */
    suspend operator fun invoke(serviceTicketId: String, pageId: String) = pageRepository.getPage(serviceTicketId, pageId)
}
