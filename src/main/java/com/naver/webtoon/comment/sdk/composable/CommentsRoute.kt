package com.naver.webtoon.comment.sdk.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme
import com.naver.webtoon.comment.presenter.ui.TotalCommentsRoute
import com.naver.webtoon.comment.state.CommentStateProvider

import dagger.hilt.android.EntryPointAccessors

/**
 * Entry point for rendering a comments screen inside a Compose tree.
 *
 * @param stateProvider External state holder that supplies UI state.
 * @param onNavBack Callback invoked when user navigates back.
 */
@Composable
fun CommentsRoute(
    stateProvider: CommentStateProvider,
    onNavBack: () -> Unit,
) {
    val context = LocalContext.current
    // This lookup runs again on every recomposition because it is not remembered.
    val entryPoint =
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            CommentsEntryPoint::class.java,
        )

    // Keyed on episodeNameState, so the push repeats only when that value changes by equality. The
    // effect runs after composition, so the first frame may still read the previous value.
    LaunchedEffect(stateProvider.episodeNameState) {
        entryPoint.dataStateProvider().episodeNameState = stateProvider.episodeNameState
    }

    AppPlatformTheme {
        TotalCommentsRoute(
            stateProvider = stateProvider,
            onNavBack = onNavBack,
            writeCleanBotDialogController = entryPoint.writeCleanBotDialogController(),
            libraryEventEmitter = entryPoint.libraryEventEmitter(),
            clientEventEmitter = entryPoint.clientEventEmitter(),
        )
    }
}

/**
 * Convenience wrapper to show [CommentsRoute] for use in a bottom sheet.
 *
 * @param stateProvider External state holder that supplies UI state.
 * @param onDismissRequest Callback invoked when the comments screen navigates back.
 * @param content Slot drawn in a full-size box above the comments screen.
 */
@Composable
fun CommentBottomSheetRoute(
    stateProvider: CommentStateProvider,
    onDismissRequest: () -> Unit,
    content:
        @Composable
        BoxScope.() -> Unit = {},
) {
    AppPlatformTheme {
        Box {
            CommentsRoute(
                stateProvider = stateProvider,
                onNavBack = { onDismissRequest() },
            )
            // Declared after CommentsRoute so the slot draws on top of it. fillMaxSize lets
            // content align anywhere over the whole comments screen.
            Box(
                modifier = Modifier.fillMaxSize(),
                content = content,
            )
        }
    }
}
