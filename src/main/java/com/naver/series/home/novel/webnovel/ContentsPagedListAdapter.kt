/*
 * Shows a paged list of home sections in a RecyclerView by turning each ContentsHomeItem subclass
 * into a WebNovelViewType code, inflating a matching layout and holder for that code, and binding
 * the item's data into it. getItemViewType picks the code from the item's subclass and the comic
 * category passed in. onCreateViewHolder builds the holder for that code and hands it the shared
 * click handler, banner adapter, view model or footer callbacks. onBindViewHolder turns
 * holder.itemViewType back into a type through typeOf and casts both holder and item to the pair
 * that type implies, so all three methods must agree on the same mapping or a cast throws.
 * ContentsHomeItemDiffCallback tells the paging machinery which rows are the same item and which
 * need rebinding.
 */
package com.naver.series.home.novel.webnovel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.databinding.ItemFooterBinding
import com.naver.series.databinding.SectionBannerRecyclerViewBinding
import com.naver.series.databinding.SectionCountableHorizontalListBinding
import com.naver.series.databinding.SectionEventListBinding
import com.naver.series.databinding.SectionHomeFilterHeaderBinding
import com.naver.series.databinding.SectionWebnovelBannerBinding
import com.naver.series.databinding.SectionWebnovelRankingBestLeagueBinding
import com.naver.series.footer.BusinessInfo
import com.naver.series.footer.FooterUrls
import com.naver.series.home.comic.ComicCategory
import com.naver.series.home.common.FilterContentsViewModel
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.common.section.BannerAdapter
import com.naver.series.home.common.section.BannerListViewHolder
import com.naver.series.home.novel.section.CountableHorizontalListViewHolder
import com.naver.series.home.novel.section.EmptyViewHolder
import com.naver.series.home.novel.section.FilterHeaderHolder
import com.naver.series.home.novel.section.FooterViewHolder
import com.naver.series.home.novel.section.SmallBannerListViewHolder
import com.naver.series.home.novel.section.UndefinedViewHolder
import com.naver.series.home.novel.section.WebNovelBannerViewHolder
import com.naver.series.home.novel.section.WebNovelBestLeagueViewHolder
import com.naver.series.home.novel.webnovel.model.ContentsHomeItem

/**
 * comicCategory defaults to null, which selects the regular content layout. The footer lambdas are
 * not called here; they go unchanged to each FooterViewHolder, so the expansion state stays with
 * whoever supplies them.
 */
class ContentsPagedListAdapter(
        val context: Context,
        val lifecycleOwner: LifecycleOwner,
        val viewModel: FilterContentsViewModel,
        private val comicCategory: ComicCategory? = null,
        private val footerUrls: FooterUrls,
        private val getCompanyName: () -> String,
        private val getBusinessInfo: () -> BusinessInfo?,
        private val isFooterExpanded: () -> Boolean,
        private val updateFooterExpansionState: (Boolean) -> Unit
) : PagedListAdapter<ContentsHomeItem, RecyclerView.ViewHolder>(ContentsHomeItemDiffCallback()) {

    /**
     * Built once from the constructor context and reused for every inflation in
     * onCreateViewHolder.
     */
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * One handler instance is set on every basic and small content binding, so clicks from all
     * content rows reach the same object.
     */
    private val itemClickHandler = ItemClickHandler()
    /**
     * The same BannerAdapter instance is passed to each BannerListViewHolder this adapter creates.
     */
    private val bannerAdapter = BannerAdapter()

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it must cover every ContentsHomeItem subclass, and a new
        // subclass needs a branch here. The cast needs a loaded item: if getItem returns null at
        // this position, the cast throws.
        return when (getItem(position) as ContentsHomeItem) {
            is ContentsHomeItem.BasicContents -> {
                // Example: with NEW or TERMINATION, a BasicContents row gets the small-thumbnail
                // type. With null or any other category, it gets the basic type.
                if (ComicCategory.NEW == comicCategory || ComicCategory.TERMINATION == comicCategory) {
                    WebNovelViewType.BasicSmallContentsType.adapterViewType
                } else {
                    WebNovelViewType.BasicContentsType.adapterViewType
                }
            }
            is ContentsHomeItem.BannerList -> WebNovelViewType.BannerListType.adapterViewType
            is ContentsHomeItem.GenreList -> WebNovelViewType.FilterHeaderType.adapterViewType
            is ContentsHomeItem.Footer -> WebNovelViewType.FooterType.adapterViewType
            is ContentsHomeItem.ThemeList -> WebNovelViewType.ThemeListType.adapterViewType
            is ContentsHomeItem.Undefined -> WebNovelViewType.UndefinedType.adapterViewType
            is ContentsHomeItem.EventList -> WebNovelViewType.EventType.adapterViewType
            is ContentsHomeItem.Empty -> WebNovelViewType.EmptyType.adapterViewType
            is ContentsHomeItem.WebNovelHomeBannerList -> WebNovelViewType.WebNovelHomeBannerType.adapterViewType
            is ContentsHomeItem.WebNovelRankingBestLeague -> WebNovelViewType.WebNovelRankingBestLeagueType.adapterViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read back from the holder rather than from the item, so the holder casts
        // below hold as long as onCreateViewHolder built the holder for that same code.
        val type = WebNovelViewType.typeOf(holder.itemViewType)
        // Using with makes the item the receiver, so after a cast such as this as ThemeList, later
        // arguments like data, title and moreInfo resolve against that subclass. Empty and
        // Undefined rows have no branch and get no binding.
        with(getItem(position)) {
            when {
                type == WebNovelViewType.BannerListType -> {
                    (holder as BannerListViewHolder).bindData((this as ContentsHomeItem.BannerList).data)
                }
                type == WebNovelViewType.FilterHeaderType -> {
                    // The cast only checks that the item really is a GenreList. The header binds
                    // from the view model, not from item fields.
                    this as ContentsHomeItem.GenreList
                    (holder as FilterHeaderHolder).bind(viewModel)
                }
                type == WebNovelViewType.BasicContentsType -> {
                    // binding variable ids: 40 = contents data, 166 = NDS event model
                    (holder as BindingViewHolder).binding.apply {
                        // this@with is needed because inside binding.apply the bare this is the
                        // binding, not the item. A new NdsEventModel is created on every bind.
                        setVariable(40, (this@with as ContentsHomeItem.BasicContents).data)
                        setVariable(166, NdsEventModel(null, "list"))
                    }
                }
                type == WebNovelViewType.BasicSmallContentsType -> {
                    // binding variable ids: 40 = contents data, 106 = termination flag, 166 = NDS event model
                    (holder as BindingViewHolder).binding.apply {
                        setVariable(40, (this@with as ContentsHomeItem.BasicContents).data)
                        // true only for TERMINATION. The one other category that reaches this
                        // type, NEW, gives false.
                        setVariable(106, ComicCategory.TERMINATION == comicCategory)
                        setVariable(166, NdsEventModel(null, "list"))
                    }
                }
                type == WebNovelViewType.ThemeListType -> {
                    (holder as CountableHorizontalListViewHolder).bind(
                            (this as ContentsHomeItem.ThemeList).title, data)
                }
                type == WebNovelViewType.EventType -> {
                    (holder as SmallBannerListViewHolder).bindData(
                            (this as ContentsHomeItem.EventList).title, data,
                            moreInfo)
                }
                type == WebNovelViewType.WebNovelHomeBannerType -> {
                    (holder as WebNovelBannerViewHolder).bind(
                            (this as ContentsHomeItem.WebNovelHomeBannerList).data)
                }
                type == WebNovelViewType.WebNovelRankingBestLeagueType -> {
                    (holder as WebNovelBestLeagueViewHolder).bind(
                            this as ContentsHomeItem.WebNovelRankingBestLeague)
                }
                // The footer binds without item data; its content comes from the callbacks given
                // when it was created.
                type == WebNovelViewType.FooterType -> {
                    (holder as FooterViewHolder).bind()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Each branch runs typeOf again on the same code. An unlisted code reaches the else
            // and throws, so every type returned by getItemViewType needs a branch here.
            WebNovelViewType.BannerListType == WebNovelViewType.typeOf(viewType) -> {
                // attachToParent is false because RecyclerView attaches the item view itself.
                val binding = SectionBannerRecyclerViewBinding.inflate(layoutInflater, parent, false)
                // The lambda passes the value the holder reports to flickOnCurrentScreen under
                // this section's key. The theme, event and home-banner holders below do the same,
                // each with its own key.
                BannerListViewHolder(binding, bannerAdapter) {
                    NdsApp.flickOnCurrentScreen("bannerFl", it)
                }
            }

            WebNovelViewType.FilterHeaderType == WebNovelViewType.typeOf(viewType) -> {
                SectionHomeFilterHeaderBinding
                        .inflate(layoutInflater, parent, false)
                        .let { FilterHeaderHolder(it) }
                        .apply { binding.lifecycleOwner = lifecycleOwner }
            }
            WebNovelViewType.BasicContentsType == WebNovelViewType.typeOf(viewType) -> {
                // binding variable id 139 = item click handler
                DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.contents_item_home_basic, parent, false)
                        .let { BindingViewHolder(it) }
                        .apply { binding.setVariable(139, itemClickHandler) }
            }
            WebNovelViewType.BasicSmallContentsType == WebNovelViewType.typeOf(viewType) -> {
                // binding variable id 139 = item click handler
                DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.contents_item_common_portrait_small_thumb, parent, false)
                        .let { BindingViewHolder(it) }
                        .apply { binding.setVariable(139, itemClickHandler) }
            }
            WebNovelViewType.ThemeListType == WebNovelViewType.typeOf(viewType) -> {
                val binding = SectionCountableHorizontalListBinding.inflate(layoutInflater, parent, false)
                CountableHorizontalListViewHolder(binding, "themeList") {
                    NdsApp.flickOnCurrentScreen("tdFl", it)
                }
            }
            WebNovelViewType.EventType == WebNovelViewType.typeOf(viewType) -> {
                val binding = SectionEventListBinding.inflate(layoutInflater, parent, false)
                // setPadding replaces all four sides, so any left, top or right padding from the
                // layout root becomes 0 and only the bottom takes the dimension.
                binding.root.setPadding(0, 0, 0, parent.context.resources.getDimensionPixelSize(R.dimen.webnovel_event_banner_bottom))
                SmallBannerListViewHolder(binding) {
                    NdsApp.flickOnCurrentScreen("eventFl", it)
                }
            }
            WebNovelViewType.WebNovelHomeBannerType == WebNovelViewType.typeOf(viewType) -> {
                val binding = DataBindingUtil.inflate<SectionWebnovelBannerBinding>(
                        layoutInflater,
                        R.layout.section_webnovel_banner,
                        parent,
                        false)

                WebNovelBannerViewHolder(binding) {
                    NdsApp.flickOnCurrentScreen("pubFl", it)
                }
            }
            WebNovelViewType.WebNovelRankingBestLeagueType == WebNovelViewType.typeOf(viewType) -> {
                val binding = DataBindingUtil.inflate<SectionWebnovelRankingBestLeagueBinding>(
                        layoutInflater, R.layout.section_webnovel_ranking_best_league, parent, false)
                // The ranking holder gets the same view model the filter header binds to.
                WebNovelBestLeagueViewHolder(binding, viewModel)
            }
            WebNovelViewType.FooterType == WebNovelViewType.typeOf(viewType) -> {
                // The callbacks let the footer read company name, business info and expansion
                // state when it needs them, and report toggles back, instead of keeping that state
                // in the recycled holder.
                ItemFooterBinding.inflate(layoutInflater, parent, false).let {
                    FooterViewHolder(
                            it,
                            footerUrls,
                            getCompanyName,
                            getBusinessInfo,
                            isFooterExpanded,
                            updateFooterExpansionState
                    )
                }
            }
            WebNovelViewType.EmptyType == WebNovelViewType.typeOf(viewType) -> {
                // Empty and undefined rows are plain inflated views with no data binding, matching
                // the missing branches in onBindViewHolder.
                val emptyView = layoutInflater.inflate(R.layout.cover_empty_contents, parent, false)
                EmptyViewHolder(emptyView)
            }
            WebNovelViewType.UndefinedType == WebNovelViewType.typeOf(viewType) -> {
                val view = layoutInflater.inflate(R.layout.undefined_item, parent, false)
                UndefinedViewHolder(view)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * DiffUtil calls areContentsTheSame only for pairs where areItemsTheSame returned true.
     */
    class ContentsHomeItemDiffCallback : DiffUtil.ItemCallback<ContentsHomeItem>() {

        override fun areItemsTheSame(oldItem: ContentsHomeItem, newItem: ContentsHomeItem): Boolean {
            // Content rows match by contentsNo. The safe cast yields null when the new item is
            // another subclass, so, for example, old contentsNo 5 against a new BasicContents with
            // contentsNo 5 matches. Section rows match by runtime class alone, so any two
            // BannerList items count as the same row. Empty and Undefined never match, so they are
            // removed and re-inserted on every diff.
            return when (oldItem) {
                is ContentsHomeItem.BasicContents -> (newItem as? ContentsHomeItem.BasicContents)?.data?.contentsNo == oldItem.data.contentsNo
                is ContentsHomeItem.BannerList,
                is ContentsHomeItem.GenreList,
                is ContentsHomeItem.ThemeList,
                is ContentsHomeItem.EventList,
                is ContentsHomeItem.WebNovelHomeBannerList,
                is ContentsHomeItem.WebNovelRankingBestLeague,
                is ContentsHomeItem.Footer -> newItem.javaClass == oldItem.javaClass
                is ContentsHomeItem.Empty,
                is ContentsHomeItem.Undefined-> false
            }
        }

        override fun areContentsTheSame(oldItem: ContentsHomeItem, newItem: ContentsHomeItem): Boolean {
            // Content rows compare their whole data with equals. Sections always report changed,
            // so a same-class section is rebound on every new list. Footer matches any Footer and
            // so is never rebound by a diff.
            return when (oldItem) {
                is ContentsHomeItem.BasicContents -> (newItem as? ContentsHomeItem.BasicContents)?.data == oldItem.data
                is ContentsHomeItem.BannerList,
                is ContentsHomeItem.GenreList,
                is ContentsHomeItem.ThemeList,
                is ContentsHomeItem.EventList,
                is ContentsHomeItem.WebNovelHomeBannerList,
                is ContentsHomeItem.WebNovelRankingBestLeague -> false
                is ContentsHomeItem.Footer -> newItem is ContentsHomeItem.Footer
                is ContentsHomeItem.Empty,
                is ContentsHomeItem.Undefined -> false
            }
        }
    }
}
