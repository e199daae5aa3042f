/*
 * Holds composable lambdas that render EndViewAirsRefreshButton with fixed text, numbers and a
 * no-op click. Each button lambda reads contentColor and outlineColor from ViewerTheme.colors. Its
 * colors therefore come from whichever ViewerTheme encloses it. The private wrappers supply that
 * theme, WHITE or BLACK.
 */
package com.naver.series.feature.viewer.common.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

object ComposableSingletonsEndViewAirsRefreshButtonKt {
    // Refresh button shown on page 1 of 5, used inside the white theme.
    val firstRefreshButtonContent: @Composable () -> Unit = {
        val colors = ViewerTheme.colors
        EndViewAirsRefreshButton(
            "\ub2e4\ub978 \uc791\ud488 \ub354\ubcf4\uae30", 1, 5, colors.contentColor, colors.outlineColor,
            "\ub2e4\ub978 \uc791\ud488 \ub354\ubcf4\uae30, 5\ud398\uc774\uc9c0 \uc911 1\ubc88\uc9f8",
            onClick = remember { {} }
        )
    }

    /**
     * Wraps firstRefreshButtonContent in the WHITE theme, so its ViewerTheme.colors lookups
     * resolve to that theme's colors.
     */
    private val secondRefreshButtonContent: @Composable () -> Unit = {
        ViewerTheme(BindableViewerThemeType.WHITE, firstRefreshButtonContent)
    }

    // Refresh button shown on page 1 of 5, used inside the black theme.
    val thirdRefreshButtonContent: @Composable () -> Unit = {
        val colors = ViewerTheme.colors
        EndViewAirsRefreshButton(
            "\ub2e4\ub978 \uc791\ud488 \ub354\ubcf4\uae30", 1, 5, colors.contentColor, colors.outlineColor,
            "\ub2e4\ub978 \uc791\ud488 \ub354\ubcf4\uae30, 5\ud398\uc774\uc9c0 \uc911 1\ubc88\uc9f8",
            onClick = remember { {} }
        )
    }

    /**
     * The button lambdas are identical, so the BLACK theme chosen here is the only difference from
     * the white pair.
     */
    private val fourthRefreshButtonContent: @Composable () -> Unit = {
        ViewerTheme(BindableViewerThemeType.BLACK, thirdRefreshButtonContent)
    }
}
