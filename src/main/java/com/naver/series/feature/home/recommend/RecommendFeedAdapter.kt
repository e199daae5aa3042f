/*
 * Turns a list of recommend-feed UI states into RecyclerView rows for the home recommend screen.
 * Each state subtype maps to a view-type id, that id picks the view holder to create along with
 * the params the adapter was given, and binding casts the item to the subtype that holder expects.
 * View holders that implement ViewHolderStateDelegator write their state into one shared Bundle
 * when they are recycled or when saveState runs, and read it back on bind. The pager page of the
 * deep exploration row is kept apart in DeepExplorationPagerStateStore, which sits on the same
 * Bundle, takes the settled page from the holder's callback and is given the current deep
 * exploration items after every list change.
 */
package com.naver.series.feature.home.recommend

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.children
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.common.ui.databinding.RecommendAirsNewToItemListBinding
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.footer.FooterViewHolder
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.core.ui.recyclerview.UndefinedViewHolder
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.widget.recyclerview.SimpleViewHolder
import com.naver.series.feature.home.R
import com.naver.series.feature.home.databinding.RecentReadEmptyBinding
import com.naver.series.feature.home.databinding.RecommendAgeGroupFeedBinding
import com.naver.series.feature.home.databinding.RecommendAirsCrmListBinding
import com.naver.series.feature.home.databinding.RecommendAirsItemToItemListBinding
import com.naver.series.feature.home.databinding.RecommendAirsUserToItemListBinding
import com.naver.series.feature.home.databinding.RecommendCurationBannerListBinding
import com.naver.series.feature.home.databinding.RecommendEventBannerListBinding
import com.naver.series.feature.home.databinding.RecommendHomeRankingContentsListBinding
import com.naver.series.feature.home.databinding.RecommendHomeShortcutBannerBinding
import com.naver.series.feature.home.databinding.RecommendPromotionBannerBinding
import com.naver.series.feature.home.recommend.agegroup.AgeGroupFeedVH
import com.naver.series.feature.home.recommend.agegroup.AgeGroupVHParams
import com.naver.series.feature.home.recommend.airscrm.AirsCrmListVH
import com.naver.series.feature.home.recommend.banner.PromotionBannerVH
import com.naver.series.feature.home.recommend.banner.PromotionBannerVHParams
import com.naver.series.feature.home.recommend.benefitpanel.BenefitPanelVH
import com.naver.series.feature.home.recommend.benefitpanel.BenefitPanelVHParams
import com.naver.series.feature.home.recommend.carousel.BasicCarouselVH
import com.naver.series.feature.home.recommend.carousel.HotTrendRankingVH
import com.naver.series.feature.home.recommend.carousel.HotTrendRankingVHParams
import com.naver.series.feature.home.recommend.carousel.OldI2IVH
import com.naver.series.feature.home.recommend.curationbanner.CurationBannerVH
import com.naver.series.feature.home.recommend.curationbanner.CurationBannerVHParams
import com.naver.series.feature.home.recommend.deepexploration.DeepExplorationPagerStateStore
import com.naver.series.feature.home.recommend.deepexploration.DeepExplorationRecommendVH
import com.naver.series.feature.home.recommend.deepexploration.DeepExplorationRecommendVHParams
import com.naver.series.feature.home.recommend.deepexploration.DeepExplorationRemindVH
import com.naver.series.feature.home.recommend.deepexploration.DeepExplorationRemindVHParams
import com.naver.series.feature.home.recommend.event.EventBannerVH
import com.naver.series.feature.home.recommend.event.EventBannerVHParams
import com.naver.series.feature.home.recommend.i2i.ItemToItemListVH
import com.naver.series.feature.home.recommend.i2i.ItemToItemListVHParams
import com.naver.series.feature.home.recommend.new2item.NewToItemParams
import com.naver.series.feature.home.recommend.new2item.NewToItemVH
import com.naver.series.feature.home.recommend.ranking.RankingContentsVHParams
import com.naver.series.feature.home.recommend.ranking.RankingFeedVH
import com.naver.series.feature.home.recommend.recentread.RecentReadVHParams
import com.naver.series.feature.home.recommend.recentread.SectionRecentReadVH
import com.naver.series.feature.home.recommend.shortcut.ShortCutBannerVH
import com.naver.series.feature.home.recommend.shortcut.ShortCutBannerVHParams
import com.naver.series.feature.home.recommend.u2i.UserToItemListVH
import com.naver.series.feature.home.recommend.u2i.UserToItemListVHParams
import com.naver.series.feature.home.recommend.ui.RecommendFeedDiffCallback
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * Takes one params object or listener per row kind and hands each to its holder as is, mostly in
 * onCreateViewHolder. savedState is a Bundle from an earlier saveState, or null to start empty.
 * List diffing runs through RecommendFeedDiffCallback.
 */
internal class RecommendFeedAdapter(
    private val ageGroupFeedVHParams: AgeGroupVHParams,
    private val basicCarouselEventListener: BasicCarouselVH.EventListener,
    private val curationBannerVHParams: CurationBannerVHParams,
    private val deepExplorationRemindVHParams: DeepExplorationRemindVHParams,
    private val eventBannerVHParams: EventBannerVHParams,
    private val footerParams: FooterParams,
    private val itemToItemListVHParams: ItemToItemListVHParams,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val newToItemParams: NewToItemParams,
    private val oldI2IVHEventListener: OldI2IVH.EventListener,
    private val promotionBannerViewHolderParams: PromotionBannerVHParams,
    private val rankingContentsVHParams: RankingContentsVHParams,
    private val sectionRecentReadViewHolderParams: RecentReadVHParams,
    private val shortCutBannerViewHolderParams: ShortCutBannerVHParams,
    private val benefitPanelVHParams: BenefitPanelVHParams,
    private val userToItemListVHParams: UserToItemListVHParams,
    private val hotTrendRankingVHParams: HotTrendRankingVHParams,
    private val deepExplorationRecommendVHParams: DeepExplorationRecommendVHParams,
    savedState: Bundle?,
) : ListAdapter<RecommendFeedItemUiState, RecyclerView.ViewHolder>(RecommendFeedDiffCallback()) {

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. While it is null,
     * saveChildStates has nothing to walk, so saveState only returns what onViewRecycled and the
     * pager store already wrote.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * The one Bundle all row state goes into. saveState returns this same instance, not a copy, so
     * later saves keep writing into the object the caller already holds.
     */
    private val savedState = savedState ?: Bundle()

    /**
     * this.savedState names the non-null property, not the constructor parameter. So pager pages
     * land in the same Bundle that saveState returns, even when null was passed in.
     */
    private val pagerStateStore = DeepExplorationPagerStateStore(this.savedState)

    // Stores the state of every currently attached view holder into the saved bundle.
    private fun saveChildStates() {
        // Only views laid out as children right now are visited. Holders already sent to the pool
        // were saved by onViewRecycled, and holders that don't implement ViewHolderStateDelegator
        // drop out at the safe cast.
        recyclerView?.children?.forEach { childView ->
            val viewHolder = recyclerView?.findContainingViewHolder(childView) as? ViewHolderStateDelegator
            viewHolder?.let {
                // Entries are keyed by the holder's own key, so saving twice under one key keeps
                // only the latest state.
                savedState.putParcelable(it.key, it.saveState())
            }
        }
    }

    /**
     * Captures the state of holders on screen and then returns the shared Bundle, which can be
     * given to a new adapter as savedState. The adapter needs to be attached for the on-screen
     * part to be included.
     */
    fun saveState(): Bundle {
        saveChildStates()
        return savedState
    }

    /**
     * View types are resource ids. RecentRead splits on isRecentReadNotEmpty: a list with items
     * gets SectionRecentReadVH, and an empty one gets a plain SimpleViewHolder. Any subtype not
     * listed falls to the undefined type, which onCreateViewHolder turns into UndefinedViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is RecommendFeedItemUiState.RecentRead ->
                if (item.isRecentReadNotEmpty) R.id.view_type_recommend_recent_read_contents
                else R.id.view_type_recommend_recent_read_empty

            is RecommendFeedItemUiState.UserToItemList ->
                R.id.view_type_recommend_airs_user_to_item

            is RecommendFeedItemUiState.ItemToItemList ->
                R.id.view_type_recommend_airs_item_to_item

            is RecommendFeedItemUiState.NewToItemList ->
                R.id.view_type_recommend_airs_new_to_item

            is RecommendFeedItemUiState.AirsCrmList ->
                R.id.view_type_recommend_responsive_item_to_item

            is RecommendFeedItemUiState.RankingFeed ->
                R.id.view_type_recommend_ranking

            is RecommendFeedItemUiState.CurationBannerList ->
                R.id.view_type_recommend_curation_banner

            is RecommendFeedItemUiState.HomePromotionBanner ->
                R.id.view_type_recommend_promotion_banner

            is RecommendFeedItemUiState.OldItemToItemList ->
                R.id.view_type_recommend_airs_item_to_item_old

            is RecommendFeedItemUiState.BenefitPanel ->
                R.id.view_type_recommend_benefit_panel

            is RecommendFeedItemUiState.AgeGroupFeed ->
                R.id.view_type_recommend_age_group_feed

            is RecommendFeedItemUiState.ShortCutBanner ->
                R.id.view_type_recommend_shortcut_banner

            is RecommendFeedItemUiState.DeepExplorationNewUiState ->
                R.id.view_type_recommend_deep_exploration

            is RecommendFeedItemUiState.DeepExplorationRemind ->
                R.id.view_type_recommend_deep_exploration_remind

            is RecommendFeedItemUiState.EventBannerList ->
                R.id.view_type_recommend_event_banner

            is RecommendFeedItemUiState.BasicCarousel ->
                R.id.view_type_recommend_basic_carousel

            is RecommendFeedItemUiState.HotTrendRankingList ->
                R.id.view_type_hot_trend_ranking

            is RecommendFeedItemUiState.Footer ->
                R.id.view_type_recommend_footer

            else ->
                R.id.view_type_recommend_undefined
        }
    }

    /**
     * Keeps the reference so saveChildStates can reach the attached children.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Binds first, then restores any saved holder state, so restored state is applied on top of
     * the freshly bound data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Each branch casts the item with a plain as. This depends on getItemViewType and
        // onCreateViewHolder pairing each subtype with the holder checked here; a mismatch throws
        // ClassCastException. SimpleViewHolder and UndefinedViewHolder have no branch and get
        // nothing bound. In the deep exploration branch the cast smart-casts item, so the page
        // callback sends the bound item with each settled page, and initialPage brings back the
        // page last stored for it.
        when (holder) {
            is SectionRecentReadVH -> holder.bind(item as RecommendFeedItemUiState.RecentRead)
            is UserToItemListVH -> holder.bind(item as RecommendFeedItemUiState.UserToItemList)
            is BasicCarouselVH -> holder.bind(item as RecommendFeedItemUiState.BasicCarousel)
            is AirsCrmListVH -> holder.bind(item as RecommendFeedItemUiState.AirsCrmList)
            is CurationBannerVH -> holder.bind(item as RecommendFeedItemUiState.CurationBannerList)
            is RankingFeedVH -> holder.bind(item as RecommendFeedItemUiState.RankingFeed)
            is PromotionBannerVH -> holder.bind(item as RecommendFeedItemUiState.HomePromotionBanner)
            is ShortCutBannerVH -> holder.bind(item as RecommendFeedItemUiState.ShortCutBanner)
            is OldI2IVH -> holder.bind(item as RecommendFeedItemUiState.OldItemToItemList)
            is BenefitPanelVH -> holder.bind(item as RecommendFeedItemUiState.BenefitPanel)
            is AgeGroupFeedVH -> holder.bind(item as RecommendFeedItemUiState.AgeGroupFeed)
            is ItemToItemListVH -> holder.bind(item as RecommendFeedItemUiState.ItemToItemList)
            is NewToItemVH -> holder.bind(item as RecommendFeedItemUiState.NewToItemList)
            is DeepExplorationRemindVH -> holder.bind(item as RecommendFeedItemUiState.DeepExplorationRemind)
            is EventBannerVH -> holder.bind(item as RecommendFeedItemUiState.EventBannerList)
            is HotTrendRankingVH -> holder.bind(item as RecommendFeedItemUiState.HotTrendRankingList)
            is FooterViewHolder -> holder.bind()
            is DeepExplorationRecommendVH -> holder.bind(
                uiState = item as RecommendFeedItemUiState.DeepExplorationNewUiState,
                initialPage = pagerStateStore.getSavedPage(item),
                params = deepExplorationRecommendVHParams,
                onSettledPageChanged = {
                    updateDeepExplorationPage(item, it)
                },
            )
        }

        (holder as? ViewHolderStateDelegator)?.let { viewHolderState ->
            // The typed getParcelable overload exists only from API 33 on.
            val savedData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The lookup key is the adapter position as a string, e.g. position 3 reads the
                // entry "3".
                savedState.getParcelable(
                    position.toString(),
                    ViewHolderState::class.java,
                )
            } else {
                // Below API 33 the value is read untyped and safe-cast. An entry that is not a
                // ViewHolderState becomes null and nothing is restored.
                savedState.getParcelable<Parcelable>(position.toString()) as? ViewHolderState
            }
            // With no entry, the holder keeps the state it got from bind.
            savedData?.let { viewHolderState.restoreState(it) }
        }
    }

    /**
     * Creates the holder for a view type from getItemViewType. Bindings are inflated with
     * attachToParent false, because RecyclerView adds the item view itself. Branches that pass
     * only a Context leave it to the holder to build its own view.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Gets no params, unlike most branches, so its rows are built from the binding alone.
            R.id.view_type_recommend_responsive_item_to_item -> {
                val binding = RecommendAirsCrmListBinding.inflate(inflater, parent, false)
                AirsCrmListVH(binding)
            }
            R.id.view_type_recommend_curation_banner -> {
                CurationBannerVH(
                    RecommendCurationBannerListBinding.inflate(inflater, parent, false),
                    curationBannerVHParams,
                )
            }
            // Besides its params, it gets the lifecycle coroutine scope, which ties any coroutines
            // it starts to that lifecycle.
            R.id.view_type_recommend_event_banner -> {
                EventBannerVH(
                    RecommendEventBannerListBinding.inflate(inflater, parent, false),
                    lifecycleScope,
                    eventBannerVHParams,
                )
            }
            R.id.view_type_recommend_airs_item_to_item -> {
                val binding = RecommendAirsItemToItemListBinding.inflate(inflater, parent, false)
                ItemToItemListVH(binding, itemToItemListVHParams)
            }
            R.id.view_type_recommend_recent_read_contents -> {
                // Built from a Context, not a binding, so the holder inflates or builds its own
                // layout.
                SectionRecentReadVH(parent.context, sectionRecentReadViewHolderParams)
            }
            R.id.view_type_recommend_recent_read_empty -> {
                val binding = RecentReadEmptyBinding.inflate(inflater, parent, false)
                // Empty recent-read rows show a static layout, with no bind and no saved state.
                SimpleViewHolder(binding.root)
            }
            R.id.view_type_recommend_airs_user_to_item -> {
                val binding = RecommendAirsUserToItemListBinding.inflate(inflater, parent, false)
                // The callback takes an adapter position and reads the item at that position in
                // the current list when it fires. If that item is not a UserToItemList, the safe
                // cast leaves it null and onClickMore is not called.
                UserToItemListVH(binding, userToItemListVHParams, onClickMore = { position ->
                    val item = getItem(position) as? RecommendFeedItemUiState.UserToItemList
                    item?.let {
                        // Goes to the params object's own handler with the resolved item, not the
                        // position.
                        userToItemListVHParams.onClickMore(it)
                    }
                })
            }
            R.id.view_type_recommend_basic_carousel -> {
                BasicCarouselVH(parent.context, basicCarouselEventListener)
            }
            R.id.view_type_recommend_ranking -> {
                val binding = RecommendHomeRankingContentsListBinding.inflate(inflater, parent, false)
                // The ranking params go to the holder as the named argument recRankingVHParams.
                RankingFeedVH(binding, recRankingVHParams = rankingContentsVHParams)
            }
            R.id.view_type_recommend_promotion_banner -> {
                val binding = RecommendPromotionBannerBinding.inflate(inflater, parent, false)
                PromotionBannerVH(binding, promotionBannerViewHolderParams)
            }
            R.id.view_type_recommend_shortcut_banner -> {
                val binding = RecommendHomeShortcutBannerBinding.inflate(inflater, parent, false)
                ShortCutBannerVH(binding, shortCutBannerViewHolderParams)
            }
            R.id.view_type_recommend_airs_item_to_item_old -> {
                // The old item-to-item row takes only an event listener, built from a Context like
                // the other holders that have no binding.
                OldI2IVH(parent.context, eventListener = oldI2IVHEventListener)
            }
            R.id.view_type_recommend_age_group_feed -> {
                val binding = RecommendAgeGroupFeedBinding.inflate(inflater, parent, false)
                AgeGroupFeedVH(binding, ageGroupFeedVHParams)
            }
            R.id.view_type_recommend_airs_new_to_item -> {
                val binding = RecommendAirsNewToItemListBinding.inflate(inflater, parent, false)
                NewToItemVH(binding, newToItemParams)
            }
            R.id.view_type_hot_trend_ranking -> {
                HotTrendRankingVH(
                    parent.context,
                    hotTrendRankingVHParams,
                )
            }
            R.id.view_type_recommend_deep_exploration_remind -> {
                DeepExplorationRemindVH(
                    parent.context,
                    deepExplorationRemindVHParams,
                )
            }
            R.id.view_type_recommend_deep_exploration -> {
                // Only the parent is passed here. Its params, initial page and page callback come
                // at bind time, where the pager store is consulted per item.
                DeepExplorationRecommendVH(parent)
            }
            R.id.view_type_recommend_benefit_panel -> {
                BenefitPanelVH(parent.context, benefitPanelVHParams)
            }
            R.id.view_type_recommend_footer -> {
                val binding = ItemFooterBinding.inflate(inflater, parent, false)
                FooterViewHolder(binding, footerParams)
            }
            else -> {
                // Fallback for the undefined type and any id without a branch, so an unknown state
                // still gets a view instead of throwing.
                val itemView = inflater.inflate(R.layout.undefined_item, parent, false)
                UndefinedViewHolder(itemView)
            }
        }
    }

    /**
     * Runs after each submitted list has been applied. super is called first, then the store gets
     * every deep exploration item still in the new list, e.g. a list holding two such items passes
     * just those two.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<RecommendFeedItemUiState>,
        currentList: MutableList<RecommendFeedItemUiState>,
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Any other subtype is filtered out before the store sees the list.
        pagerStateStore.retainPages(
            currentList.filterIsInstance<RecommendFeedItemUiState.DeepExplorationNewUiState>(),
        )
    }

    /**
     * Clears the reference before super, so saveState no longer walks the old RecyclerView's
     * children.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * A holder going back to the pool may be reused for another item. Its state is saved under its
     * key first, so it can be read back when a matching row is bound again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? ViewHolderStateDelegator)?.let {
            // Only ViewHolderStateDelegator holders get here, and this entry overwrites any
            // earlier one under the same key.
            savedState.putParcelable(
                it.key,
                it.saveState(),
            )
        }
    }

    /**
     * Called from DeepExplorationRecommendVH's settled-page callback with the item it was bound
     * to. The page is written to the store, which keeps it in the shared Bundle.
     */
    private fun updateDeepExplorationPage(
        uiState: RecommendFeedItemUiState.DeepExplorationNewUiState,
        page: Int,
    ) {
        // The next bind of this item reads it back through getSavedPage as its initial page.
        pagerStateStore.savePage(uiState, page)
    }
}
