/*
 * Shows a titled, horizontally scrolling list of contents inside a view holder. Subclasses decide
 * how a bound item maps to a subtitle, an optional title prefix, a list of entries, and each
 * entry's contents and description. The constructor sets up the list's spacing, layout manager,
 * snapping and adapter once. bindItem then fills the header, hands the entries to the adapter, and
 * sizes the protrusion from the entry count.
 */
package com.naver.series.feature.viewer.common.end.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.HorizontalSnapper
import com.naver.series.core.ui.recyclerview.decoration.ItemMarginDecoration
import com.naver.series.core.ui.recyclerview.viewholder.DataBindingViewHolder
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.android.ui.removeItemAnimator
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.databinding.EndViewHorizontalContentsListBinding
import com.naver.series.feature.viewer.common.end.layoutmanager.ProtrudingLinearLayoutManager

abstract class EndViewHorizontalListVH<T, K>(
    binding: EndViewHorizontalContentsListBinding,
    agreeAdultAppointed: Boolean,
    onClickItem: (Any) -> Unit,
    onImpressionItem: (Any) -> Unit
) : DataBindingViewHolder<EndViewHorizontalContentsListBinding>(binding) {

    private val snapper = HorizontalSnapper()
    private val adapter: EndViewHorizontalListAdapter<Any?>

    init {
        // Item animations are removed so replacing the list in bindItem does not animate.
        binding.recyclerview.removeItemAnimator()
        binding.root.context.run {
            binding.recyclerview.addItemDecoration(
                ItemMarginDecoration(
                    this, R.dimen.end_view_horizontal_list_margin_between
                )
            )

            binding.recyclerview.layoutManager =
                ProtrudingLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

            // The cast relies on the ProtrudingLinearLayoutManager assigned just above, so the
            // layout manager must be set before the snapper is initialised.
            snapper.initHorizontalHelper(binding.recyclerview.layoutManager as LinearLayoutManager)
            snapper.attachToRecyclerView(binding.recyclerview)
        }

        // The subclass's getHomeContents and getItemDescription are passed as callbacks, so the
        // adapter can resolve each entry's contents and description itself.
        adapter = EndViewHorizontalListAdapter(agreeAdultAppointed, this::getHomeContents, this::getItemDescription, onClickItem, onImpressionItem)
        binding.recyclerview.adapter = adapter

    }

    abstract fun getSubtitle(item : Any?): String
    open fun getTitle(item : Any?): String? = null  // optional값이라 기본적으로 null을 리턴한다.
    abstract fun getItems(item : Any?): List<*>
    abstract fun getHomeContents(item: Any?): Contents
    abstract fun getItemDescription(item: Any?): String

    fun bindItem(item: Any?) {
        // A null or empty title prefix hides the view entirely, so it takes no space.
        getTitle(item).let {
            binding.titlePrefix.apply {
                text = it
                visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        binding.title.text = getSubtitle(item)
        adapter.items = getItems(item).toList()

        val itemCount = getItems(item).size

        val layoutManager = binding.recyclerview.layoutManager
        (layoutManager as ProtrudingLinearLayoutManager).setProtrusion(
            when {
                // With several entries the protrusion adds the peek width to the gap (for example
                // an 8px gap and 24px peek give 32px). With one entry or none, only the gap is
                // used.
                itemCount > 1 -> {
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.end_view_horizontal_list_margin_between) +
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.end_view_horizontal_item_protrude_width)
                }
                else -> binding.root.context.resources.getDimensionPixelSize(R.dimen.end_view_horizontal_list_margin_between)
            }
        )
    }
}
