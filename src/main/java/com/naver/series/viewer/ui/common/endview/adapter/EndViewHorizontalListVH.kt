/*
 * Base view holder for a titled section holding a horizontal list. Subclasses supply how to read
 * the title, the optional title prefix, the list and each item's values from a section model T.
 * Each bind builds a new adapter from that list and sets a new layout manager whose protruding
 * width depends on the item count. It then re-points the reused snapper at that new manager. The
 * margin decoration and snapper are created once per holder and reused across binds.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.widget.ItemMarginDecoration
import com.naver.series.common.widget.recyclerview.ProtrudingLinearLayoutManager
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.EndViewHorizontalContentsListBinding
import com.naver.series.home.common.ConcatEventModel
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.novel.common.HorizontalSnapper

abstract class EndViewHorizontalListVH<T, K>(
    binding: EndViewHorizontalContentsListBinding,
    private val itemClickHandler: ItemClickHandler
) : DataBindingViewHolder<EndViewHorizontalContentsListBinding>(binding) {

    abstract fun getDiffCallback(): DiffUtil.ItemCallback<K>
    abstract fun getTitle(item: T): String
    open fun getPrefixTitle(item: T): String? = null
    abstract fun getList(item: T): List<K>
    abstract fun getHomeContents(item: K): ContentsVO
    abstract fun getItemDescription(item: K): String
    open fun getConcatEventModel(item: K): ConcatEventModel? = null

    private val snapper = HorizontalSnapper()

    private val marginDecoration = ItemMarginDecoration(
        binding.root.context,
        R.dimen.end_view_horizontal_list_margin_between
    )

    fun bind(item: T) {
        binding.titlePrefix = getPrefixTitle(item)
        binding.title = getTitle(item)

        binding.recyclerview.adapter = EndViewHorizontalListAdapter(
            list = getList(item),
            getHomeContents = ::getHomeContents,
            getItemDescription = ::getItemDescription,
            getConcatEventModel = ::getConcatEventModel,
            itemClickHandler = itemClickHandler
        )
        // Removing before adding keeps a recycled holder from stacking the same decoration twice,
        // which would double the spacing between cards.
        binding.recyclerview.removeItemDecoration(marginDecoration)
        binding.recyclerview.addItemDecoration(marginDecoration)

        // An empty list counts as single here, so it gets only the margin as its protruding width.
        val hasSingleItem = getList(item).size <= 1

        binding.recyclerview.layoutManager = ProtrudingLinearLayoutManager(
            binding.root.context, RecyclerView.HORIZONTAL, false
        ).apply {
            // With several items the next one protrudes into view; a single item only keeps the margin
            setProtrudingWidth(
                with(binding.root.context.resources) {
                    // Several items add the protrude width to the margin. With a margin of 8 px
                    // and a protrude width of 24 px, that gives 32 px; a single item gets just 8
                    // px.
                    if (hasSingleItem.not()) {
                        getDimensionPixelSize(R.dimen.end_view_horizontal_list_margin_between) +
                                getDimensionPixelSize(R.dimen.end_view_horizontal_item_protrude_width)
                    } else {
                        getDimensionPixelSize(R.dimen.end_view_horizontal_list_margin_between)
                    }
                }
            )
        }

        // The snapper must be pointed at the manager just created, because the previous one was
        // replaced above; this cast relies on that manager being a LinearLayoutManager.
        snapper.setLayout(binding.recyclerview.layoutManager as LinearLayoutManager)
        snapper.attachToRecyclerView(binding.recyclerview)
    }
}
