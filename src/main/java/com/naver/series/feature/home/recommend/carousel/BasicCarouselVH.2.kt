package com.naver.series.feature.home.recommend.carousel

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.core.ui.R
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.kotlin.floatOrZero
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

@Composable
internal fun Contents.getTextInfo(uiState: RecommendFeedItemUiState.BasicCarousel): AnnotatedString {
    val context = LocalContext.current
    val descriptionStrategy: RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy? =
        uiState.descriptionStrategy
    val descriptionBySeriesType = descriptionStrategy?.contentsDescription?.invoke(this)
    val isStarScoreWithSales =
        descriptionStrategy is RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy.StarScoreWithSales
    return buildAnnotatedString {
        if (isStarScoreWithSales) {
            // The star score is only shown from 8 upwards
            if (starScoreAverage.floatOrZero() >= 8f) {
                // Draws nothing unless the Text showing this string has an inlineContent entry
                // under this exact id.
                appendInlineContent("IC_STAR_T03")
                append(" ")
                append(context.getString(R.string.star_score_contents_item, starScoreAverage))
                if (!descriptionBySeriesType.isNullOrBlank()) {
                    append(context.getString(R.string.middle_dot_margin))
                }
            }
        }
        if (!descriptionBySeriesType.isNullOrBlank()) {
            append(descriptionBySeriesType)
        }
        // This runs after all appends, so end = length colours the whole caption. An empty caption
        // gives the range 0 to 0.
        addStyle(
            style = SpanStyle(color = LocalSeriesColor.current.t03_0d7),
            start = 0,
            end = length
        )
    }
}

@Composable
internal fun Contents.getTextInfoContentDescription(uiState: RecommendFeedItemUiState.BasicCarousel): String? {
    val context = LocalContext.current
    return when (val descriptionStrategy = uiState.descriptionStrategy) {
        is RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy.Custom -> descriptionStrategy.contentsDescription.invoke(
            this
        ).ifBlank { null }
        RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy.Author -> {
            author.ifBlank { null }?.let {
                context.getString(R.string.ranking_author_name_content_description, it)
            }
        }
        RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy.GenreAndAuthor -> {
            val genreName =
                genreName?.takeIf { it.isNotBlank() }?.let {
                    context.getString(R.string.tile_genre_content_description, it)
                }
            val author = author.ifBlank { null }?.let {
                context.getString(R.string.ranking_author_name_content_description, it)
            }
            // Blank parts are dropped. With both present this gives "genre, author", and with
            // neither it gives null.
            listOfNotNull(genreName, author).ifEmpty { null }?.joinToString(", ")
        }
        RecommendFeedItemUiState.BasicCarousel.ContentsDescriptionStrategy.StarScoreWithSales -> {
            val salesVolume = descriptionStrategy.contentsDescription.invoke(this)
                ?.takeIf { it.isNotBlank() }?.let {
                    context.getString(R.string.tile_sale_volume_content_description, it)
                }
            val starScore =
                starScoreAverage.floatOrZero().takeIf { it >= 8f }?.let {
                    context.getString(R.string.star_score_content_description, it)
                }

            listOfNotNull(starScore, salesVolume).ifEmpty { null }?.joinToString(", ")
        }
        // Without a strategy there is no visible description, so none is announced either.
        null -> null
    }
}
