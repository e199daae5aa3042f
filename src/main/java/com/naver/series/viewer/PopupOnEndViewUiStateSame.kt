package com.naver.series.viewer

import com.naver.series.viewer.ui.state.ContentsViewUiState

/** Two states count as the same when they point at the same contents and volume. */
internal object PopupOnEndViewUiStateSame : (ContentsViewUiState, ContentsViewUiState) -> Boolean {

    /**
     * Changes in any other field are ignored, so only a new contents or volume counts.
     */
    override fun invoke(old: ContentsViewUiState, new: ContentsViewUiState): Boolean {
        return old.contentsNo == new.contentsNo && old.volumeNo == new.volumeNo
    }
}
