/*
 * Holds four button lambdas and four private wrappers. Together they render EndViewStarScoreButton
 * in each mix of selected state (false or true) and theme (WHITE or BLACK). Each button lambda
 * reads accentColor and contentColor from ViewerTheme.colors. Its colors come from the ViewerTheme
 * that the matching wrapper opens around it.
 */
package com.naver.series.feature.viewer.common.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

object ComposableSingletonsEndViewStarScoreButtonKt {
    /**
     * onClick is a remembered empty lambda, so clicks do nothing and the same handler instance
     * survives recomposition.
     */
    val unselectedWhiteContent: @Composable () -> Unit = {
        val colors = ViewerTheme.colors
        EndViewStarScoreButton(false, colors.accentColor, colors.contentColor, onClick = remember { {} })
    }

    private val unselectedWhitePreview: @Composable () -> Unit = {
        ViewerTheme(BindableViewerThemeType.WHITE, unselectedWhiteContent)
    }

    /**
     * Differs from unselectedWhiteContent only in passing true as the first argument.
     */
    val selectedWhiteContent: @Composable () -> Unit = {
        val colors = ViewerTheme.colors
        EndViewStarScoreButton(true, colors.accentColor, colors.contentColor, onClick = remember { {} })
    }

    private val selectedWhitePreview: @Composable () -> Unit = {
        ViewerTheme(BindableViewerThemeType.WHITE, selectedWhiteContent)
    }

    val unselectedBlackContent: @Composable () -> Unit = {
        val colors = ViewerTheme.colors
        EndViewStarScoreButton(false, colors.accentColor, colors.contentColor, onClick = remember { {} })
    }

    private val unselectedBlackPreview: @Composable () -> Unit = {
        ViewerTheme(BindableViewerThemeType.BLACK, unselectedBlackContent)
    }

    val selectedBlackContent: @Composable () -> Unit = {
        val colors = ViewerTheme.colors
        EndViewStarScoreButton(true, colors.accentColor, colors.contentColor, onClick = remember { {} })
    }

    private val selectedBlackPreview: @Composable () -> Unit = {
        ViewerTheme(BindableViewerThemeType.BLACK, selectedBlackContent)
    }
}
