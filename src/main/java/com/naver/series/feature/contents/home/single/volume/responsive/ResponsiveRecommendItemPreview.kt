/*
 * Renders one ResponsiveRecommendItem filled with fixed sample data for a portrait preview.
 */
package com.naver.series.feature.contents.home.single.volume.responsive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * The public entry point only forwards to the private renderer.
 */
internal object ResponsiveRecommendItemPreview {

    @Composable
    fun PreviewResponsiveRecommendItemPortrait() {
        renderPreview()
    }

    @Composable
    private fun renderPreview() {
        // The sample is a UserToItem novel with no restriction, no state badge and no thumbnail
        // badges. An empty thumbnail url means no image is loaded.
        ResponsiveRecommendItem(
            Modifier,
            ResponsiveRecommendPresentationData(
                type = ResponsiveRecommendPresentationData.ItemType.UserToItem,
                contentsNo = 10,
                thumbnailProperties = SeriesThumbnailProperties(
                    url = "",
                    ageRestriction = false,
                    topLeftBadges = null,
                    bottomLeftBadges = null,
                    bottomRightBadges = null),
                stateBadge = null,
                ageRestriction = AgeRestriction.NoneRestriction(0),
                title = "title1",
                serviceType = ServiceType.NOVEL,
                secondaryText = "genreName",
                thirdText = "authorName",
                genreName = null
            )
        )
    }
}
