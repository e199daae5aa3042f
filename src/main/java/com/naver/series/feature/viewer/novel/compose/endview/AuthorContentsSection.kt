/*
 * Renders the author's other works as a horizontal end-view section built on
 * EndViewHorizontalSection. The composable narrows the section data to Contents and builds a
 * header from the optional section title followed by a fixed suffix string. It also supplies a
 * description, an impression handler and a click handler for each item, all derived from the
 * shared EndViewCallbacks.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState

@Composable
fun AuthorContentsSection(
    uiState: EndViewSectionUiState.AuthorsOtherContentsSection,
    isExpanded: Boolean,
    callbacks: EndViewCallbacks,
    modifier: Modifier = Modifier
) {
    val viewerColors = ViewerTheme.colors
    // Items of any other type in uiState.data are dropped here, so a mixed list yields only its
    // Contents entries.
    EndViewHorizontalSection(
        items = uiState.data.filterIsInstance<Contents>(),
        isRestricted = isExpanded,
        title = {
            if (uiState.title.isNotBlank()) {
                SeriesText(
                    text = uiState.title,
                    modifier = Modifier.weight(1f, false),
                    color = viewerColors.titleText,
                    maxLines = 1,
                    appearance = SeriesTextAppearance.H5,
                    weight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.width(4.dp))
            }

            SeriesText(
                text = stringResource(R.string.viewer_end_view_author_to_contents_title_surfix),
                color = viewerColors.titleText,
                maxLines = 1,
                appearance = SeriesTextAppearance.H5
            )
        },
        getContents = Contents::identityContents,
        getDescription = Contents::formatContentsTitle,
        onImpression = remember(callbacks) {
            callbacks.openContents()
        },
        onClick = remember(callbacks) {
            callbacks.logAuthorContentsClick()
        },
        modifier = modifier
    )
}

/**
 * Joins the service type's display text and, if present, the author name with a separator; a null
 * author leaves only the type text.
 */
private fun Contents.formatContentsTitle(): String = buildString {
    append(serviceType.displayText)

    authorName?.let {
        append(" ･ ")
        append(it)
    }
}

/**
 * Builds the click handler, which reports the item's totalCount and genres under the AUTHOR log
 * area.
 */
private fun EndViewCallbacks.logAuthorContentsClick() = fun(contents: Contents) {
    onClickContentsItem(
        contents.totalCount,
        IntegrationLogAreaName.AUTHOR,
        contents.genres
    )
}

private fun EndViewCallbacks.openContents() = fun(contents: Contents) {
    onImpressionAuthorContents(contents.genres)
}

private fun Contents.identityContents() = this
