/*
 * Describes one thumbnail as immutable data: the image url, an adult-block flag, at most one badge
 * per corner, an optional placeholder painter and an overlay drawn in the thumbnail's box. Badge
 * kinds are sealed classes or enums, so a renderer can switch over them exhaustively. A top-left
 * badge carries either a sized drawable resource or a composable that takes a Modifier. A
 * bottom-left badge carries its text and picks its font colour during composition.
 */
package com.naver.series.common.ui.compose.component.thumbnail

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R

/**
 * What SeriesThumbnail draws: the image, the adult block, one badge per corner and an overlay.
 * Without a placeholder the theme's placeholder color is shown while loading and when blocked.
 */
@Immutable
data class SeriesThumbnailProperties(
    val url: String?,
    val isAdultBlock: Boolean = false,
    val topLeftBadge: TopLeftBadge? = null,
    val topRightBadge: TopRightBadge? = null,
    val bottomLeftBadge: BottomLeftBadge? = null,
    val bottomRightBadge: BottomRightBadge? = null,
    val drawBottomRightBadgeIfBottomLeftBadgeExist: Boolean = false,
    val placeholder: (@Composable () -> Painter)? = null,
    val overlay: (@Composable BoxScope.() -> Unit)? = null,
) {
    /**
     * SeriesThumbnailPropertiesPlaceholder is used only when no placeholder lambda was given;
     * otherwise the lambda is invoked on each call, inside the caller's composition.
     */
    @Composable
    fun getThumbnailPlaceholder(): Painter =
        placeholder?.invoke() ?: SeriesThumbnailPropertiesPlaceholder.placeholderPainter()

    sealed class TopLeftBadge(val drawableType: DrawableType) {
        sealed class DrawableType {
            /**
             * The default box is 30.dp wide and 24.dp high, and each of the four drawable badges
             * below keeps it.
             */
            data class LocalDrawableResource(
                @DrawableRes val resId: Int,
                val width: Dp = 30.dp,
                val height: Dp = 24.dp,
            ) : DrawableType()

            class Custom(val content: @Composable (Modifier) -> Unit) : DrawableType()
        }

        data object HourlyFree : TopLeftBadge(DrawableType.LocalDrawableResource(R.drawable.ic_thumb_property_freepass))
        data object DailyFree : TopLeftBadge(DrawableType.LocalDrawableResource(R.drawable.ic_thumb_property_10free))
        data object TimeDeal : TopLeftBadge(DrawableType.LocalDrawableResource(R.drawable.ic_thumb_property_timedeal))
        data object AdvertisementReward : TopLeftBadge(DrawableType.LocalDrawableResource(R.drawable.ic_propertybadge_adfree))
        data object Recommend : TopLeftBadge(DrawableType.Custom(SeriesThumbnailPropertiesSingletons.badgeLambda))
        // Each Ranking instance builds a new content lambda, yet data-class equality compares only
        // rank, so two Ranking(3) values are equal even though they hold different lambdas.
        data class Ranking(val rank: Int) : TopLeftBadge(DrawableType.Custom(SeriesThumbnailRankingBadge.content(rank)))
    }

    enum class TopRightBadge(@DrawableRes val resId: Int, val width: Dp, val height: Dp) {
        CONTEST(R.drawable.ic_thumb_top_cup, 24.dp, 24.dp),
    }

    /**
     * Each subclass passes its own string property up as text, so for example text and
     * freeVolumeText always hold the same value.
     */
    sealed class BottomLeftBadge(val text: String) {
        @Composable
        abstract fun getFontColor(): Color

        data class FreeVolume(val freeVolumeText: String) : BottomLeftBadge(freeVolumeText) {
            @Composable
            override fun getFontColor() = BottomLeftBadgeFreeVolume.freeVolumeColor()
        }

        data class BundleBargain(val bundleBargainText: String) : BottomLeftBadge(bundleBargainText) {
            @Composable
            override fun getFontColor() = BottomLeftBadgeBundleBargain.bundleBargainColor()
        }

        data class BundleAllVolumeBound(val bundleAllVolumeBoundText: String) : BottomLeftBadge(bundleAllVolumeBoundText) {
            @Composable
            override fun getFontColor() = BottomLeftBadgeBundleAllVolumeBound.bundleAllVolumeBoundColor()
        }
    }

    enum class BottomRightBadge(@DrawableRes val resId: Int) {
        SERIES_EDITION(R.drawable.ic_thumb_bottom_seriesedition),
    }
}
