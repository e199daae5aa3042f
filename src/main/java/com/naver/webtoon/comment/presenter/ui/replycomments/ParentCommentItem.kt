package com.naver.webtoon.comment.presenter.ui.replycomments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.components.comment.CommentItem
import com.naver.webtoon.comment.presenter.components.comment.buildCommentItemUiModel
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel
import com.naver.webtoon.comment.state.CommentStateProvider

/**
 * Builds the parent comment row for the reply list. isBestTab is true only when the current tab is
 * BEST and the reply UI state marks this comment as a best comment, while isFanTab depends on the
 * tab alone. When emitter is null, navigation side effects are dropped but profile logging still
 * runs through provider. Profile clicks navigate only when the writer has a userId, and log "NONE"
 * as the badge when no badge is set. Creator reaction handlers require the matching reaction list
 * to be non-null.
 */
private class ParentCommentItem(
    private val model: CommentActionViewModel,
    private val entity: CommentEntity,
    private val state: State<*>,
    private val emitter: LibraryEventEmitter?,
    private val provider: CommentStateProvider,
) {
    /**
     * 부모 댓글 아이템을 구성하는 함수.
     * - 내부에서 CommentTab 상태 계산 (isBestTab / isFanTab)
     * - CommentItemUiModel 생성
     * - CommentItem으로 렌더링
     */
    @Composable
    fun composeCommentItem(scope: LazyItemScope) {
        // 현재 탭이 BEST 이면서 베스트 댓글인지
        val isBestTab =
            getReplyUiState(state).currentTab == CommentTab.BEST && getReplyUiState(state).isBestComment

        // 현재 탭이 FAN 인지
        val isFanTab = getReplyUiState(
            state
        ).currentTab == CommentTab.FAN

        // 실제 CommentItem UI 표시
        CommentItem(
            item = buildCommentItemUiModel(
                comment = entity,

                // 좋아요 클릭
                onClickLike = model::updateLike4,

                // 싫어요 클릭
                onClickDislike = model::updateDislike,

                // 더보기 클릭 BottomSheet
                onClickMoreMenu = model::navigateMore4,

                // 현재 탭이 BEST
                isBestTab = isBestTab,

                // 현재 탭이 FAN
                isFanTab = isFanTab,

                // 업데이트 필요 사이드 이펙트 발행
                changeUserBlock = {
                    emitter?.emitSideEffect(LibrarySideEffect.NavigateNeedUpdate)
                },

                // 댓글을 ViewModel 로 전달
                contentBanEmoji = { comment ->
                    model.showToonThumbnailDialog(comment)
                },

                // 크리에이터 Like 반응 클릭했을 때 처리 로직
                creatorEmoji = { value ->
                    model.showCreatorBottomSheet(value.creatorLikeReaction!!.map { it.cuid })
                },

                // 크리에이터 답글 반응 클릭했을 때 처리 로직
                creatorReply = { value ->
                    model.showCreatorBottomSheet(value.creatorRepliesReaction!!.map { it.cuid })
                },

                // 작성자 프로필 클릭 시 유저 홈 이동 및 로깅
                onClickProfile = {
                    it.writer.userId?.let { userId ->
                        emitter?.emitSideEffect(LibrarySideEffect.NavigateUserHome(userId))
                    }
                    provider.loggingState?.onClickProfile?.invoke(
                        it.writer.badgeId?.value ?: "NONE",
                        it.writer.logValue
                    )
                }
            )
        )
    }
}
