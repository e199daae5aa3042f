/*
 * Renders the end-view row of related works and builds sample state for previews. The composable
 * narrows the section's data to related-contents items and passes them to the shared horizontal
 * section. It also supplies a title, accessors for each item's contents and description, and a
 * click handler. The preview helpers build a two-item section from copies of an empty Contents.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.domain.model.viewer.end.RelatedContentsItem
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState

@Composable
fun RelatedContentsSection(
    section: EndViewSectionUiState.RelatedContentsSection,
    isVisible: Boolean,
    callbacks: EndViewCallbacks,
    modifier: Modifier = Modifier,
) {
    // The theme colours are read here, in the composable scope, so the title lambda can use the
    // primary text colour.
    val semanticColors = ViewerTheme.colors

    // Only RelatedContentsItem entries reach the row, and any other entry type in the section's
    // data is dropped. A click reports the item's contents total count, its genres and the RELATED
    // log area through the shared callbacks.
    EndViewHorizontalSection(
        items = section.data.filterIsInstance<RelatedContentsItem>(),
        isRestricted = isVisible,
        title = {
            SeriesText(
                text = stringResource(R.string.viewer_end_view_related_contents_title),
                appearance = SeriesTextAppearance.H5,
                color = semanticColors.textPrimary,
            )
        },
        getContents = { it.contents },
        getDescription = { it.relationDescription },
        onClick = { item ->
            callbacks.onClickContentsItem(
                item.contents.totalCount,
                IntegrationLogAreaName.RELATED,
                item.contents.genres
            )
        },
        onImpression = {},
        modifier = modifier
    )
}

// Sample section state for previews.
fun previewRelatedContentsSection() = getPreviewSection()

internal fun getPreviewSection() = EndViewSectionUiState.RelatedContentsSection(
    data = listOf(
        RelatedContentsItem(
            relationDescription = "함께 보면 좋은 작품",
            contents = createSampleContents(1, "관련 작품 1")
        ),
        RelatedContentsItem(
            relationDescription = "같은 작가의 인기 작품",
            contents = createSampleContents(2, "관련 작품 2")
        )
    )
)

/**
 * Each sample starts from Contents.empty() and overrides the number, title and display fields. Two
 * calls therefore differ only in contentsNo and title.
 */
private fun createSampleContents(contentsNo: Int, title: String) = Contents.empty().copy(
    contentsNo = contentsNo,
    serviceType = ServiceType.NOVEL,
    title = title,
    synopsis = null,
    thumbnail = "",
    saleVolumeCountDescription = "총 100화",
    volumeUnitName = "화",
    ageRestriction = AgeRestriction.NoneRestriction(0)
)
