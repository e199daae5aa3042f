/*
 * Feeds a paged ranking list into a RecyclerView: a filter header, ranked content rows, a legend
 * banner and a business-info footer, each with its own view type. Filter controls in the header
 * write genre, volume and finished-state choices into the shared RankingContentsViewModel and log
 * an event for each choice. Each newly submitted paged list scrolls the view back to the top. A
 * padding decoration, added on attach and removed on detach, spaces the rows by reading the same
 * view-type constants the adapter returns.
 */
package com.naver.series.home.common.ranking

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.common.widget.PopupMenuHelper
import com.naver.series.databinding.ContentsItemRankingBinding
import com.naver.series.databinding.ItemFooterBinding
import com.naver.series.databinding.RankingItemFilterBinding
import com.naver.series.databinding.SectionLegendBannerBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.toOnOffString
import com.naver.series.footer.BusinessInfo
import com.naver.series.footer.FooterUrls
import com.naver.series.home.common.HeaderFooterPagedListAdapter
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.common.ranking.model.RankingHomeItem
import com.naver.series.home.novel.common.ParallaxScroller
import com.naver.series.home.novel.legend.LegendActivity
import com.naver.series.home.novel.section.FooterViewHolder
import com.naver.series.home.novel.section.LegendBannerViewHolder
import com.naver.series.home.novel.section.UndefinedViewHolder

import java.util.Locale

/**
 * The four footer lambdas are not called here; they are handed unchanged to each FooterViewHolder,
 * so footer text and expand state stay with the caller.
 */
class RankingAdapter(val lifecycleOwner: LifecycleOwner, val serviceType: ServiceType,
                     private val rankingContentsViewModel: RankingContentsViewModel,
                     private val footerUrls: FooterUrls,
                     private val getCompanyName: () -> String,
                     private val getBusinessInfo: () -> BusinessInfo,
                     private val isFooterExpanded: () -> Boolean,
                     private val updateFooterExpansionState: (Boolean) -> Unit,
) : HeaderFooterPagedListAdapter<RankingHomeItem, RecyclerView.ViewHolder>(RankingDiffCallback()) {
    /**
     * These ids choose both the view holder that is created and the spacing the padding decoration
     * gives a row, so a new id needs a case in both places.
     */
    companion object {
        const val VIEW_TYPE_RANK_ITEM = 0
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_LEGEND_BANNER = 2
        const val VIEW_TYPE_UNDEFINED = 3
        const val VIEW_TYPE_FOOTER = 4
    }

    class RankingDiffCallback : DiffUtil.ItemCallback<RankingHomeItem>() {
        /**
         * Rows count as the same by content number for ranked items, by equality for banners, and
         * for any two footers. Undefined rows never match, so DiffUtil always treats them as
         * removed and inserted.
         */
        override fun areItemsTheSame(oldItem: RankingHomeItem, newItem: RankingHomeItem): Boolean {
            return when (oldItem) {
                is RankingHomeItem.BasicContents -> (newItem as? RankingHomeItem.BasicContents)?.data?.contentsNo == oldItem.data.contentsNo
                is RankingHomeItem.RankingLegendBanner -> oldItem == newItem
                is RankingHomeItem.Footer -> newItem is RankingHomeItem.Footer
                is RankingHomeItem.Undefined -> false
            }
        }

        override fun areContentsTheSame(oldItem: RankingHomeItem, newItem: RankingHomeItem): Boolean {
            return when (oldItem) {
                is RankingHomeItem.BasicContents -> oldItem.data == (newItem as? RankingHomeItem.BasicContents)?.data
                is RankingHomeItem.RankingLegendBanner -> oldItem == newItem
                is RankingHomeItem.Footer -> newItem is RankingHomeItem.Footer
                is RankingHomeItem.Undefined -> false
            }
        }
    }

    /**
     * This is kept only while attached, so that a new list can scroll it; it is null after detach.
     */
    private var recyclerView: RecyclerView? = null
    private val itemClickHandler = ItemClickHandler()
    private val itemPaddingDecoration = RankingItemPaddingDecoration { getContentItemViewType(it) }

    /**
     * The decoration is added on each attach and removed on detach, so reattaching does not stack
     * duplicate offsets.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView.apply {
            addItemDecoration(itemPaddingDecoration)
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        recyclerView.removeItemDecoration(itemPaddingDecoration)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * This maps an item to its view type by its sealed subtype. The decoration also calls it with
     * raw child adapter positions.
     */
    override fun getContentItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RankingHomeItem.BasicContents -> VIEW_TYPE_RANK_ITEM
            is RankingHomeItem.RankingLegendBanner -> VIEW_TYPE_LEGEND_BANNER
            is RankingHomeItem.Footer -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_UNDEFINED
        }
    }

    override val headerItem: ViewHolderItem<RecyclerView.ViewHolder> =
        ViewHolderItem(VIEW_TYPE_HEADER) { inflater, parent ->
            RankingItemFilterBinding.inflate(inflater, parent, false).let {
                RankingFilterViewHolder(lifecycleOwner, it, rankingContentsViewModel).apply {
                    binding.apply {
                        serviceType = this@RankingAdapter.serviceType

                        // The sort button does nothing until the genre list has loaded. The popup
                        // labels follow the same order as items, so the clicked position indexes
                        // straight into items.
                        btnSort.setOnClickListener { btnSort ->
                            rankingContentsViewModel.apply {
                                val items = genreList.value ?: return@setOnClickListener
                                val labels = items.map { it.genreName }

                                // Popup 메뉴 보여주기
                                PopupMenuHelper.attachPopupMenu(btnSort, labels) { position ->
                                    // 항목 클릭
                                    items[position].let {
                                        // This sets the view model's genre filter, shows the
                                        // chosen name on the button, and logs the genre's event
                                        // name only when genreType is present.
                                        binding.viewModel?.genreFilterNo?.value = it.genreNo
                                        if (btnSort is TextView) btnSort.text = it.genreName
                                        it.genreType?.let { eventName ->
                                            NdsApp.eventOnCurrentScreen(eventName)
                                        }
                                    }
                                }
                            }
                        }

                        // isPressed is true only for a user touch, so checked-state changes made
                        // from code, such as data-binding updates, neither write back to the view
                        // model nor log an event. The logged name is "book" followed by the on/off
                        // string.
                        separateVolumeSwitch.setOnCheckedChangeListener { button, isChecked ->
                            if(button.isPressed) {
                                binding.viewModel?.separateVolumeFilter?.value = isChecked
                                NdsApp.eventOnCurrentScreen("book" + isChecked.toOnOffString())
                            }
                        }

                        // This follows the same touch-only rule as the volume switch, and its
                        // event name starts with "fin".
                        terminateSwitch.setOnCheckedChangeListener { button, isChecked ->
                            if(button.isPressed) {
                                binding.viewModel?.terminateFilter?.value = isChecked
                                NdsApp.eventOnCurrentScreen("fin" + isChecked.toOnOffString())
                            }
                        }
                    }
                }
            }
        }

    override val footerItem: ViewHolderItem<RecyclerView.ViewHolder> =
        ViewHolderItem(VIEW_TYPE_FOOTER) { inflater, parent ->
            ItemFooterBinding.inflate(inflater, parent, false).let {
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

    /**
     * Each new paged list, such as one submitted after a filter change, smoothly scrolls back to
     * the first position.
     */
    override fun onCurrentListChanged(previousList: PagedList<RankingHomeItem>?, currentList: PagedList<RankingHomeItem>?) {
        super.onCurrentListChanged(previousList, currentList)
        recyclerView?.smoothScrollToPosition(0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if(holder is RankingItemViewHolder) {
            holder.dataBinding.apply {
                rankedContents = (item as RankingHomeItem.BasicContents).data
                // The event name is the first letter of the period's click code, upper-cased,
                // followed by "list". For example, a code "weekly" gives "Wlist", and a missing
                // period or code gives "Rlist".
                ndsEvent = NdsEventModel(null,
                    "${rankingContentsViewModel.period.value?.clickCode?.substring(0, 1)?.uppercase(Locale.getDefault()) ?: "R"}list")
            }
        } else if(holder is LegendBannerViewHolder) {
            holder.binding.apply {
                // Only the first banner in the item's data list is bound.
                banner = (item as RankingHomeItem.RankingLegendBanner).data[0]
            }
        } else if (holder is FooterViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateContentItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every ranked row shares the adapter's single ItemClickHandler through data binding.
            VIEW_TYPE_RANK_ITEM -> DataBindingUtil.inflate<ContentsItemRankingBinding>(inflater, R.layout.contents_item_ranking, parent, false)
                .let { RankingItemViewHolder(it) }
                .apply { dataBinding.itemClickHandler = itemClickHandler }
            VIEW_TYPE_LEGEND_BANNER -> {
                DataBindingUtil.inflate<SectionLegendBannerBinding>(inflater, R.layout.section_legend_banner, parent, false)
                    .let { LegendBannerViewHolder(it, serviceType) }
                    .also { holder ->
                        holder.itemView.setOnClickListener { onLegendBannerClick(holder, it) }
                        // The banner's background image gets a parallax effect driven by the
                        // scrolling of the parent list. This assumes the parent passed in is the
                        // RecyclerView itself.
                        ParallaxScroller(parent as RecyclerView, holder.binding.root, 2.0f/3.0f)
                            .on(holder.binding.backgroundImage)
                    }
            }
            // Undefined and unknown view types both get the placeholder layout, so an unexpected
            // type still yields a holder.
            VIEW_TYPE_UNDEFINED -> inflater.inflate(R.layout.undefined_item, parent, false)
                .let { UndefinedViewHolder(it) }
            else -> inflater.inflate(R.layout.undefined_item, parent, false)
                .let { UndefinedViewHolder(it) }
        }
    }

    /**
     * This logs "legend", then opens LegendActivity for the service type stored on the tapped
     * holder.
     */
    private fun onLegendBannerClick(holder: LegendBannerViewHolder, view: View) {
        NdsApp.eventOnCurrentScreen("legend")
        view.context.startActivity(LegendActivity.createActivityIntent(view.context, holder.serviceType))
    }

    /**
     * The row's view type comes from the adapter through the lambda, because an ItemDecoration
     * only sees views and positions.
     */
    class RankingItemPaddingDecoration(val itemViewType: (Int) -> Int): RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPadding = view.context.resources.getDimensionPixelSize(R.dimen.ranking_item_bottom_padding)
            when(itemViewType(parent.getChildAdapterPosition(view))) {
                // A view type that is not listed gets no change beyond the default offsets that
                // super sets.
                VIEW_TYPE_HEADER, VIEW_TYPE_UNDEFINED -> outRect.setEmpty()
                VIEW_TYPE_RANK_ITEM -> outRect.set(0, 0, 0, itemPadding)
                VIEW_TYPE_LEGEND_BANNER -> {
                    val horizontalPadding = view.context.resources.getDimensionPixelSize(R.dimen.legend_banner_home_padding)
                    // The banner gets its home padding on both sides, shifted by half a row gap.
                    // With padding 20 and itemPadding 8, the top is 16 and the bottom is 24.
                    outRect.set(0, horizontalPadding - itemPadding/2, 0, horizontalPadding + itemPadding/2)
                }

                VIEW_TYPE_FOOTER -> {
                    // The negative top offset equals the bottom gap a ranked row adds below
                    // itself, so a footer right after a ranked row sits flush against it.
                    outRect.set(0, itemPadding * (-1), 0, 0)
                }
            }
        }
    }
}
