package com.naver.series.feature.viewer.novel.viewmodel.uistate

import com.naver.series.domain.model.scrap.ViewerScrap

/**
 * Reading notes (bookmarks, highlights, memos) of the open volume: Loading until the scraps are
 * synced, then Loaded with the notes of one kind.
 */
sealed interface NovelViewerReadingNoteUiState {

    data object Loading : NovelViewerReadingNoteUiState

    data class Loaded(val items: List<ViewerScrap>) : NovelViewerReadingNoteUiState
}
