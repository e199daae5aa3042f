/*
 * Builds the one-line caption shown for a recommendation seed. It picks the text by the subtype of
 * item.type: a genre title, a content title with bridge text, an unread-count line, or a fixed
 * author line. A second `when` over the same four subtypes picks a 14dp icon. The icon sits after
 * the text, separated by a 3dp spacer in the same vertically centred row.
 */
package com.naver.series.feature.contents.home.single.volume.responsive

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.extension.kotlin.intOrZero
import com.naver.series.feature.contents.home.R

@Composable
fun RecommendSeedDescription(item: ResponsiveRecommendPresentationData) {
    // Keeping the type in a local val gives the branches a stable value to smart-cast, so they can
    // read contentsTitle and unreadCount directly.
    val itemType = item.type
    Row(verticalAlignment = Alignment.CenterVertically) {
        when (itemType) {
            is ResponsiveRecommendPresentationData.ItemType.UserToItem -> {
                // The bold range is counted back from the end of the formatted string. It only
                // lands on the genre name when the resource text ends with that name plus three
                // more characters. For example, a 7-character genre in a 30-character title bolds
                // indices 20 to 30.
                val genreTitle = buildAnnotatedString {
                    append(
                        stringResource(
                            R.string.user_to_item_genre_title,
                            item.genreName.orEmpty()
                        )
                    )
                    // Bold the last (genre name length + 3) characters of the title
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = length - (item.genreName?.length.intOrZero()) - 3,
                        end = length
                    )
                }
                SeriesText(
                    text = genreTitle,
                    appearance = SeriesTextAppearance.CAPTION2
                )
            }
            is ResponsiveRecommendPresentationData.ItemType.ItemToItem -> {
                // The whole content title is bold, unlike the genre case where only a suffix is.
                val contentsTitle = buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(itemType.contentsTitle)
                    }
                }
                // As a weighted child with fill = false, the title gets only the width left after
                // the unweighted bridge text, spacer and icon are measured. A long title therefore
                // gives up room instead of pushing them out of the row.
                SeriesText(
                    text = contentsTitle,
                    appearance = SeriesTextAppearance.CAPTION2,
                    modifier = Modifier.weight(1f, fill = false)
                )
                SeriesText(
                    text = buildAnnotatedString {
                        // Title and bridge are separate texts, so this leading space is the only
                        // gap between them.
                        append(" ")
                        append(stringResource(id = R.string.item_to_item_bridge_title))
                    },
                    appearance = SeriesTextAppearance.CAPTION2,
                )
            }
            is ResponsiveRecommendPresentationData.ItemType.ReadingToItem -> {
                SeriesText(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.unread_volume_description))
                        // Separates the description from the count that follows.
                        append(" ")
                        // Counts from 99 up use one fixed string, so 150 shows the same text as
                        // 99. A count of 98 is formatted through common_count.
                        if (itemType.unreadCount >= 99) {
                            append(
                                stringResource(
                                    R.string.unread_volume_count_greater_than_or_equal_to_99
                                )
                            )
                        } else {
                            append(
                                stringResource(
                                    R.string.common_count,
                                    itemType.unreadCount
                                )
                            )
                        }
                    },
                    appearance = SeriesTextAppearance.CAPTION2,
                )
            }
            is ResponsiveRecommendPresentationData.ItemType.AuthorOther -> {
                SeriesText(
                    text = stringResource(id = R.string.contents_home_detail_author_other),
                    appearance = SeriesTextAppearance.CAPTION2
                )
            }
        }
        // Keeps a 3dp gap between whichever text was drawn and the icon.
        Spacer(modifier = Modifier.width(3.dp))
        // The icon is chosen by the same subtype as the text above, so each caption style has its
        // own matching image.
        SeriesImage(
            painterResource(
                id = when (itemType) {
                    is ResponsiveRecommendPresentationData.ItemType.UserToItem ->
                        R.drawable.ic_responsive_recommend_seed_3
                    is ResponsiveRecommendPresentationData.ItemType.ItemToItem ->
                        R.drawable.ic_responsive_recommend_seed_4
                    is ResponsiveRecommendPresentationData.ItemType.ReadingToItem ->
                        R.drawable.ic_recomm_new
                    is ResponsiveRecommendPresentationData.ItemType.AuthorOther ->
                        R.drawable.ic_recomm_book
                }
            ),
            modifier = Modifier.size(14.dp)
        )
    }
}
