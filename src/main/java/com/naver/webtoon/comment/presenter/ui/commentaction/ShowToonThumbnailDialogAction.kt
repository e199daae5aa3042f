/*
 * Builds the toon thumbnail dialog state and shows it through an Orbit reduce. The constructor
 * captures the painter, target comment, view model and dismiss callback, and invoke puts them into
 * a new ToonThumbnailDialogUiModel with show true, replacing any earlier dialog model.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import androidx.compose.ui.graphics.painter.Painter
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.presenter.components.ToonThumbnailDialogUiModel
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

internal class ShowToonThumbnailDialogAction(
    private val thumbnailPainter: Painter,
    private val viewModel: CommentActionViewModel,
    private val entity: CommentEntity,
    private val onDismissRequest: () -> Unit,
) {
    suspend operator fun invoke(syntax: Syntax<CommentActionViewModel.UiState, CommentActionViewModel.SideEffect>) {
        syntax.reduce { showReducer(this) }
    }

    // 확인 시 컷툰 화면으로 이동하고, 취소 시 전달받은 콜백을 호출한다.
    private fun showReducer(context: IntentContext<CommentActionViewModel.UiState>): CommentActionViewModel.UiState =
        context.state.copy(
            toonThumbnailDialogUiModel = ToonThumbnailDialogUiModel(
                true,
                thumbnailPainter,
                {
                    // The confirm lambda runs only when the dialog calls it, and it navigates with
                    // the page and category ids of the entity captured at construction.
                    viewModel.libraryEventEmitter.emitSideEffect(
                        LibrarySideEffect.NavigateCutToon(entity.pageId, entity.categoryId!!),
                    )
                },
                { onDismissRequest() },
            ),
        )
}
