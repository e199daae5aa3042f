/*
 * Shows a Material 3 modal bottom sheet listing the text actions of a MoreMenusDialogUiModel,
 * drawn only while its show flag is true. Each row runs its action, animates the sheet closed, and
 * then calls the model's dismiss callback. Swiping the sheet away or tapping outside it calls that
 * callback directly. When the sheet appears, the dialog window hosting it gets edge-to-edge setup.
 */
package com.naver.webtoon.comment.presenter.ui.moremenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme
import com.naver.webtoon.comment.presenter.setEdgeToEdge
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreMenuScreen(uiModel: MoreMenusDialogUiModel) {
    // The sheet state and scope are remembered outside the show check, so they stay the same while
    // the sheet is hidden and then shown again.
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    if (uiModel.show) {
        ModalBottomSheet(
            onDismissRequest = uiModel.onDismissRequest,
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = AppPlatformTheme.colors.background.default,
        ) {
            val view = LocalView.current
            // Apply the window setup to the dialog window hosting the sheet
            LaunchedEffect(view) {
                // The view's parent exposes the dialog window through DialogWindowProvider; if the
                // cast fails, the window is null and the setup is skipped.
                val window = (view.parent as? DialogWindowProvider)?.window
                if (window != null) {
                    window.setEdgeToEdge()
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 18.dp
                    )
            ) {
                uiModel.actions.forEach { item ->
                    Text(
                        text = stringResource(item.textRes),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The action runs before the hide animation starts.
                                // invokeOnCompletion fires on any completion, so onDismissRequest
                                // still runs if the hide coroutine is cancelled.
                                item.onClick()
                                scope
                                    .launch { sheetState.hide() }
                                    .invokeOnCompletion { uiModel.onDismissRequest() }
                            }
                            .padding(18.dp)
                    )
                }
            }
        }
    }
}
