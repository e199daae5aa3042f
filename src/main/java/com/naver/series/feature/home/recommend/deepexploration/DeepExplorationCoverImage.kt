/*
 * Draws a cover image, preferring a local drawable resource over a remote URL and drawing nothing
 * when neither is usable. The extension at the end maps a feed item's card image fields into the
 * model that the composable reads.
 */
package com.naver.series.feature.home.recommend.deepexploration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

@Composable
fun DeepExplorationCoverImage(
    modifier: Modifier = Modifier,
    imageModel: DeepExplorationCoverImageModel,
    scale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
) {
    // The resource branch wins when both are set, and the model has already turned a zero id into
    // null.
    imageModel.imageResId?.let { imageResId ->
        val context = LocalContext.current
        // Keyed on context and id, so the request is rebuilt only when either one changes.
        val imageRequest = remember(context, imageResId) {
            ImageRequest.Builder(context)
                .data(imageResId)
                .build()
        }
        SeriesImage(
            model = imageRequest,
            modifier = modifier,
            alignment = alignment,
            contentScale = scale,
        )
        // Returning here keeps the URL branch from drawing a second image.
        return
    }

    // A null or blank URL draws nothing.
    imageModel.imageUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
        SeriesImage(
            model = imageUrl,
            modifier = modifier,
            alignment = alignment,
            contentScale = scale,
        )
    }
}

internal fun RecommendFeedItemUiState.DeepExplorationNewUiState.toCoverImageModel(): DeepExplorationCoverImageModel {
    return DeepExplorationCoverImageModel(
        imageUrl = image.cardImageUrl,
        imageResId = image.cardImageResId,
    )
}
