/*
 * Holds one MutableStateFlow for each clean-bot dialog, for the warning, block and user-ban
 * dialogs. Each flow starts from its UI state's default constructor. Because the class is a
 * @Singleton, all injection points in that scope share these three flows.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import com.naver.webtoon.comment.presenter.components.CleanBotPostBlockDialogUiState
import com.naver.webtoon.comment.presenter.components.CleanBotPostUserBanDialogUiState
import com.naver.webtoon.comment.presenter.components.CleanBotPostWaringDialogUiState
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@Singleton
class WriteCleanBotDialogController @Inject constructor() {

    val warningDialogState = MutableStateFlow(CleanBotPostWaringDialogUiState())
    /**
     * Internal, unlike the other two, so only this module can read or set the block dialog state.
     */
    internal val blockDialogState = MutableStateFlow(CleanBotPostBlockDialogUiState())
    val userBanDialogState = MutableStateFlow(CleanBotPostUserBanDialogUiState())
}
