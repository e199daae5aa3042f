/*
 * Shows paged Contents items as small portrait-thumbnail rows through data binding, with footer
 * data (the footer view model and its URLs) handed to HomePagedListAdapter. Content rows and the
 * footer get view types 1 and 2 through the two type hooks. Settings shared by every row are bound
 * once when a holder is created, and only per-item data is bound on each bind.
 */
package com.naver.series.home.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.databinding.ContentsItemCommonPortraitSmallThumbBinding
import com.naver.series.footer.FooterViewModel
import com.naver.series.home.model.Contents
import com.naver.series.home.model.ContentsDiffCallback

class BasicContentsAdapter(
    activity: FragmentActivity,
    val footerViewModel: FooterViewModel,
    private val displayTimeDealRemainDate: Boolean = false,
    private val ndsEventAction: ((Contents) -> NdsEventModel)? = null
) : HomePagedListAdapter<Contents, BasicContentsAdapter.ContentsItemViewHolder>(activity, ContentsDiffCallback(), footerViewModel, footerViewModel.footerUrls) {

    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_FOOTER = 2
    }

    /**
     * A single handler instance is shared by every row and attached once per holder at creation.
     */
    private val itemClickHandler = ItemClickHandler()

    override fun getContentItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun getFooterItemViewType(): Int {
        return VIEW_TYPE_FOOTER
    }

    override fun bindContentViewHolder(holder: ContentsItemViewHolder, position: Int) {
        val binding = holder.binding
        val home = getItem(position)

        binding.contents = home
        // When getItem gives null, contents is set to null but ndsAppEvent keeps whatever a
        // recycled row had before. With no ndsEventAction, ndsAppEvent becomes null.
        if (home != null) binding.ndsAppEvent = ndsEventAction?.invoke(home)
    }

    override fun createContentViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ContentsItemViewHolder {
        return ContentsItemViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.contents_item_common_portrait_small_thumb,
                parent,
                false
            )
        ).apply {
            // The handler and time-deal flag are the same for every row, so setting them here
            // saves rebinding them on each bind.
            binding.itemClickHandler = itemClickHandler
            binding.displayTimeDealRemainDate = this@BasicContentsAdapter.displayTimeDealRemainDate
        }
    }

    class ContentsItemViewHolder(val binding: ContentsItemCommonPortraitSmallThumbBinding) : RecyclerView.ViewHolder(binding.root)
}
