/*
 * Builds the hot-trend ranking carousel row of the recommend feed. bind turns a
 * HotTrendRankingList UI state into HotTrendRankingProperties and sets them on the
 * HotTrendRankingCarouselView that serves as itemView. Items are converted lazily: the carousel
 * calls itemProvider with each index, and each RankingItem becomes thumbnail, rank-change and
 * text-area properties. Clicks on the header icon, the end-more item and each ranking item, plus
 * item impressions, go to the callbacks in HotTrendRankingVHParams. saveState and restoreState
 * write and read one integer in a bundle keyed by adapter position, and restoreState changes
 * nothing until bind has set properties.
 */
package com.naver.series.feature.home.recommend.carousel

import android.content.Context
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.carousel.basic.CarouselProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.recyclerview.state.restoreViewHolderState
import com.naver.series.core.ui.recyclerview.state.saveViewHolderState
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recommend.RankingItem
import com.naver.series.extension.android.normalizeText
import com.naver.series.feature.home.R
import com.naver.series.feature.home.ranking.model.SeriesRankingContentsItemProperties
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * Creates its own HotTrendRankingCarouselView from the given context and passes it as itemView, so
 * each holder keeps one carousel view for its whole life, and the params supply the callbacks
 * wired on every bind.
 */
internal class HotTrendRankingVH(
    context: Context,
    private val hotTrendRankingVHParams: HotTrendRankingVHParams
) : RecyclerView.ViewHolder(HotTrendRankingCarouselView(context)), ViewHolderStateDelegator {

    companion object {
        /**
         * Bundle key for the one integer that saveState writes and restoreState reads back, which
         * reads as 0 when absent.
         */
        private const val SCROLL_POSITION: String = "SCROLL_POSITION"
    }

    /**
     * The cast always holds because the constructor hands a HotTrendRankingCarouselView to the
     * superclass.
     */
    private val carouselView: HotTrendRankingCarouselView
        get() = itemView as HotTrendRankingCarouselView

    /**
     * Replaces the whole properties object on each call, so nothing from an earlier binding
     * survives except what restoreState writes afterward. items and uiState are captured by the
     * lambdas below and read only when the carousel asks for them.
     */
    fun bind(uiState: RecommendFeedItemUiState.HotTrendRankingList) {
        val context = carouselView.context
        val items = uiState.data
        val moreLabel = context.getString(R.string.more)
        // Joins the plain text of the styled title spans with no separator, so spans "Hot" and "
        // Trend" give "Hot Trend". The result is used only in the icon's accessibility label.
        val titleText = uiState.styledTitleList.joinToString("") { it.text }
        // In the icon label, the more string always comes first. A blank title is turned into null
        // by takeIf and dropped by listOfNotNull, which leaves just the more string.
        carouselView.properties = HotTrendRankingProperties(
            header = SeriesHeaderState(
                leading = SeriesHeaderLeading.Styled(spans = uiState.styledTitleList),
                trailing = SeriesHeaderTrailing.Icon(
                    tint = { LocalSeriesColor.current.b20 },
                    contentDescription = listOfNotNull( 
                        moreLabel, titleText.takeIf { it.isNotBlank() }
                    ).joinToString(" "),
                    onClick = { hotTrendRankingVHParams.onClickMore(uiState) }
                )
            ),
            totalItem = items.size,
            carouselProperties = CarouselProperties(
                endMoreItem = CarouselProperties.EndMoreItem(
                    onClick = { hotTrendRankingVHParams.onClickMore(uiState) }
                )
            ),
            itemProvider = { index ->
                val item = items[index]
                SeriesRankingContentsItemProperties(
                    thumbnail = SeriesThumbnailProperties(
                        url = item.thumbnailUrl.orEmpty(),
                        // Restricted content stays marked as adult until the user is certified
                        isAdultBlock = with(item) {
                            // Only AppointedRestriction triggers the block, so any other
                            // AgeRestriction shows the thumbnail even to uncertified users.
                            ageRestriction is AgeRestriction.AppointedRestriction &&
                                uiState.isAdultCertified.not()
                        },
                        topLeftBadge = item.propertyBadgeList.toThumbnailTopLeftBadge(),
                        bottomRightBadge = item.rightBottomBadgeList.toThumbnailBottomRightBadge()
                    ),
                    ranking = SeriesRankingContentsItemProperties.Ranking(
                        rank = item.ranking,
                        diff = when (val rankingChange = item.rankingChange) {
                            // Difference values pass through unchanged into Increase or Decrease,
                            // and any change not matched here falls through else to Diff.None.
                            RankingItem.RankingChange.New -> {
                                SeriesRankingContentsItemProperties.Ranking.Diff.New
                            }
                            is RankingItem.RankingChange.IncreaseRanking -> {
                                SeriesRankingContentsItemProperties.Ranking.Diff.Increase(
                                    value = rankingChange.difference
                                )
                            }
                            is RankingItem.RankingChange.DecreaseRanking -> {
                                SeriesRankingContentsItemProperties.Ranking.Diff.Decrease(
                                    value = rankingChange.difference
                                )
                            }
                            else -> SeriesRankingContentsItemProperties.Ranking.Diff.None
                        }
                    ),
                    textArea = SeriesContentsTextAreaProperties(
                        itemList = listOfNotNull(
                            SeriesContentsTextAreaProperties.Item.Title(
                                annotatedString = item.title.normalizeText(),
                                adultBadge = item.ageRestriction.toContentsTextAreaTitleAdultBadge(),
                                extraBadge = item.stateBadge.toContentsTextAreaTitleExtraBadge()
                            ),
                            when (item.promotionInfo) {
                                is RankingItem.PromotionInfo.Basic,
                                is RankingItem.PromotionInfo.Download -> {
                                    // A null promotion text becomes an empty string. That gives an
                                    // empty description with no content description, because
                                    // takeIf rejects blank text. Non-blank text is announced
                                    // through the sale-volume string resource.
                                    with(item.promotionInfo?.text.orEmpty()) {
                                        SeriesContentsTextAreaProperties.Item.Description(
                                            annotatedString = buildAnnotatedString {
                                                // this@with is the promotion text, not the
                                                // AnnotatedString.Builder that is the inner
                                                // receiver, and the t03 style spans it from 0 to its
                                                // full length.
                                                append(this@with)
                                                addStyle(
                                                    style = SpanStyle(
                                                        color = LocalSeriesColor.current.t03
                                                    ),
                                                    start = 0,
                                                    end = this@with.length
                                                )
                                            },
                                            contentDescription = takeIf(String::isNotBlank)
                                                ?.let { stringResource(R.string.tile_sale_volume_content_description, it) }
                                        )
                                    }
                                }
                                is RankingItem.PromotionInfo.AdvertisementReward,
                                is RankingItem.PromotionInfo.FreeAll,
                                is RankingItem.PromotionInfo.FreeVolume -> {
                                    // Free and ad-reward promotions use colour t16 and set no
                                    // content description. Any promotion type not listed here
                                    // yields null, which listOfNotNull drops so that only the
                                    // title remains.
                                    SeriesContentsTextAreaProperties.Item.Description(
                                        annotatedString = buildAnnotatedString {
                                            // Here with sits inside the builder, so plain this is
                                            // the promotion text while append and addStyle still
                                            // resolve to the builder.
                                            with(item.promotionInfo?.text.orEmpty()) {
                                                append(this)
                                                addStyle(
                                                    style = SpanStyle(
                                                        color = LocalSeriesColor.current.t16
                                                    ),
                                                    start = 0,
                                                    end = this.length
                                                )
                                            }
                                        }
                                    )
                                }
                                else -> null
                            }
                        )
                    ),
                    onClick = { hotTrendRankingVHParams.onClickItem(item.contentsNo, item.integrationLog) },
                    onImpression = { hotTrendRankingVHParams.onImpression(item.integrationLog) }
                )
            }
        )
    }

    /**
     * Saved state is identified by adapter position as text. When the holder has no adapter
     * position this is RecyclerView.NO_POSITION, giving "-1".
     */
    override val key: String
        get() = bindingAdapterPosition.toString()

    override fun restoreState(state: ViewHolderState) {
        // Reads the stored integer, or 0 if missing, into the current carousel properties. If bind
        // has not yet set properties, the null-checked chain does nothing.
        restoreViewHolderState(state) { _, bundle ->
            val scrollPosition = bundle.getInt(SCROLL_POSITION, 0)
            carouselView.properties?.carouselProperties?.spanCountOverride = scrollPosition
        }
    }

    override fun saveState(): ViewHolderState {
        // Falls back to 0 when properties, carousel properties or controller are absent, as before
        // the first bind.
        val itemCount = carouselView.properties
            ?.carouselProperties
            ?.controller
            ?.getItemCount()
            ?: 0
        return saveViewHolderState { _, bundle ->
            bundle.putInt(SCROLL_POSITION, itemCount)
        }
    }
}
