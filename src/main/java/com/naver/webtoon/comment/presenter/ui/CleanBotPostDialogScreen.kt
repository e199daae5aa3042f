/*
 * Shows the clean-bot posting dialogs (warning, block and user ban), each driven by its own state
 * from the controller. The composable collects all three as Compose State, and each dialog appears
 * only while its state's show flag is true. Its callbacks and ban date are passed through from
 * that same state. The three checks are independent, so more than one dialog can be on screen at
 * once.
 */
package com.naver.webtoon.comment.presenter.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import com.naver.webtoon.comment.presenter.components.CleanBotPostBlockDialog
import com.naver.webtoon.comment.presenter.components.CleanBotPostBlockDialogUiState
import com.naver.webtoon.comment.presenter.components.CleanBotPostUserBanDialog
import com.naver.webtoon.comment.presenter.components.CleanBotPostUserBanDialogUiState
import com.naver.webtoon.comment.presenter.components.CleanBotPostWaringDialog
import com.naver.webtoon.comment.presenter.components.CleanBotPostWaringDialogUiState
import com.naver.webtoon.comment.presenter.ui.commentaction.WriteCleanBotDialogController

@Composable
internal fun CleanBotPostDialogScreen(writeCleanBotDialogController: WriteCleanBotDialogController) {
    // collectAsState subscribes for as long as this composable stays in composition, and each new
    // emission recomposes it, so the show checks below are evaluated again.
    val warningDialogState = writeCleanBotDialogController.warningDialogState.collectAsState()
    val blockDialogState = writeCleanBotDialogController.blockDialogState.collectAsState()
    val userBanDialogState = writeCleanBotDialogController.userBanDialogState.collectAsState()

    // The value is read where it is used, so flipping show to false on the controller side removes
    // the dialog on the next recomposition.
    if (readWaringDialogState(warningDialogState).show) {
        CleanBotPostWaringDialog(
            onForceRegister = readWaringDialogState(warningDialogState).onForceRegister,
            onCancel = readWaringDialogState(warningDialogState).onCancel,
            onDismissRequest = readWaringDialogState(warningDialogState).onDismissRequest,
        )
    }
    // The block dialog only needs a dismiss callback; its show flag is checked separately from the
    // warning dialog's.
    if (readBlockDialogState(blockDialogState).show) {
        CleanBotPostBlockDialog(
            onDismissRequest = readBlockDialogState(blockDialogState).onDismissRequest,
        )
    }
    if (readUserBanDialogState(userBanDialogState).show) {
        // The ban date is passed as-is from the ban state; no formatting happens here.
        CleanBotPostUserBanDialog(
            date = readUserBanDialogState(userBanDialogState).date,
            onDismissRequest = readUserBanDialogState(userBanDialogState).onDismissRequest,
        )
    }
}

/**
 * Returns the State's current value; the call sites re-read it for each property instead of
 * holding a local copy.
 */
private fun readWaringDialogState(warningDialogState: State<CleanBotPostWaringDialogUiState>): CleanBotPostWaringDialogUiState = warningDialogState.value

private fun readBlockDialogState(blockDialogState: State<CleanBotPostBlockDialogUiState>): CleanBotPostBlockDialogUiState = blockDialogState.value

private fun readUserBanDialogState(userBanDialogState: State<CleanBotPostUserBanDialogUiState>): CleanBotPostUserBanDialogUiState = userBanDialogState.value
