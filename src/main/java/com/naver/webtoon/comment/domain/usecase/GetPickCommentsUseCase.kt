package com.naver.webtoon.comment.domain.usecase

import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import javax.inject.Inject

/**
 * Pick 댓글 정보를 가져오는 UseCase입니다.
 *
 * @param episodeCommentRepository 댓글 데이터 레포지토리 인터페이스
 */
class GetPickCommentsUseCase @Inject constructor(
    private val episodeCommentRepository: EpisodeCommentRepository,
) {
    /**
     * 지정한 페이지의 Pick 댓글 정보를 가져옵니다.
     *
     * @param pageId 페이지 ID
     * @return Pick 댓글 정보 ([kotlinx.coroutines.flow.Flow])
     */
    fun getPickComments(pageId: String) = episodeCommentRepository
        .getPickCommentsFlow(pageId)
        .distinctUntilChanged()
}
