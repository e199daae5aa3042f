/*
 * UI model for one creator row in a bottom sheet, holding the display data and the row's click
 * action.
 */
package com.naver.webtoon.comment.presenter.components

import com.naver.webtoon.comment.domain.entity.CreatorType

internal data class CreatorBottomSheetItemUiModel(
    val nickname: String,
    val profileImageUrl: String?,
    val creatorType: CreatorType?,
    val onClick: () -> Unit
) {
    /**
     * preview is a fixed sample with no profile image and a click that does nothing.
     */
    companion object {
        val preview: CreatorBottomSheetItemUiModel = CreatorBottomSheetItemUiModel(
            nickname = "가나다 스튜디오",
            profileImageUrl = null,
            creatorType = CreatorType.KW_WEBTOON,
            onClick = {}
        )
    }
}
