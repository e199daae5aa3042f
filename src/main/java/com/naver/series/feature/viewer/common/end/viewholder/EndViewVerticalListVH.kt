/*
 * Binds one recommendation section into a list row: a title, an optional description, a Compose
 * refresh button and a horizontal grid of items. The constructor sets up the inner RecyclerView
 * once, with its adapter, decoration and grid layout manager. After that, each bindFeature call
 * only updates the texts, the button and the submitted item list. A button click reaches the
 * caller through refreshCallback, which does nothing until it is assigned.
 */
package com.naver.series.feature.viewer.common.end.viewholder

import android.graphics.Typeface
import android.view.View
import com.naver.series.common.ui.compose.extension.isViewerInDarkTheme
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.recommend.model.ContentsRecommendFeature.BottomTextType
import com.naver.series.common.ui.recommend.model.ContentsRecommendItemFeature
import com.naver.series.common.ui.recommend.model.ContentsRecommendVerticalFeature
import com.naver.series.common.ui.recommend.vertical.ContentsRecommendVerticalItemAdapter
import com.naver.series.common.ui.recommend.vertical.RecommendGridLayoutManager
import com.naver.series.core.ui.R
import com.naver.series.core.ui.databinding.ContentsRecommendVerticalItemBinding
import com.naver.series.core.ui.recyclerview.decoration.RecommendGridContentsItemDecoration
import com.naver.series.extension.android.ui.removeItemAnimator
import com.naver.series.feature.viewer.common.compose.component.EndViewAirsRefreshButton
import com.naver.series.feature.viewer.common.compose.theme.viewerThemeColor
import com.naver.series.feature.viewer.common.databinding.EndViewVerticalContentsListBinding
import com.naver.series.feature.viewer.common.R as ViewerR
import com.naver.series.resource.R as ResourceR
import androidx.recyclerview.widget.RecyclerView

class EndViewVerticalListVH(
    private val binding: EndViewVerticalContentsListBinding,
    agreeAdultAppointed: Boolean,
    onClickItem: (ContentsRecommendItemFeature) -> Unit,
    onImpressionItem: ((ContentsRecommendItemFeature) -> Unit)?,
    applyItemStyle: ((ContentsRecommendVerticalItemBinding) -> Unit)? = null,
    private val dividerDrawableResId: Int? = null,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The decoration and the layout manager both use this one span count, so the item spacing
     * stays in step with the number of grid lines.
     */
    private val spanCount: Int = binding.root.context.resources.getInteger(R.integer.recommend_airs_grid_span_count)

    private val layoutType = 1
    /**
     * Property initializers run in declaration order before the init block, so this adapter
     * already exists when setupRecyclerView assigns it.
     */
    private val adapter = ContentsRecommendVerticalItemAdapter(
        viewType = layoutType,
        agreeAdultAppointed = agreeAdultAppointed,
        onClickItem = onClickItem,
        onImpressionItem = onImpressionItem,
        onApplyItemStyle = applyItemStyle,
        placeholderResId = R.drawable.placeholder_thumbnail_viewer
    )

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        with(binding.contentsRecyclerView) {
            adapter = this@EndViewVerticalListVH.adapter
            removeItemAnimator()
            // The same divider id and span count given to the constructor shape the spacing, with
            // the right margin turned off.
            addItemDecoration(RecommendGridContentsItemDecoration(binding.root.context, spanCount, dividerDrawableResId, rightMarginEnabled = false))
            isNestedScrollingEnabled = false
            // Orientation 0 is RecyclerView's horizontal constant, so the grid lays items out
            // sideways across spanCount rows.
            val gridLayout = RecommendGridLayoutManager(context, spanCount, orientation = 0, reverseLayout = false)
            layoutManager = gridLayout
        }
    }

    fun bindFeature(feature: ContentsRecommendVerticalFeature) {
        binding.apply {
            val context = root.context
            title.text = feature.title
            // Only null hides the description; an empty string still leaves the view visible.
            textviewTitleDescription.visibility = feature.description?.let { View.VISIBLE } ?: View.GONE
            textviewTitleDescription.text = feature.description

            // The button shows only when rank is 1 or more. For example, rank 0 gives 0 + 1 <= 1,
            // so it is hidden, while rank 2 gives 3, so it is shown.
            val visibleSectionRefresh: Int = run {
                if ((feature.rank + 1) <= 1) {
                    return@run View.GONE
                }
                View.VISIBLE
            }
            sectionRefresh.visibility = visibleSectionRefresh

            // This when covers every BottomTextType, so each type has its own seed message and no
            // fallback is needed.
            val seedMessageStringId = when (feature.bottomTextType) {
                BottomTextType.Recommend -> R.string.end_recommend_seed_message
                BottomTextType.Remind -> R.string.contents_remind_seed_message
                BottomTextType.More -> R.string.viewer_end_view_airs_seed_message
            }
            val seedMessage: String = context.getString(seedMessageStringId)
            // Both counts are shifted by one before display. For example, rank 1 and visibleCount
            // 4 pass page 2 and total 5 to the button and to its accessibility text.
            val limitCount: Int = feature.visibleCount + 1
            val currentPage: Int = feature.rank + 1

            val contentDescription = context.getString(
                ResourceR.string.airs_refresh_content_description,
                seedMessage,
                currentPage,
                limitCount
            )

            // The content is replaced on every bind, and dark mode is read from the viewer setting
            // at that moment.
            sectionRefresh.setContent {
                SeriesTheme(darkTheme = context.isViewerInDarkTheme()) {
                    val seriesColor = LocalSeriesColor.current

                    val seedMessageColor = context.viewerThemeColor(
                        ViewerR.attr.v_t11,
                        seriesColor.t01
                    )
                    val refreshButtonColor = context.viewerThemeColor(
                        ViewerR.attr.v_l11,
                        seriesColor.l02
                    )

                    EndViewAirsRefreshButton(
                        label = seedMessage,
                        number = currentPage,
                        total = limitCount,
                        contentColor = seedMessageColor,
                        strokeColor = refreshButtonColor,
                        contentDescription = contentDescription,
                        onClick = { refreshCallback() },
                    )
                }
            }

            // A null typeface keeps the default family and applies only the bold or normal style.
            title.setTypeface(null, (if (feature.topTextStyle.titleBold) Typeface.BOLD else Typeface.NORMAL))
            textviewTitleDescription.setTypeface(null, (if (feature.topTextStyle.descriptionBold) Typeface.BOLD else Typeface.NORMAL))

            adapter.submitList(feature.items)
        }
    }

    /**
     * Defaults to a no-op, so a click before assignment does nothing.
     */
    internal var refreshCallback: () -> Unit = {}
}
