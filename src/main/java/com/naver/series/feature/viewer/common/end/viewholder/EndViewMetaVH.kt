/*
 * Fills one end-of-viewer meta section from an `EndViewSectionUiState.MetaSection`. It covers
 * title and author, star score, comment preview, network error, next volume, no-more-volume and
 * related info, each held in its own sub-binding of the layout. Click listeners and impression
 * trackers are attached once when the holder is built and simply forward to the constructor
 * callbacks. `bind` then only updates text, visibility and state for each block. Because
 * next-volume, no-more and network-error visibility all derive from `isOnline` and `nextVolume`,
 * exactly one of those three blocks is visible after any bind.
 */
package com.naver.series.feature.viewer.common.end.viewholder

import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.common.ui.compose.extension.isViewerInDarkTheme
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.core.ui.image.loadImageWithResId
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.log.integration.IntegrationLogElementName
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.extension.android.ui.setHtmlText
import com.naver.series.extension.kotlin.unescapeHtml
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.compose.component.EndViewStarScoreButton
import com.naver.series.feature.viewer.common.compose.theme.viewerThemeColor
import com.naver.series.feature.viewer.common.databinding.LayoutViewerEndViewMetaBinding
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState

/**
 * Of the callbacks, only `onClickStarScore` is read after construction, inside the Compose content
 * set by `bindStarScore`. The others are captured by listeners created in `init`.
 */
internal class EndViewMetaVH(
    private val binding: LayoutViewerEndViewMetaBinding,
    lifecycleScope: LifecycleCoroutineScope,
    volumeUnitName: String?,
    private val onClickStarScore: () -> Unit,
    private val onClickComment: (IntegrationLogElementName) -> Unit,

    onClickNextVolume: (View, Boolean) -> Unit,
    onClickConcern: () -> Unit,
    onClickReloadNetwork: () -> Unit,
    onClickAuthor: (View) -> Unit,

    onClickTitle: () -> Unit,

    onClickRelatedInfo: () -> Unit,

    onImpressionNextVolume: () -> Unit,
    onImpressionRelatedInfo: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A null unit name falls back to the episode unit string resource. The resolved value feeds
     * the network error text and the next-volume title and subtitle.
     */
    private val volumeUnitName: String = volumeUnitName ?: itemView.context.getString(R.string.volume_unit_name_episode)

    /**
     * None of these listeners read bound state; they only invoke callbacks. So rebinding the
     * holder to a different item never needs to reattach them.
     */
    init {
        binding.volumeInfo.viewerEndTitle.setOnClickListener {
            onClickTitle()
        }

        binding.comments.apply {
            // Local helper producing a listener that reports the given element name; every view of
            // the comment area below passes `MORE`, so all five report the same element.
            fun createElementClickListener(elementName: IntegrationLogElementName) = View.OnClickListener {
                onClickComment(elementName)
            }

            commentEmpty.setOnClickListener(createElementClickListener(IntegrationLogElementName.MORE))
            commentContent.setOnClickListener(createElementClickListener(IntegrationLogElementName.MORE))
            viewerEndCommentCount.setOnClickListener(createElementClickListener(IntegrationLogElementName.MORE))
            viewerEndCommentMore.setOnClickListener(createElementClickListener(IntegrationLogElementName.MORE))
            viewerEndComment.setOnClickListener(createElementClickListener(IntegrationLogElementName.MORE))
        }

        // The `false` flag separates a tap on the next-volume card from the network-error "next"
        // button, which passes `true` for the same callback.
        binding.nextVolumeInfo.root.setOnClickListener { view ->
            onClickNextVolume(view, false)
        }

        // Unlike the other listeners, this one is the throttled variant and is given the lifecycle
        // scope received in the constructor.
        binding.noMoreVolume.concernClickable.setThrottledClickListener(lifecycleScope) { onClickConcern() }

        binding.networkError.apply {
            endRetry.setOnClickListener {
                onClickReloadNetwork()
            }
            buttonNext.setOnClickListener { view ->
                onClickNextVolume(view, true)
            }
        }

        binding.volumeInfo.viewerEndAuthor.setOnClickListener { view ->
            onClickAuthor(view)
        }

        binding.relatedInfo.root.setOnClickListener { onClickRelatedInfo() }
        // Trackers are attached to the next-volume and related-info roots and fire the matching
        // impression callbacks.
        ImpressionTracker(binding.nextVolumeInfo.root) {
            onImpressionNextVolume()
        }
        ImpressionTracker(binding.relatedInfo.root) {
            onImpressionRelatedInfo()
        }
    }

    /**
     * The comment count is always rewritten. Preview text shows only when `showCommentPreview` is
     * true and a comment exists, while the empty placeholder depends solely on the state being
     * `None`. So with previews turned off and a comment present, both stay hidden.
     */
    private fun bindComment(metaUiState: EndViewSectionUiState.MetaSection) {
        binding.comments.apply {
            viewerEndCommentCount.text = itemView.context.getString(R.string.comment_number_format, metaUiState.commentCount)

            commentContent.isVisible = metaUiState.showCommentPreview && metaUiState.previewCommentUiState !is EndViewSectionUiState.MetaSection.PreviewCommentUiState.None
            commentEmpty.isVisible = metaUiState.previewCommentUiState is EndViewSectionUiState.MetaSection.PreviewCommentUiState.None

            val previewCommentUiState = metaUiState.previewCommentUiState
            // Best comments get a badge drawable sized by the dimension resources. The content
            // description is the best label, a space, then the unescaped text, so accessibility
            // reads the label first.
            if (previewCommentUiState is EndViewSectionUiState.MetaSection.PreviewCommentUiState.BestComment) {
                val contents = previewCommentUiState.contents.unescapeHtml()
                commentContent.setBadgeResources(
                    contents,
                    itemView.resources.getDimension(R.dimen.comment_best_badge_height),
                    itemView.resources.getDimension(R.dimen.comment_best_badge_top_margin),
                    R.drawable.ic_best,
                )
                commentContent.contentDescription = itemView.context.getString(R.string.comment_list_best) + " " + contents
            } else if (previewCommentUiState is EndViewSectionUiState.MetaSection.PreviewCommentUiState.GeneralComment) {
                commentContent.text = previewCommentUiState.contents.unescapeHtml()
                commentContent.contentDescription = null
            } else {
                commentContent.contentDescription = null
            }
        }
    }

    private fun bindNetworkError(metaUiState: EndViewSectionUiState.MetaSection) {
        binding.networkError.apply {
            // The error block is visible only while offline, the same condition that hides the
            // next-volume and no-more blocks.
            root.isVisible = !metaUiState.isOnline
            networkRetryText.text =
                itemView.context.getString(R.string.viewer_end_network_error_next_view, volumeUnitName)
        }
    }

    private fun bindNextVolume(metaUiState: EndViewSectionUiState.MetaSection) {
        binding.nextVolumeInfo.apply {
            // Visibility is set before the early return, so a null next volume still hides
            // whatever a previous bind left in this block.
            root.isVisible = metaUiState.nextVolume != null && metaUiState.isOnline

            val nextVolume = metaUiState.nextVolume ?: return
            thumbnail.loadImageWithResId(nextVolume.thumbnailUrl, R.drawable.placeholder_thumbnail_viewer)

            // The free flag only chooses which title template is used; both are formatted with the
            // unit name.
            val titleResId = if (nextVolume.free) {
                R.string.viewer_next_view_title_with_free
            } else {
                R.string.viewer_next_view_title_with_none_free
            }
            titleNextContent.text = itemView.context.getString(titleResId, volumeUnitName)

            // `displayVolumeName` wins when present. Otherwise the number and unit are joined, for
            // example volume 12 with unit "X" gives "12X". A non-null subtitle is then combined
            // with this text through the two-argument template.
            var subtitleText = nextVolume.displayVolumeName ?: (nextVolume.volumeNo.toString() + volumeUnitName)

            if (nextVolume.subtitle != null) {
                subtitleText = itemView.context.getString(R.string.text2_template2, subtitleText, nextVolume.subtitle)
            }
            titleSubNextContent.text = subtitleText
        }
    }

    /**
     * Shown only when online with no next volume. `termination` of `true` picks the "last"
     * heading, while `false` or `null` picks the "recent" one. The checkbox and text enabled state
     * both mirror `isConcern`.
     */
    private fun bindNoMore(metaUiState: EndViewSectionUiState.MetaSection) {
        binding.noMoreVolume.apply {
            root.isVisible = metaUiState.nextVolume == null && metaUiState.isOnline
            concernCheckbox.isChecked = metaUiState.isConcern
            concernText.isEnabled = metaUiState.isConcern
            val id = if (metaUiState.termination == true) {
                R.string.viewer_end_view_last_1
            } else {
                R.string.viewer_end_view_recent_1
            }
            titleNoMore1.setHtmlText(id)
            concernCheckbox.isChecked = metaUiState.isConcern
            concernText.isEnabled = metaUiState.isConcern
        }
    }

    private fun bindRelatedInfo(metaUiState: EndViewSectionUiState.MetaSection) {
        // A null related info hides the block and stops here, leaving the old field values hidden.
        val relatedInfo = metaUiState.relatedInfo
        binding.relatedInfo.root.isVisible = relatedInfo != null
        relatedInfo ?: return

        binding.relatedInfo.apply {
            root.isVisible = true
            val holderOfBinding = this
            description.text = relatedInfo.description
            val context = rootLayout.context
            // Participation-related means event info exists and its status is neither null nor
            // `NONE`. Missing event info yields a null status and therefore `false`.
            val isParticipationRelated = relatedInfo.eventInfo?.participationStatus.let {
                it != null && it != ParticipationStatus.NONE
            }
            title.isVisible = !isParticipationRelated
            iconMore.isVisible = !isParticipationRelated
            iconBadge.isVisible = isParticipationRelated
            textParticipation.isVisible = isParticipationRelated

            // The plain branch shows the category title and more icon and resolves the
            // `endNextVolumeBg` theme attribute. If the attribute points to a resource it becomes
            // the background; otherwise its raw data is used as a color.
            if (!isParticipationRelated) {
                title.text = relatedInfo.category
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    R.attr.endNextVolumeBg,
                    outValue,
                    true
                )
                rootLayout.background =
                    ContextCompat.getDrawable(context, outValue.resourceId) ?: ColorDrawable(outValue.data)
            } else {
                // The event branch uses a selector background and a color state list.
                // `isActivated` on the root and label switches both selectors, so `AVAILABLE`
                // shows the activated look with the "participate" label. Any other non-`NONE`
                // status shows "participated".
                holderOfBinding.rootLayout.setBackgroundResource(R.drawable.selector_bg_viewer_end_event)
                holderOfBinding.textParticipation.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_viewer_end_event_color))

                val isParticipationAvailable =
                    relatedInfo.eventInfo?.participationStatus == ParticipationStatus.AVAILABLE

                rootLayout.isActivated = isParticipationAvailable
                textParticipation.isActivated = isParticipationAvailable

                textParticipation.text = context.getString(
                    if (isParticipationAvailable) {
                        R.string.event_participate
                    } else {
                        R.string.event_participated
                    }
                )
            }
        }
    }

    /**
     * The star score block is visible only online. `joinStarScore` enables both the score text and
     * the average layout, and the average is formatted into the count string.
     */
    private fun bindStarScore(metaUiState: EndViewSectionUiState.MetaSection) {
        binding.starScore.apply {
            root.isVisible = metaUiState.isOnline
            textviewScore.isEnabled = metaUiState.joinStarScore
            textviewScore.text = itemView.context.getString(R.string.contents_home_star_score_count, metaUiState.starScoreAverage)
            layoutAvgStar.isEnabled = metaUiState.joinStarScore
            // Compose content is replaced on every bind. It wraps the button in `SeriesTheme`
            // using the viewer's dark-theme flag, and passes two colors from `viewerThemeColor`,
            // each given a viewer attribute plus a `SeriesTheme` color.
            composeViewStarScore.setContent {
                val context = itemView.context
                context.isViewerInDarkTheme().let { isDarkTheme ->
                    SeriesTheme(isDarkTheme) {
                        EndViewStarScoreButton(
                            metaUiState.joinStarScore,
                            context.viewerThemeColor(R.attr.v_l12, LocalSeriesColor.current.l01),
                            context.viewerThemeColor(R.attr.v_t11, LocalSeriesColor.current.t01),
                            onClick = onClickStarScore
                        )
                    }
                }
            }
        }
    }

    /**
     * Both title and author are underlined over their full length. A null or empty author hides
     * the view but still sets an empty spanned text.
     */
    private fun bindTitleAndAuthor(metaUiState: EndViewSectionUiState.MetaSection) {
        binding.volumeInfo.apply {
            viewerEndTitle.text = SpannableString(metaUiState.title).apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }

            val authorName = metaUiState.displayAuthorName
            viewerEndAuthor.isVisible = authorName.isNullOrEmpty().not()
            viewerEndAuthor.text = SpannableString(authorName.orEmpty()).apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }
        }
    }

    /**
     * Each helper writes to its own sub-binding, so call order does not change the result. Every
     * block is refreshed on each bind, which keeps recycled holders from showing stale state.
     */
    fun bind(item: EndViewSectionUiState.MetaSection) {
        bindTitleAndAuthor(item)
        bindStarScore(item)
        bindComment(item)
        bindNetworkError(item)
        bindNextVolume(item)
        bindNoMore(item)
        bindRelatedInfo(item)
    }
}
