/*
 * Shows a paged promotion home list in a RecyclerView by turning each PromotionHomeItem subtype
 * into one of eight integer view types and back again. getItemViewType maps an item to a
 * DailyFreeViewType index. onCreateViewHolder turns that index into the matching holder, and
 * onBindViewHolder casts the holder and the item to the types that index implies and fills them.
 * The displayRemainTime flag is shared state: it picks the view type for basic content and is
 * copied into each basic item binding when its holder is created. PromotionHomeItemDiffCallback
 * tells the paging list which rows survive an update and which need rebinding.
 */
package com.naver.series.home.common.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.databinding.ContentsItemHomeDailyFreeBinding
import com.naver.series.databinding.ItemFooterBinding
import com.naver.series.databinding.SectionBannerRecyclerViewBinding
import com.naver.series.databinding.SectionCountableHorizontalListBinding
import com.naver.series.databinding.SectionNovelTimedealListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.footer.BusinessInfo
import com.naver.series.footer.FooterUrls
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.common.promotion.model.PromotionHomeItem
import com.naver.series.home.common.section.BannerAdapter
import com.naver.series.home.common.section.BannerListViewHolder
import com.naver.series.home.novel.section.CountableHorizontalListViewHolder
import com.naver.series.home.novel.section.FooterViewHolder
import com.naver.series.home.novel.section.HomeDailyFreeHeaderHolder
import com.naver.series.home.novel.section.TimeDealSectionViewHolder
import timber.log.Timber

/**
 * The footer arguments are not used here; they are passed unchanged to every FooterViewHolder this
 * adapter creates.
 */
class DailyFreeHomeViewAdapter(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: PromotionHomeViewModel,
    val serviceType: ServiceType,
    private val footerUrls: FooterUrls,
    private val getCompanyName: () -> String,
    private val getBusinessInfo: () -> BusinessInfo,
    private val isFooterExpanded: () -> Boolean,
    private val updateFooterExpansionState: (Boolean) -> Unit
) : PagedListAdapter<PromotionHomeItem, RecyclerView.ViewHolder>(PromotionHomeItemDiffCallback()) {

    /**
     * One handler instance is shared by every basic content holder this adapter creates.
     */
    private val itemClickHandler = ItemClickHandler()
    /**
     * The same banner adapter is handed to every BannerListViewHolder, so all banner rows share
     * it.
     */
    private val bannerAdapter = BannerAdapter()

    /**
     * Basic content gets view type 7 when this is true and 2 when it is false. The two types have
     * separate indexes, so RecyclerView keeps their holders in separate pools, and a holder keeps
     * the flag value it was given at creation.
     */
    var displayRemainTime = false

    /**
     * Each index is the integer RecyclerView receives as the view type. The indexes must stay
     * unique, because typeMap is keyed on them and a duplicate key would hide one type.
     */
    sealed class DailyFreeViewType(val index: Int) {
        object BannerListType : DailyFreeViewType(0)
        object GenreListType : DailyFreeViewType(1)
        object BasicContentsType : DailyFreeViewType(2)
        object TimeDealListType : DailyFreeViewType(3)
        object DeadlineListType : DailyFreeViewType(4)
        object FooterType : DailyFreeViewType(5)
        object UndefinedType : DailyFreeViewType(6)
        object RemainTimeContentsType : DailyFreeViewType(7)

        companion object {
            /**
             * An index missing from typeMap, such as 8, makes the !! throw, so only the eight
             * indexes below may be passed in.
             */
            fun typeOf(index: Int): DailyFreeViewType = typeMap[index]!!

            /**
             * The map is built lazily on the first lookup and then reused for every call.
             */
            private val typeMap by lazy {
                mapOf<Int, DailyFreeViewType>(
                    BannerListType.index to BannerListType,
                    GenreListType.index to GenreListType,
                    BasicContentsType.index to BasicContentsType,
                    TimeDealListType.index to TimeDealListType,
                    DeadlineListType.index to DeadlineListType,
                    FooterType.index to FooterType,
                    UndefinedType.index to UndefinedType,
                    RemainTimeContentsType.index to RemainTimeContentsType
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each item subtype is matched to a type object, and the object's index is returned as the
        // RecyclerView view type.
        return when (getItem(position) as PromotionHomeItem) {
            is PromotionHomeItem.BannerList -> DailyFreeViewType.BannerListType
            is PromotionHomeItem.BasicContent -> {
                // The same BasicContent item therefore yields 2 while the flag is false and 7 once
                // it is true.
                if (!displayRemainTime) {
                    DailyFreeViewType.BasicContentsType
                } else {
                    DailyFreeViewType.RemainTimeContentsType
                }

            }
            is PromotionHomeItem.TimeDealList -> {
                DailyFreeViewType.TimeDealListType
            }
            is PromotionHomeItem.GenreList -> {
                DailyFreeViewType.GenreListType

            }
            is PromotionHomeItem.DeadlineList -> {
                DailyFreeViewType.DeadlineListType

            }
            is PromotionHomeItem.Footer -> {
                DailyFreeViewType.FooterType
            }
            is PromotionHomeItem.Undefined -> {
                DailyFreeViewType.UndefinedType
            }
        }.index
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.d("onBindViewHolder $position")
        // The branch is chosen from holder.itemViewType and not from the item. The item casts
        // below only hold because getItemViewType mapped this position to the same type.
        val item = getItem(position)

        when (DailyFreeViewType.typeOf(holder.itemViewType)) {
            is DailyFreeViewType.BannerListType -> {
                (holder as BannerListViewHolder)
                    .bindData((item as PromotionHomeItem.BannerList).bannerList)
            }
            is DailyFreeViewType.GenreListType -> {
                (holder as HomeDailyFreeHeaderHolder).binding.run {
                    // The header binding gets the view model on every bind, while its lifecycle
                    // owner is set once in onCreateViewHolder.
                    setViewModel(this@DailyFreeHomeViewAdapter.viewModel)
                }
            }
            DailyFreeViewType.BasicContentsType, DailyFreeViewType.RemainTimeContentsType -> {
                holder as DailyFreeHomeViewAdapter.BasicViewHolder
                val content = (item as PromotionHomeItem.BasicContent)
                holder.binding.run {
                    contents = content.data
                    // runCatching swallows any exception thrown while building or assigning the
                    // event model, so the row still shows its contents.
                    runCatching {
                        this.ndsAppEvent = NdsEventModel(null, "list")
                    }
                }
            }
            DailyFreeViewType.TimeDealListType -> {
                holder as TimeDealSectionViewHolder
                holder.bind(
                    (item as PromotionHomeItem.TimeDealList),
                    viewModel.subGenreNo.value ?: 0
                )
            }
            DailyFreeViewType.DeadlineListType -> {
                holder as CountableHorizontalListViewHolder
                (item as PromotionHomeItem.DeadlineList).run {
                    holder.bind(title, data)
                }
            }
            DailyFreeViewType.FooterType -> {
                holder as FooterViewHolder
                // The footer binding needs no item data, because its values come from the lambdas
                // given at creation.
                holder.bind()
            }
            // Undefined rows have nothing to bind.
            DailyFreeViewType.UndefinedType -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // typeOf throws for an unknown viewType, the same as in onBindViewHolder.
        return when (DailyFreeViewType.typeOf(viewType)) {
            is DailyFreeViewType.BannerListType -> {
                BannerListViewHolder(
                    SectionBannerRecyclerViewBinding.inflate(inflater, parent, false),
                    bannerAdapter
                ) { type -> NdsApp.flickOnCurrentScreen("bannerFl", type) }
            }
            is DailyFreeViewType.GenreListType -> {
                HomeDailyFreeHeaderHolder(
                    DataBindingUtil.inflate(
                        inflater, R.layout.home_daily_free_header, parent, false
                    ),
                    serviceType
                ).apply {
                    // Giving the binding a lifecycle owner lets its LiveData expressions update
                    // while that owner is active.
                    binding.lifecycleOwner = lifecycleOwner
                }
            }
            DailyFreeViewType.BasicContentsType, DailyFreeViewType.RemainTimeContentsType -> {
                BasicViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.contents_item_home_daily_free,
                        parent,
                        false
                    )
                ).apply {
                    binding.run {
                        itemClickHandler = this@DailyFreeHomeViewAdapter.itemClickHandler
                        homeListItemTitleView.run {
                            // Clearing the transformation method shows the title text as given,
                            // without any transformation such as all caps.
                            transformationMethod = null
                        }
                        // The flag is copied only here, at creation, so a later change to
                        // displayRemainTime reaches new holders only.
                        displayRemainTime = this@DailyFreeHomeViewAdapter.displayRemainTime
                    }
                }
            }
            DailyFreeViewType.TimeDealListType -> {
                TimeDealSectionViewHolder(
                    SectionNovelTimedealListBinding.inflate(inflater, parent, false),
                    serviceType
                )
            }
            DailyFreeViewType.DeadlineListType -> {
                CountableHorizontalListViewHolder(
                    SectionCountableHorizontalListBinding.inflate(inflater, parent, false),
                    "dayList"
                ) { type -> NdsApp.flickOnCurrentScreen("dayFl", type) }
            }
            DailyFreeViewType.FooterType -> {
                FooterViewHolder(
                    ItemFooterBinding.inflate(inflater, parent, false),
                    footerUrls,
                    getCompanyName,
                    getBusinessInfo,
                    isFooterExpanded,
                    updateFooterExpansionState
                )
            }
            DailyFreeViewType.UndefinedType -> {
                // Undefined rows inflate the basic item layout into a generic holder that
                // onBindViewHolder never fills.
                BindingViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.contents_item_home_basic,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Holds the daily-free item binding so that onBindViewHolder can set the contents and the
     * event model.
     */
    class BasicViewHolder(val binding: ContentsItemHomeDailyFreeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Basic content is matched on contentsNo. Section items are matched on full equality, footers
     * always match each other, and undefined items never match.
     */
    class PromotionHomeItemDiffCallback : DiffUtil.ItemCallback<PromotionHomeItem>() {
        override fun areItemsTheSame(oldItem: PromotionHomeItem, newItem: PromotionHomeItem) =
            when (oldItem) {
                is PromotionHomeItem.BasicContent -> {
                    (newItem as? PromotionHomeItem.BasicContent)?.data?.let {
                        // For example, an old and a new BasicContent that both have contentsNo 10
                        // count as the same row, and areContentsTheSame then compares their whole
                        // data. A new item of another subtype gives false.
                        oldItem.data.contentsNo == it.contentsNo
                    } ?: false
                }
                is PromotionHomeItem.BannerList,
                is PromotionHomeItem.GenreList,
                is PromotionHomeItem.TimeDealList,
                is PromotionHomeItem.DeadlineList -> {
                    // Because identity uses full equality, any change inside a section makes
                    // DiffUtil treat it as a removed row plus an inserted row rather than an
                    // updated one.
                    oldItem == newItem
                }
                is PromotionHomeItem.Footer -> {
                    // Any footer matches any other footer, so the footer row is kept and not
                    // recreated.
                    newItem is PromotionHomeItem.Footer
                }
                is PromotionHomeItem.Undefined -> {
                    // Undefined items never match, so they are replaced on every update.
                    false
                }
            }

        override fun areContentsTheSame(oldItem: PromotionHomeItem, newItem: PromotionHomeItem) =
            when (oldItem) {
                is PromotionHomeItem.BasicContent -> {
                    // If the new item is not a BasicContent, its data is taken as null and the old
                    // data is compared against null.
                    oldItem.data == (newItem as? PromotionHomeItem.BasicContent)?.data
                }
                is PromotionHomeItem.BannerList,
                is PromotionHomeItem.GenreList,
                is PromotionHomeItem.TimeDealList,
                is PromotionHomeItem.DeadlineList -> {
                    oldItem == newItem
                }
                is PromotionHomeItem.Footer -> {
                    newItem is PromotionHomeItem.Footer
                }
                is PromotionHomeItem.Undefined -> {
                    false
                }
            }
    }
}
