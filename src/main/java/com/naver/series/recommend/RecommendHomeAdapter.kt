/*
 * Renders the recommendation home feed as a RecyclerView list of feature sections, one row per
 * RecommendHomeSectionFeature. Assigning recommendItemList diffs against the previous list and
 * recomputes the row positions of the recent-read, daily-free and new-to-item sections, plus
 * per-kind groups of old-airs and item-to-item features. getItemViewType maps each feature
 * subclass to an id, onCreateViewHolder builds the matching holder with its callbacks, and
 * onBindViewHolder casts the row's feature to the type that holder expects. The recent-read and
 * new-to-item rows bind separately held UI state, and setting that state rebinds only the cached
 * row. The attached RecyclerView is kept between attach and detach so the top banner at row 0 can
 * be refreshed after each list change.
 */
package com.naver.series.recommend

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ui.SimpleViewHolder
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.core.ui.footer.FooterViewHolder
import com.naver.series.databinding.PromotionBannerBinding
import com.naver.series.databinding.RankingContentsListBinding
import com.naver.series.databinding.RecentReadEmptyBinding
import com.naver.series.databinding.RecommendAgeGroupFeedBinding
import com.naver.series.databinding.RecommendAirsItemToContentsOldListBinding
import com.naver.series.databinding.RecommendAirsItemToItemListBinding
import com.naver.series.databinding.RecommendAirsNewToItemListBinding
import com.naver.series.databinding.RecommendAirsUserToItemListBinding
import com.naver.series.databinding.RecommendDailyFreeContentsListBinding
import com.naver.series.databinding.RecommendFirstUserRecommendBinding
import com.naver.series.databinding.RecommendFreeSerialContentsListBinding
import com.naver.series.databinding.RecommendHomeShortcutBannersBinding
import com.naver.series.databinding.RecommendHorizontalContentsListBinding
import com.naver.series.feature.home.databinding.RecommendNonSerialListBinding
import com.naver.series.databinding.RecommendSeriesOnlyWebtoonContentsListBinding
import com.naver.series.databinding.RecommendTopBannerBinding
import com.naver.series.databinding.SectionRecentReadContentsListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.extension.toFormattedString
import com.naver.series.home.comic.ranking.ComicRankingActivity
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.content.ContentsHomeActivity
import com.naver.series.home.content.uistate.ContentsHomeItemUiState
import com.naver.series.home.novel.section.UndefinedViewHolder
import com.naver.series.recommend.model.RecommendHomeItem
import com.naver.series.recommend.ui.NewToItemParams
import com.naver.series.recommend.ui.RankingContentsListUiState
import com.naver.series.recommend.ui.RecommendHomeSectionFeature
import com.naver.series.recommend.ui.SectionRecentReadUiState
import com.naver.series.recommend.viewholder.AgeGroupFeedVH
import com.naver.series.recommend.viewholder.DailyFreeContentsListVH
import com.naver.series.recommend.viewholder.FreeSerialContentsListVH
import com.naver.series.recommend.viewholder.HourlyFreeListVH
import com.naver.series.recommend.viewholder.ItemToContentsOldListVH
import com.naver.series.recommend.viewholder.ItemToItemListVH
import com.naver.series.recommend.viewholder.MiniNovelViewHolder
import com.naver.series.recommend.viewholder.NewToItemViewHolder
import com.naver.series.recommend.viewholder.NonSerialListVH
import com.naver.series.recommend.viewholder.PromotionBannerViewHolder
import com.naver.series.recommend.viewholder.SectionRecentReadViewHolder
import com.naver.series.recommend.viewholder.SeriesOnlyWebtoonContentsListVH
import com.naver.series.recommend.viewholder.ShortCutBannerViewHolder
import com.naver.series.recommend.viewholder.UserToItemListVH
import com.naver.series.recommend.viewholder.firstuser.FirstUserRecommendVH
import com.naver.series.recommend.viewholder.firstuser.FirstUserRecommendViewModel
import com.naver.series.recommend.viewholder.ranking.RankingContentsVH
import com.naver.series.recommend.viewholder.top.TopBannerVH

class RecommendHomeAdapter(
    private val activity: FragmentActivity,
    private val viewModel: RecommendHomeViewModel,
    private val itemClickHandler: ItemClickHandler,
    private val firstUserRecommendViewModel: FirstUserRecommendViewModel,
    private val onClickRead: (RecentRead.LandingVolumeInfo) -> Unit,
    private val onClickMore: (RecommendHomeItem) -> Unit,
    private val loadImageS: ImageView.(String, Boolean?) -> Unit,
    private val loadImageM: ImageView.(String, Boolean?) -> Unit,
    private val startUriActivity: (String) -> Unit,
    private val footerParams: FooterParams,
    private val newToItemParams: NewToItemParams
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. While it is null,
     * the recommendItemList setter skips the top banner refresh.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Keyed by layout id, with each value holding the features of one kind in list order. The
     * recommendItemList setter rebuilds it, and formatCategoryPosition reads it to number a
     * feature within its kind.
     */
    private var oldAirsItemGroups: Map<Int, List<RecommendHomeSectionFeature>>? = null

    // RecentReadContentsList Item Position
    private var sectionRecentReadPosition = -1

    // New To Item Position
    private var newToItemPosition = -1

    // RecommendHomeSectionFeature의 item position 번호를 문자로 반환
    private fun formatCategoryPosition(item: RecommendHomeSectionFeature, @LayoutRes viewType: Int): String {
        // Finds the item's 0-based index within its group and adds one before formatting with
        // width 2. For example, the second OldAirsItemToContentsListFeature in the list has index
        // 1 and is formatted as 2. indexOf compares with equals, so equal duplicates share the
        // first index, and an item missing from its group gives -1 + 1 = 0. A null map or a
        // missing key yields an empty string.
        return oldAirsItemGroups?.get(viewType)?.indexOf(item)?.inc()?.toFormattedString(2).orEmpty()
    }

    /**
     * One presenter instance is shared by every holder and data binding created below.
     */
    private val itemPresenter: RecommendItemPresenter = RecommendItemPresenter(viewModel)

    /**
     * The setter does its work in order: it stores the new list, finds the recent-read row,
     * dispatches the diff, refreshes the top banner, rebuilds the category groups, and then finds
     * the daily-free and new-to-item rows. A null list empties the adapter and resets every cached
     * position to -1.
     */
    var recommendItemList: List<RecommendHomeSectionFeature>? = null
        set(value) {
            // The previous list is captured before it is overwritten so the diff callback can
            // compare old against new.
            val oldList = field
            field = value
            // Only the first recent-read feature is tracked. indexOfFirst gives -1 when there is
            // none, and a null list also gives -1 through the elvis operator.
            sectionRecentReadPosition = value?.indexOfFirst {
                it is RecommendHomeSectionFeature.RecentReadContentsListFeature
            } ?: -1
            // The diff result turns the list change into granular insert, remove, move and change
            // notifications on this adapter instead of a full reset.
            DiffUtil.calculateDiff(RecommendFeedDiffCallback(oldList, value)).dispatchUpdatesTo(this)
            // Only row 0 is checked. The safe cast yields null if the adapter is detached, if no
            // holder is laid out at that row, or if that holder is not a top banner, and in each
            // case the refresh is skipped.
            val holder = recyclerView?.findViewHolderForAdapterPosition(0) as? TopBannerVH
            holder?.refresh()
            // Rebuilt on every assignment, so category numbers follow the current list. The
            // old-airs item-to-contents and item-to-item features are grouped, under their layout
            // ids. A null list clears the map.
            oldAirsItemGroups = value?.let {
                // The keys are the same layout ids that onBindViewHolder passes to
                // formatCategoryPosition, so the two must stay in step.
                mutableMapOf(
                    R.layout.recommend_airs_item_to_contents_old_list to it.filterIsInstance<RecommendHomeSectionFeature.OldAirsItemToContentsListFeature>(),
                    R.layout.recommend_airs_item_to_item_list to it.filterIsInstance<RecommendHomeSectionFeature.AirsItemToItemListV2Feature>()
                )
            }
            // Uses the same first-match lookup, giving -1 when the section is absent or the list
            // is null.
            dailyFreePosition = value?.indexOfFirst {
                it is RecommendHomeSectionFeature.DailyFreeContentsListFeature
            } ?: -1

            // The newToItemUiState setter reads this position to decide which row to rebind.
            newToItemPosition = value?.indexOfFirst {
                it is RecommendHomeSectionFeature.NewToItemListFeature
            } ?: -1
        }

    /**
     * Stores the new state, then rebinds only the recent-read row. Because getItemViewType reads
     * isRootVisible from this state, a change can switch that row between the contents layout and
     * the empty layout. For example, if the section sits at row 3 and isRootVisible turns true,
     * notifyItemChanged(3) makes RecyclerView fetch the new view type and create a contents
     * holder.
     */
    var sectionRecentReadUiState: SectionRecentReadUiState? = null
        set(value) {
            field = value
            // A position of -1 means the current list has no recent-read section, so no row is
            // notified.
            if (sectionRecentReadPosition > -1) {
                notifyItemChanged(sectionRecentReadPosition)
            }
        }

    /**
     * Follows the same pattern as the recent-read state: NewToItemViewHolder binds this value
     * rather than the list feature, so changing it rebinds only the cached new-to-item row, if
     * there is one.
     */
    var newToItemUiState: ContentsHomeItemUiState.NewToItemList? = null
        set(value) {
            field = value
            if (newToItemPosition > -1) {
                notifyItemChanged(newToItemPosition)
            }
        }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = recommendItemList?.size ?: 0

    /**
     * Recomputed on every list assignment together with the other cached section positions.
     */
    private var dailyFreePosition = -1

    /**
     * Each feature subclass maps to exactly one id, except the recent-read feature, which maps to
     * one of two. A null list entry or an unmatched subclass falls to the undefined type, which
     * onCreateViewHolder handles in its else branch.
     */
    @LayoutRes
    override fun getItemViewType(position: Int): Int {
        return when (recommendItemList?.get(position)) {
            is RecommendHomeSectionFeature.UserToItemListFeature -> R.id.view_type_recommend_airs_user_to_item
            is RecommendHomeSectionFeature.OldAirsItemToContentsListFeature -> R.id.view_type_recommend_airs_item_to_item_old
            is RecommendHomeSectionFeature.AirsItemToContentsListGroupFeature -> R.id.view_type_recommend_age_group_feed
            is RecommendHomeSectionFeature.AirsItemToItemListV2Feature -> R.id.view_type_recommend_airs_item_to_item
            is RecommendHomeSectionFeature.NewToItemListFeature -> R.id.view_type_recommend_airs_new_to_item
            is RecommendHomeSectionFeature.BenefitPanelFeature -> R.id.view_type_recommend_benefit_panel
            is RecommendHomeSectionFeature.RecentReadContentsListFeature -> if (sectionRecentReadUiState?.isRootVisible == true) {
                // The contents layout is used only when the state exists and isRootVisible is
                // true. A null state selects the empty layout.
                R.id.view_type_recommend_recent_read_contents
            } else {
                R.id.view_type_recommend_recent_read_empty
            }
            is RecommendHomeSectionFeature.FreeSerialContentsListFeature -> R.id.view_type_recommend_free_serial
            is RecommendHomeSectionFeature.HourlyFreeContentsListFeature -> R.id.view_type_recommend_hourly_free
            is RecommendHomeSectionFeature.RankingContentsListFeature -> R.id.view_type_recommend_ranking
            is RecommendHomeSectionFeature.DailyFreeContentsListFeature -> R.id.view_type_recommend_daily_free
            is RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature -> R.id.view_type_recommend_series_only_webtoon
            is RecommendHomeSectionFeature.NonSerialListFeature -> R.id.view_type_recommend_non_serial
            is RecommendHomeSectionFeature.FirstUserRecommendFeature -> R.id.view_type_recommend_first_user
            is RecommendHomeSectionFeature.HomePromotionBannerFeature -> R.id.view_type_recommend_promotion_banner
            is RecommendHomeSectionFeature.ShortCutBannerFeature -> R.id.view_type_recommend_shortcut_banner
            is RecommendHomeSectionFeature.FooterFeature -> R.id.view_type_recommend_footer
            is RecommendHomeSectionFeature.MiniNovelListFeature -> R.id.view_type_recommend_mini_novel
            else -> R.id.view_type_recommend_undefined
        }
    }

    /**
     * The reference is kept so the recommendItemList setter can look up the row-0 holder.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Dispatches on the holder's class and casts the row's feature to the type that holder
     * expects. This relies on getItemViewType and onCreateViewHolder agreeing on every mapping,
     * because a mismatch would throw ClassCastException. SimpleViewHolder and UndefinedViewHolder
     * match no branch and are not bound. The recent-read, new-to-item and footer holders ignore
     * the feature.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feature = recommendItemList?.get(position)
        when (holder) {
            is TopBannerVH -> holder.bind(feature as RecommendHomeSectionFeature.BenefitPanelFeature)
            is UserToItemListVH -> holder.bind(feature as RecommendHomeSectionFeature.UserToItemListFeature)
            is FreeSerialContentsListVH -> holder.bind(feature as RecommendHomeSectionFeature.FreeSerialContentsListFeature)
            is SectionRecentReadViewHolder -> holder.bind(sectionRecentReadUiState)
            is HourlyFreeListVH -> holder.bind(feature as RecommendHomeSectionFeature.HourlyFreeContentsListFeature)
            is ItemToContentsOldListVH -> {
                val airsItemToContentsOld = feature as RecommendHomeSectionFeature.OldAirsItemToContentsListFeature
                // Numbers this feature among all old item-to-contents features in the current
                // list, such as 1 for the first and 2 for the second.
                holder.setCategoryPosition(formatCategoryPosition(airsItemToContentsOld, R.layout.recommend_airs_item_to_contents_old_list))
                holder.bind(airsItemToContentsOld)
            }
            is ItemToItemListVH -> {
                val airsItemToContents = feature as RecommendHomeSectionFeature.AirsItemToItemListV2Feature
                // Numbers this feature among the item-to-item features, using the group stored
                // under the item-to-item layout id.
                val categoryPosition = formatCategoryPosition(airsItemToContents, R.layout.recommend_airs_item_to_item_list)
                holder.bind(airsItemToContents)
                holder.setCategoryPosition(categoryPosition)
            }
            is RankingContentsVH -> holder.bind(feature as RecommendHomeSectionFeature.RankingContentsListFeature)
            is AgeGroupFeedVH -> holder.bind(feature as RecommendHomeSectionFeature.AirsItemToContentsListGroupFeature)
            is DailyFreeContentsListVH -> holder.bind(feature as RecommendHomeSectionFeature.DailyFreeContentsListFeature)
            is SeriesOnlyWebtoonContentsListVH -> holder.bind(feature as RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature)
            is FirstUserRecommendVH -> holder.bind(feature as RecommendHomeSectionFeature.FirstUserRecommendFeature)
            is PromotionBannerViewHolder -> holder.bind(feature as RecommendHomeSectionFeature.HomePromotionBannerFeature)
            is ShortCutBannerViewHolder -> holder.bind(feature as RecommendHomeSectionFeature.ShortCutBannerFeature)
            is NonSerialListVH -> holder.bind(feature as RecommendHomeSectionFeature.NonSerialListFeature)
            is MiniNovelViewHolder -> holder.bind(feature as RecommendHomeSectionFeature.MiniNovelListFeature)
            is NewToItemViewHolder -> holder.bind(newToItemUiState)
            is FooterViewHolder -> holder.bind()
        }
    }

    /**
     * Inflates each layout with attachToParent false, so the parent supplies layout params and
     * RecyclerView adds the view itself. Every branch hands the holder the callbacks it needs,
     * which are mostly the shared itemClickHandler, the view model's logging functions, or the
     * constructor lambdas.
     */
    override fun onCreateViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.id.view_type_recommend_airs_user_to_item -> {
                val binding = RecommendAirsUserToItemListBinding.inflate(layoutInflater, parent, false)
                // The presenter is set on the binding for layout expressions and is also given to
                // the holder.
                binding.presenter = itemPresenter
                UserToItemListVH(
                    activity = activity,
                    binding = binding,
                    presenter = itemPresenter,
                    registerImpLog = { contents -> viewModel.sendAirsImpLog(contentsNo = contents.contentsNo, recommendedInfo = contents.recommendInfo) },
                    itemClickHandler = itemClickHandler
                )
            }
            R.id.view_type_recommend_airs_item_to_item_old -> {
                val binding = RecommendAirsItemToContentsOldListBinding.inflate(layoutInflater, parent, false)
                binding.presenter = itemPresenter
                ItemToContentsOldListVH(
                    binding = binding,
                    registerImpLog = { contents -> viewModel.sendAirsImpLog(contentsNo = contents.contentsNo, recommendedInfo = contents.recommendInfo) },
                    itemClickHandler = itemClickHandler
                )
            }
            R.id.view_type_recommend_age_group_feed -> {
                val binding = RecommendAgeGroupFeedBinding.inflate(layoutInflater, parent, false)
                AgeGroupFeedVH(
                    binding = binding,
                    itemClickHandler = itemClickHandler
                )
            }
            R.id.view_type_recommend_airs_item_to_item -> {
                val binding = RecommendAirsItemToItemListBinding.inflate(layoutInflater, parent, false)
                ItemToItemListVH(
                    activity = activity,
                    binding = binding,
                    onRegisterAirsImpLog = { contents, position ->
                        viewModel.sendAirsImpLog(contents.contentsNo, contents.recommendInfo, position)
                    },
                    itemClickHandler = itemClickHandler
                )
            }
            R.id.view_type_recommend_airs_new_to_item -> {
                val binding = RecommendAirsNewToItemListBinding.inflate(layoutInflater, parent, false)
                NewToItemViewHolder(
                    binding = binding,
                    newToItemParams = newToItemParams
                )
            }
            R.id.view_type_recommend_recent_read_contents -> {
                val binding = SectionRecentReadContentsListBinding.inflate(layoutInflater, parent, false)
                SectionRecentReadViewHolder(
                    binding = binding,
                    onClickRead = onClickRead,
                    onClickMore = { onClickMore(RecommendHomeItem.RecentReadContentsList()) },
                    onHideRecentReadContentsSyncGuide = viewModel::hideRecentReadContentsSyncGuide
                )
            }

            R.id.view_type_recommend_non_serial -> {
                val binding = RecommendNonSerialListBinding.inflate(layoutInflater, parent, false)
                NonSerialListVH(
                    binding = binding,
                    loadImage = loadImageM,
                    onClickMore = onClickMore
                )
            }

            R.id.view_type_recommend_recent_read_empty -> {
                val binding = RecentReadEmptyBinding.inflate(layoutInflater, parent, false)
                // The empty recent-read row is a plain holder that onBindViewHolder never binds.
                SimpleViewHolder(binding.root)
            }
            R.id.view_type_recommend_daily_free -> {
                val binding = RecommendDailyFreeContentsListBinding.inflate(layoutInflater, parent, false)
                binding.presenter = itemPresenter
                DailyFreeContentsListVH(
                    binding = binding,
                    itemClickHandler = itemClickHandler
                )
            }
            R.id.view_type_recommend_free_serial -> {
                val binding = RecommendFreeSerialContentsListBinding.inflate(layoutInflater, parent, false)
                binding.presenter = itemPresenter
                FreeSerialContentsListVH(
                    binding = binding,
                    itemClickHandler = itemClickHandler
                )
            }
            R.id.view_type_recommend_hourly_free -> {
                // The hourly-free and mini-novel rows inflate the same binding class but use
                // different holders.
                val binding = RecommendHorizontalContentsListBinding.inflate(layoutInflater, parent, false)
                HourlyFreeListVH(
                    binding = binding,
                    itemClickHandler = itemClickHandler
                )
            }
            R.id.view_type_recommend_mini_novel -> {
                val binding = RecommendHorizontalContentsListBinding.inflate(layoutInflater, parent, false)
                MiniNovelViewHolder(
                    binding = binding,
                    onClickMore = { onClickMore(it) },
                    itemClickHandler = itemClickHandler
                )
            }
            R.id.view_type_recommend_series_only_webtoon -> {
                val binding = RecommendSeriesOnlyWebtoonContentsListBinding.inflate(layoutInflater, parent, false)
                binding.presenter = itemPresenter
                SeriesOnlyWebtoonContentsListVH(
                    binding = binding,
                    itemClickHandler = itemClickHandler
                )
            }
            R.id.view_type_recommend_benefit_panel -> {
                val binding = RecommendTopBannerBinding.inflate(layoutInflater, parent, false)
                TopBannerVH(
                    binding = binding,
                    startUriActivity = startUriActivity
                )
            }
            R.id.view_type_recommend_ranking -> {
                val binding = RankingContentsListBinding.inflate(layoutInflater, parent, false)
                // For COMIC, opens ComicRankingActivity with the ranking type under the "period"
                // extra. Every other service type opens the novel ranking menu of
                // ContentsHomeActivity. The activity starts from the clicked view's context.
                val onClickViewMore: (View, RankingContentsListUiState) -> Unit = { view, uiState ->
                    val intent = if (uiState.serviceType == ServiceType.COMIC) {
                        Intent(view.context, ComicRankingActivity::class.java)
                            .putExtra("period", uiState.moreRankingType)
                    } else {
                        ContentsHomeActivity.createActivityIntent(view.context, ServiceType.NOVEL, HomeMenuType.RANKING)
                    }
                    view.context.startActivity(intent)
                }

                RankingContentsVH(
                    binding = binding,
                    bottomMarginResId = R.dimen.recommend_margin_bottom_large,
                    loadImage = loadImageS,
                    onClickMore = onClickViewMore
                )
            }
            R.id.view_type_recommend_first_user -> {
                val binding = RecommendFirstUserRecommendBinding.inflate(layoutInflater, parent, false)
                FirstUserRecommendVH(
                    activity = activity,
                    binding = binding,
                    viewModel = firstUserRecommendViewModel,
                    itemClickHandler = itemClickHandler
                )
            }
            R.id.view_type_recommend_promotion_banner -> {
                val binding = PromotionBannerBinding.inflate(layoutInflater, parent, false)
                PromotionBannerViewHolder(
                    binding = binding,
                    startUriActivity = startUriActivity
                )
            }
            R.id.view_type_recommend_shortcut_banner -> {
                val binding = RecommendHomeShortcutBannersBinding.inflate(layoutInflater, parent, false)
                ShortCutBannerViewHolder(
                    binding = binding,
                    startUriActivity = startUriActivity
                )
            }
            R.id.view_type_recommend_footer -> {
                val binding = ItemFooterBinding.inflate(layoutInflater, parent, false)
                // The footer is configured entirely by the FooterParams passed to the constructor.
                FooterViewHolder(
                    binding = binding,
                    params = footerParams
                )
            }
            else -> {
                // Any id not listed above, including the undefined type from getItemViewType, gets
                // a placeholder view.
                val itemView = layoutInflater.inflate(R.layout.undefined_item, parent, false)
                UndefinedViewHolder(itemView)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The reference is cleared before calling super, so the banner refresh stops once this
        // adapter leaves the list.
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Banner auto-scroll runs only while the top banner's view is attached to the window, and is
     * paired with the disable call on detach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is TopBannerVH -> holder.setBannerScrollEnable(true)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is TopBannerVH -> {
                holder.setBannerScrollEnable(false)
                // After scrolling is stopped, the banner is snapped to its current page so that it
                // is aligned when it is shown again.
                holder.snapToCurrentItem()
            }
        }
    }
}
