package com.naver.webtoon.comment.presenter.ui.replycomments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.components.CommentProgress
import com.naver.webtoon.comment.presenter.components.CommentRetry
import com.naver.webtoon.comment.presenter.components.comment.CommentItemUiModel
import com.naver.webtoon.comment.presenter.components.comment.ReplyCommentItem
import com.naver.webtoon.comment.presenter.components.comment.buildCommentItemUiModel
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel
import com.naver.webtoon.comment.state.CommentStateProvider

/**
 * 답글 화면에서 표시하는 LazyColumn 컨텐츠를 선언합니다.
 *
 * ```
 * +-----------------------------------------------+
 * | [extraContent: LazyListScope]                 |
 * |    - 빈 상태가 아닐 때 리스트 위에 표시       |
 * +-----------------------------------------------+
 * | [로드 상태 아이템]                            |
 * +-----------------------------------------------+
 * | [답글 리스트] (부모 댓글이 있을 때)           |
 * | - pagingItems.itemKey(replyKeyMapper) key 지정|
 * | - ReplyCommentItem(...) 각 답글 아이템 렌더   |
 * +-----------------------------------------------+
 * | [하단 상태 아이템]                            |
 * | - LoadState.Loading: Progress                 |
 * | - LoadState.Error: 클릭 시 재시도             |
 * +-----------------------------------------------+
 * | [extraContent: LazyListScope]                 |
 * |    - 빈 상태일 때 리스트 아래에 표시          |
 * +-----------------------------------------------+
 * ```
 *
 * @param extraContent LazyListScope에 커스텀 item 추가 (예: 빈 상태, 추가 뷰 등)
 * @param pagingItems 답글 목록 Paging 데이터 소스
 * @param replyUiState 전체 댓글/답글 화면 UI 상태
 * @param loadStates Paging 로딩 상태 정보
 * @param commentEntityState 대상 부모 댓글 엔터티(상태), 없으면 답글 리스트를 표시하지 않음
 * @param commentActionViewModel 좋아요/싫어요/더보기 등 액션 처리 뷰모델
 * @param replyCommentViewModel 하이라이트 종료 처리를 위한 뷰모델
 * @param libraryEventEmitter 프로필 클릭 등 이벤트 처리를 위한 이벤트 에미터 (optional)
 * @param commentStateProvider 로깅 상태 제공자
 */
class ReplyCommentsLazyColumnContent(
    val extraContent: LazyListScope.() -> Unit,
    val pagingItems: LazyPagingItems<CommentEntity>,
    val replyUiState: State<ReplyUiState>,
    val loadStates: CombinedLoadStates,
    val commentEntityState: State<CommentEntity?>,
    val commentActionViewModel: CommentActionViewModel,
    val replyCommentViewModel: ReplyCommentViewModel,
    val libraryEventEmitter: LibraryEventEmitter?,
    val commentStateProvider: CommentStateProvider,
) : LazyListScope.() -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.apply {
            // 외부 컨텐츠 (빈 상태가 아닐 때)
            if (!replyUiState.value.isEmpty) {
                // The isEmpty checks here and below are opposite, so extraContent is added once
                // per call. It goes above the list when replies exist and at the bottom when
                // empty.
                extraContent()
            }

            // 로드 상태 표시
            item {
                // Placed before the reply rows, so whatever this renders appears above the list.
                renderLoadStateFooter(
                    loadStates = loadStates,
                    pagingItems = pagingItems
                )
            }

            // Without a parent comment, no reply rows are emitted, even if pagingItems already
            // holds replies.
            if (commentEntityState.value != null) {
                // Reading pagingItems[index] lets Paging load more pages, and null placeholders
                // render nothing. Profile clicks are logged even when homePageUrl is null, with
                // "NONE" for a missing badge.
                items(
                    count = pagingItems.itemCount,
                    key = pagingItems.itemKey(key = replyKeyMapper),
                ) { index ->
                    pagingItems[index]?.let { replyComment ->
                        ReplyCommentItem(
                            uiModel = replyComment.buildCommentItemUiModel(
                                onClickLike = commentActionViewModel::updateLike,
                                onClickDislike = commentActionViewModel::updateDislike,
                                onClickMore = commentActionViewModel::navigateMore,
                                isFanTreatTab = replyUiState.value.tab == CommentTab.FAN,
                                highlightedComment = if (replyUiState.value.highlightedCommentId == replyComment.commentId) {
                                    // Only the reply whose commentId matches highlightedCommentId
                                    // is highlighted. onFinished clears that id through the view
                                    // model.
                                    CommentItemUiModel.Highlighted(
                                        onFinished = replyCommentViewModel::clearHighlightComment
                                    )
                                } else null,
                                isReply = true,
                                navigateParentComment = { libraryEventEmitter?.emitSideEffect(LibrarySideEffect.NavigateNeedUpdate) },
                                onClickHomePageUrl = { comment ->
                                    comment.writer.homePageUrl?.let { homePageUrl ->
                                        libraryEventEmitter?.emitSideEffect(LibrarySideEffect.NavigateUserHome(homePageUrl))
                                    }
                                    commentStateProvider.loggingState?.onClickProfile?.invoke(
                                        comment.writer.badgeId?.value ?: "NONE",
                                        comment.writer.isPageOwner,
                                    )
                                }
                            )
                        )
                    }
                }
            }

            // 로딩/에러 시에 하단 컨텐츠 Progress/Error 노출
            item {
                // Progress or retry shows only when the combined refresh is Loading or Error and
                // the mediator refresh is not in that same state. With no mediator, the condition
                // holds.
                when (loadStates.refresh) {
                    is LoadState.Loading if (loadStates.mediator?.refresh !is LoadState.Loading) -> {
                        CommentProgress()
                    }

                    is LoadState.Error if (loadStates.mediator?.refresh !is LoadState.Error) -> {
                        // Tapping retries the failed Paging load through pagingItems.retry().
                        CommentRetry(
                            modifier = Modifier.clickable(
                                onClick = { pagingItems.retry() })
                        )
                    }

                    else -> {}
                }
            }

            // 빈 상태
            if (replyUiState.value.isEmpty) {
                extraContent()
            }
        }
    }
}
