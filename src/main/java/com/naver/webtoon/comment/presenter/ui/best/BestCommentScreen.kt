/*
 * Builds the best-comment list from three sources: the ViewModel's paged comments, its separate
 * list of picked comments, and the mediator presentation state. A LazyColumn draws them in order:
 * picked comments, then the first bestCommentCount paging items, an optional fan-score banner, the
 * remaining paging items, an append footer and an optional bottom item. commentItems draws both
 * paging segments over one shared index range and hides any comment that already appears among the
 * picks. The split into segments only lines up when the BEST and NEW_BEST items come first in the
 * paging list. Refresh errors go to onPagingError, and the list jumps to the top whenever
 * presentation becomes PRESENTED.
 */
package com.naver.webtoon.comment.presenter.ui.best

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.CommentPinType
import com.naver.webtoon.comment.domain.entity.CommentTabType
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.components.CommentAppendError
import com.naver.webtoon.comment.presenter.components.CommentAppendProgress
import com.naver.webtoon.comment.presenter.components.comment.CommentItem
import com.naver.webtoon.comment.presenter.components.comment.toCommentItemUiModel
import com.naver.webtoon.comment.presenter.paging3.MediatorPresentationState
import com.naver.webtoon.comment.presenter.paging3.isAllNotLoading
import com.naver.webtoon.comment.presenter.paging3.rememberMediatorPresentationState
import com.naver.webtoon.comment.presenter.rememberLazyListState
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.ui.CommentConfig
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel
import com.naver.webtoon.comment.state.AdditionalUiState
import com.naver.webtoon.comment.state.CutState
import com.naver.webtoon.comment.state.FanScoreConfig
import com.naver.webtoon.comment.state.LoggingState
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * 베스트 댓글 화면입니다.
 * 댓글 목록 및 로딩, 에러 상태를 포함해서 표시합니다.
 *
 * @param onNavigateAllComment 전체 댓글 탭으로 이동할 때의 콜백
 * @param modifier 기본 Modifier 입니다.
 * @param libraryEventEmitter 라이브러리 이벤트 Emitter 입니다.
 * @param loggingState 댓글 로깅 상태입니다.
 * @param model `BestCommentViewModel`을 주입 받아서 사용합니다.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BestCommentScreen(
    onNavigateAllComment: () -> Unit,
    onNavigateFan: () -> Unit,
    onPagingError: suspend (CommentTab, Throwable) -> Unit,
    modifier: Modifier = Modifier,
    additionalUiState: AdditionalUiState?,
    commentConfig: CommentConfig,
    cutState: CutState?,
    libraryEventEmitter: LibraryEventEmitter? = null,
    loggingState: LoggingState? = null,
    actionViewModel: CommentActionViewModel,
    model: BestCommentViewModel = hiltViewModel(),
) {
    // The orbit state is read through getUiState on each composition, so a new UiState swaps in
    // its commentPaging and pickCommentFlow.
    val uiState = model.collectAsState()
    val bestComments = uiState.getUiState().commentPaging.collectAsLazyPagingItems()
    val bestCommentPickedList = uiState.getUiState().pickCommentFlow.collectAsState()
    val listState: LazyListState = bestComments.rememberLazyListState()

    val loadState = bestComments.loadState
    val presenterState = bestComments.rememberMediatorPresentationState()

    // A Refresh side effect reloads the paging data in place, and NavigateAllComment is handed to
    // the caller's callback.
    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            BestCommentViewModel.SideEffect.NavigateAllComment -> onNavigateAllComment()
            BestCommentViewModel.SideEffect.Refresh -> bestComments.refresh()
        }
    }

    // Runs as a separate composable, so its LaunchedEffect is tied to this screen's composition.
    SideEffectBestCommentsError(loadState, onPagingError)

    // The picked list is a remember key, so the derived state is rebuilt when it changes.
    // loadState and itemCount are read inside derivedStateOf, so load progress updates the value
    // without a new key. The screen counts as empty only when no load is running, no paging items
    // exist and no picks exist; one pick alone makes it non-empty.
    val isCommentEmpty by remember(bestComments, bestCommentPickedList.getCommentList()) {
        derivedStateOf {
            bestComments.loadState.isAllNotLoading() && bestComments.itemCount == 0 &&
                bestCommentPickedList.getCommentList()
                    .isEmpty()
        }
    }

    // LazyColumn의 Overscroll 효과 비활성화
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn(
            modifier = modifier.fillMaxHeight(),
            state = listState,
        ) {
            // Counts only loaded entries, because placeholders are null and fail both checks. For
            // example, a snapshot of [BEST, NEW_BEST, null, normal] gives 2, so the first segment
            // covers indices 0–1 and the rest starts at 2.
            val bestCommentCount = bestComments.itemSnapshotList.count { it?.state?.pinType == CommentPinType.BEST || it?.state?.pinType == CommentPinType.NEW_BEST }

            if (isCommentEmpty) {
                // This empty-state slot has a stable key but no content.
                item(key = "best-empty-view") {
                }
            }

            // The list is shown once the mediator reports PRESENTED, or as soon as any paging item
            // exists, even before presentation.
            val isCommentListVisible =
                presenterState.getMediatorPresentationState() == MediatorPresentationState.PRESENTED ||
                    bestComments.itemCount > 0
            if (isCommentListVisible) {
                val pickedComments = bestCommentPickedList.getCommentList()

                // PICK 댓글 영역
                items(
                    count = pickedComments.size,
                    key = { index -> "best-pick-${pickedComments[index].commentId}" },
                ) { index ->
                    val comment = pickedComments[index]
                    CommentItem(
                        model = comment.toCommentItemUiModel(
                            pageType = CommentTabType.BEST,
                            actionViewModel = actionViewModel,
                            emitter = libraryEventEmitter,
                            state = loggingState,
                        ),
                    )
                }

                // BEST 댓글 영역
                commentItems(
                    lazyPagingItems = bestComments,
                    list = bestCommentPickedList.getCommentList(),
                    startIndex = 0,
                    count = bestCommentCount,
                    actionViewModel = actionViewModel,
                    libraryEventEmitter = libraryEventEmitter,
                    loggingState = loggingState,
                )

                // The banner sits between the best segment and the rest, so its position depends
                // on bestCommentCount.
                if (shouldShowFanScoreBanner(commentConfig.fanScore, cutState, bestCommentCount)) {
                    // 팬스코어 설정이 켜져 있고 BEST 댓글 수가 기준(컷 정보가 있으면 5개, 없으면 10개) 이상이면 배너를 보여준다.
                    item {
                        FanScoreGateBanner(onClick = onNavigateFan)
                    }
                }

                // 나머지 댓글 영역
                commentItems(
                    lazyPagingItems = bestComments,
                    list = bestCommentPickedList.getCommentList(),
                    startIndex = bestCommentCount,
                    count = (bestComments.itemCount - bestCommentCount).coerceAtLeast(0),
                    actionViewModel = actionViewModel,
                    libraryEventEmitter = libraryEventEmitter,
                    loggingState = loggingState,
                )
            }

            // append: 다음 페이지 로딩 중/실패
            item {
                // This footer item is always added. NotLoading renders nothing, so only in-flight
                // or failed page loads are visible.
                when (loadState.append) {
                    is LoadState.Loading -> CommentAppendProgress()
                    is LoadState.Error -> CommentAppendError(
                        modifier = Modifier.clickable {
                            // retry repeats only the failed load and keeps the pages already
                            // loaded.
                            bestComments.retry()
                        },
                    )
                    else -> Unit
                }
            }

            // The bottom item needs both a visible list and a non-empty screen, so it never
            // appears under the empty-state slot.
            if (isCommentListVisible && !isCommentEmpty) {
                additionalUiState?.let {
                    item {
                        BestCommentBottomItem(it)
                    }
                }
            }
        }
    }

    // Read outside the effect so it can act as a key; each change of presentation state restarts
    // the effect.
    val currentPresentationState = presenterState.getMediatorPresentationState()

    LaunchedEffect(
        bestComments,
        listState,
        currentPresentationState,
    ) {
        val presentationState = presenterState.getMediatorPresentationState()

        // Any state other than PRESENTED leaves the scroll position alone. After a refresh is
        // presented, the list starts again from its first item.
        if (presentationState == MediatorPresentationState.PRESENTED) {
            listState.scrollToItem(0)
        }
    }
}

/**
 * Wraps the host-supplied bottom view in a Box that can ask to scroll itself into view.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BestCommentBottomItem(state: AdditionalUiState) {
    val bringIntoViewRequester = remember(::BringIntoViewRequester)
    val scope = rememberCoroutineScope()
    Box(
        Modifier.bringIntoViewRequester(bringIntoViewRequester),
    ) {
        // The bottom view receives a callback. When that callback is called, a coroutine waits for
        // the next frame so the new layout is measured before bringIntoView uses the Box's bounds.
        state.bestCommentBottomView?.invoke {
            scope.launch {
                withFrameNanos { }
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}

/**
 * 베스트 댓글의 Paging3 Refresh Error 발생 시 이를 처리합니다.
 * @param loadState 베스트 댓글의 로드 상태
 * @param onPagingError Refresh Error가 발생하면 탭 정보와 원인을 함께 전달받는 콜백
 */
@Composable
private fun SideEffectBestCommentsError(
    loadState: CombinedLoadStates,
    onPagingError: suspend (CommentTab, Throwable) -> Unit,
) {
    // Keyed on the refresh LoadState, so only a change of that state relaunches it. A retried
    // refresh that fails again with an unequal error reports once more.
    LaunchedEffect(loadState.refresh) {
        val refresh = loadState.refresh
        if (refresh is LoadState.Error) {
            // The tab is always BEST here, so the caller can tell this screen's failures from
            // other tabs.
            onPagingError(CommentTab.BEST, refresh.error)
        }
    }
}

/**
 * 현재 UiState 값을 꺼냅니다.
 * @return 현재 UiState를 반환합니다.
 */
private fun State<BestCommentViewModel.UiState>.getUiState(): BestCommentViewModel.UiState = this.value

/**
 * PICK 댓글 목록 값을 꺼냅니다.
 * @return 현재 상태의 PICK 댓글 목록을 반환합니다.
 */
private fun State<List<CommentEntity>>.getCommentList(): List<CommentEntity> = this.value

/**
 * 베스트 댓글 목록의 프리젠테이션 상태 값을 꺼냅니다.
 * @return 현재 상태의 프리젠테이션 상태를 반환합니다.
 */
private fun State<MediatorPresentationState>.getMediatorPresentationState(): MediatorPresentationState = this.value

/**
 * LazyListScope에 PICK 댓글을 제외한 페이징 댓글 아이템을 추가합니다.
 * @param lazyPagingItems 베스트 댓글 페이징 아이템
 * @param list PICK 댓글 목록으로, 이 목록에 있는 댓글은 표시하지 않습니다.
 * @param startIndex 추가할 댓글의 시작 인덱스
 * @param count 추가할 댓글의 개수
 * @param actionViewModel 댓글 관련 액션을 처리하는 ViewModel
 * @param libraryEventEmitter 라이브러리 이벤트 Emitter
 * @param loggingState 댓글 로깅 상태
 */
private fun LazyListScope.commentItems(
    lazyPagingItems: LazyPagingItems<CommentEntity>,
    list: List<CommentEntity>,
    startIndex: Int,
    count: Int,
    actionViewModel: CommentActionViewModel,
    libraryEventEmitter: LibraryEventEmitter?,
    loggingState: LoggingState?,
) {
    // Indices passed in are relative to startIndex, so index 0 of the second segment maps to
    // paging index bestCommentCount.
    items(
        count = count,
        key = { index ->
            val actualIndex = index + startIndex
            lazyPagingItems.peek(actualIndex)?.let {
                "best-${it.state.pinType}-${it.commentId}"
            } ?: "best-placeholder-$actualIndex"
        },
    ) { index ->

        val comment = lazyPagingItems[index + startIndex] ?: return@items

        // A comment that matches a pick by commentId keeps its slot but draws nothing, so it never
        // shows twice.
        if (!list.any { it.commentId == comment.commentId }) {
            CommentItem(
                model = comment.toCommentItemUiModel(
                    pageType = CommentTabType.BEST,
                    actionViewModel = actionViewModel,
                    emitter = libraryEventEmitter,
                    state = loggingState,
                ),
            )
        }
    }
}

/**
 * 팬 스코어 배너를 표시해야하는지 여부를 판단합니다.
 * @param fanScoreConfig 팬 스코어 설정
 * @param cutState 컷 정보
 * @param bestCommentCount 베스트 코멘트의 개수
 */
fun shouldShowFanScoreBanner(
    fanScoreConfig: FanScoreConfig,
    cutState: CutState?,
    bestCommentCount: Int,
): Boolean {
    // A non-null categoryId lowers the threshold from 10 to 5. For example, 6 best comments with a
    // category pass, while 6 without a cut state or category do not.
    val shouldShowFanScoreBanner = if (cutState?.categoryId != null) {
        bestCommentCount >= 5
    } else {
        bestCommentCount >= 10
    }
    // Both config flags must also be on; if either is off, the banner stays hidden whatever the
    // count.
    return fanScoreConfig.enabled && fanScoreConfig.bestCommentBannerEnabled && shouldShowFanScoreBanner
}
