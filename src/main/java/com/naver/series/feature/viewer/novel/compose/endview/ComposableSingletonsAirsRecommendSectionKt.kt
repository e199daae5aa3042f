/*
 * Holds fixed composable lambdas that draw the Airs recommendation sections with sample state,
 * with hasNext set to true. Each section lambda is wrapped by a private lambda that places it
 * inside ViewerTheme with either the WHITE or the BLACK theme type. The item-to-contents section
 * is shown under both themes, and the user-to-contents section only under WHITE.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal object ComposableSingletonsAirsRecommendSectionKt {
    /**
     * EndViewCallbacks() is built inside the lambda body, so each time the lambda runs it gets a
     * new instance.
     */
    val whiteAirsItemSectionLambda: @Composable () -> Unit = @Composable {
        AirsItemToContentsSection(
            uiState = itemToContentsSample,
            hasNext = true,
            callbacks = EndViewCallbacks(),
        )
    }

    /**
     * Reads the stored section lambda through the object rather than writing the content again.
     */
    private val whiteAirsItemPreviewLambda: @Composable () -> Unit = @Composable {
        ViewerTheme(
            themeType = BindableViewerThemeType.WHITE,
            content = ComposableSingletonsAirsRecommendSectionKt.whiteAirsItemSectionLambda,
        )
    }

    /**
     * Same body as the white item lambda; only the wrapping theme differs.
     */
    val blackAirsItemSectionLambda: @Composable () -> Unit = @Composable {
        AirsItemToContentsSection(
            uiState = itemToContentsSample,
            hasNext = true,
            callbacks = EndViewCallbacks(),
        )
    }

    private val blackAirsItemPreviewLambda: @Composable () -> Unit = @Composable {
        ViewerTheme(
            themeType = BindableViewerThemeType.BLACK,
            content = ComposableSingletonsAirsRecommendSectionKt.blackAirsItemSectionLambda,
        )
    }

    /**
     * Uses userToContentsSample in place of the item-to-contents sample.
     */
    val whiteAirsUserSectionLambda: @Composable () -> Unit = @Composable {
        AirsUserToContentsSection(
            uiState = userToContentsSample,
            hasNext = true,
            callbacks = EndViewCallbacks(),
        )
    }

    private val whiteAirsUserPreviewLambda: @Composable () -> Unit = @Composable {
        ViewerTheme(
            themeType = BindableViewerThemeType.WHITE,
            content = ComposableSingletonsAirsRecommendSectionKt.whiteAirsUserSectionLambda,
        )
    }
}
