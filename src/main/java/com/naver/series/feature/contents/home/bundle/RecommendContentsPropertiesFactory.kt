/*
 * Maps one recommended contents entry, picked by list index, to the SeriesContentsProperties that
 * a carousel cell shows. Each result has a thumbnail with top-left and bottom-left badges, a title
 * line with adult and state badges, an author description line, and a click action. The click
 * opens that entry's contents home through the navigator, using the stored context.
 */
package com.naver.series.feature.contents.home.bundle

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contentshome.BundleRecommendContents
import com.naver.series.extension.android.normalizeText
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.openContentsHome

/**
 * 추천작품 아이템 속성 값을 생성하는 클래스
 */
class RecommendContentsPropertiesFactory(
    private val list: List<BundleRecommendContents>,
    private val navigator: Navigator,
    private val context: Context,
) {
    @Composable
    fun createContentsProperties(index: Int): SeriesContentsProperties {
        // list[index] throws IndexOutOfBoundsException for an index outside 0 until list.size.
        val item = list[index]
        // The thumbnail is blocked only when the item is not adult-certified and its age
        // restriction is AppointedRestriction. For example, a certified item, or one with any
        // other restriction type, shows normally.
        return SeriesContentsProperties(
            thumbnail = SeriesThumbnailProperties(
                url = item.thumbnail,
                isAdultBlock = !item.isAdultCertified && item.ageRestriction is AgeRestriction.AppointedRestriction,
                topLeftBadge = item.propertyBadgeList.toThumbnailTopLeftBadge(),
                bottomLeftBadge = item.extraBadgeList.toThumbnailBottomLeftBadge()
            ),
            textArea = SeriesContentsTextAreaProperties(
                listOf(
                    SeriesContentsTextAreaProperties.Item.Title(
                        annotatedString = item.title.normalizeText(),
                        adultBadge = item.ageRestriction.toContentsTextAreaTitleAdultBadge(),
                        extraBadge = item.stateBadge.toContentsTextAreaTitleExtraBadge()
                    ),
                    SeriesContentsTextAreaProperties.Item.Description(
                        annotatedString = AnnotatedString.Builder().apply {
                            // The description holds only the display author name as plain text,
                            // with no styling spans.
                            append(item.displayAuthorName)
                        }.toAnnotatedString()
                    )
                )
            ),
            onClick = {
                navigateToContents(item)
            }
        )
    }

    /**
     * The onClick lambda above captures the item read when the properties were built, and this
     * opens that entry's home page by its contentsNo.
     */
    private fun navigateToContents(contents: BundleRecommendContents) {
        navigator.openContentsHome(context, contentsNo = contents.contentsNo)
    }
}
