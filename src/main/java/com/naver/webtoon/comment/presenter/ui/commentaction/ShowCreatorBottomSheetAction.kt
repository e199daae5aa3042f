package com.naver.webtoon.comment.presenter.ui.commentaction

import com.naver.webtoon.comment.presenter.components.CreatorBottomSheetItem
import com.naver.webtoon.comment.presenter.components.CreatorBottomSheetUiModel
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

/**
 * crator 바텀시트 핸들링 액션
 *
 * @param items 바텀시트 내 표시 항목
 * @param onDismissRequest 바텀시트 닫기(취소) 콜백
 * @param viewModel ViewModel 인스턴스
 */
internal class ShowCreatorBottomSheetAction(
    private val items: List<CreatorBottomSheetItem>,
    private val viewModel: CommentActionViewModel,
    private val onDismissRequest: () -> Unit,
) {
    /**
     * Each show replaces the whole sheet model, so items and callbacks from an earlier show are
     * discarded. Item clicks go to the view model and dismissal goes to the callback given here.
     */
    suspend operator fun invoke(syntax: Syntax<CommentActionViewModel.UiState, CommentActionViewModel.SideEffect>) {
        syntax.reduce { showReducer(this) }
    }

    // 바텀시트를 보이는 상태로 전환한다.
    private fun showReducer(context: IntentContext<CommentActionViewModel.UiState>): CommentActionViewModel.UiState =
        context.state.copy(
            creatorBottomSheetUiModel = CreatorBottomSheetUiModel(
                true,
                items,
                { item -> viewModel.onCreatorBottomSheetItemClick(item) },
                { onDismissRequest() },
            ),
        )
}
