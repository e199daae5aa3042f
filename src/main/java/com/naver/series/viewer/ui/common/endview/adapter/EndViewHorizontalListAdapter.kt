/*
 * Shows a fixed list of items of any type K as horizontal cards, using caller-supplied functions
 * to turn each item into its contents, description text and optional event model. The item count
 * picks the card style: exactly one item gets a wide layout, any other count gets the standard
 * one. The layout resource id serves as the view type. onCreateViewHolder maps that id back to the
 * matching holder, and onBindViewHolder passes the mapped values to that holder's bind. Both
 * holder kinds get the same click handler given to the adapter.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.ContentsItemEndViewHorizontalBinding
import com.naver.series.databinding.ContentsItemEndViewHorizontalWideBinding
import com.naver.series.home.common.ConcatEventModel
import com.naver.series.home.common.ItemClickHandler

/**
 * The list is read as given and never changed, so the adapter raises no change notifications;
 * showing different data means building a new adapter.
 */
internal class EndViewHorizontalListAdapter<K>(
    private val list: List<K>,
    private val getHomeContents: (K) -> ContentsVO,
    private val getItemDescription: (K) -> String,
    private val getConcatEventModel: (K) -> ConcatEventModel?,
    private val itemClickHandler: ItemClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun getItem(position: Int) = list[position]

    override fun getItemCount(): Int = list.size

    /**
     * The result depends on the whole list rather than the position, so all rows share one style.
     * For example, a list of 1 yields the wide layout for its only row, while lists of 2 or 5
     * yield the standard layout for every row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemCount == 1) {
            R.layout.contents_item_end_view_horizontal_wide
        } else {
            R.layout.contents_item_end_view_horizontal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the two holder types created below get bound; a holder of any other type would be
        // left unbound.
        getItem(position).let { item ->
            when (holder) {
                is EndViewHorizontalItemVH -> {
                    holder.bind(
                        contents = getHomeContents(item),
                        description = getItemDescription(item),
                        concatEventModel = getConcatEventModel(item)
                    )
                }
                is EndViewHorizontalWideItemVH -> {
                    holder.bind(
                        contents = getHomeContents(item),
                        description = getItemDescription(item),
                        concatEventModel = getConcatEventModel(item)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the wide layout id, including the standard one, falls through
        // to the standard holder.
        return if (viewType == R.layout.contents_item_end_view_horizontal_wide) {
            EndViewHorizontalWideItemVH(
                binding = ContentsItemEndViewHorizontalWideBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                itemClickHandler = itemClickHandler
            )
        } else {
            EndViewHorizontalItemVH(
                binding = ContentsItemEndViewHorizontalBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                itemClickHandler = itemClickHandler
            )
        }
    }

    class EndViewHorizontalItemVH(
        binding: ContentsItemEndViewHorizontalBinding,
        private val itemClickHandler: ItemClickHandler
    ) : DataBindingViewHolder<ContentsItemEndViewHorizontalBinding>(binding) {

        /**
         * Sets the binding's variables for the layout's expressions to read; the click handler is
         * set again on each bind along with the item's values.
         */
        fun bind(
            contents: ContentsVO,
            description: String,
            concatEventModel: ConcatEventModel?
        ) {
            binding.item = contents
            binding.description = description
            binding.itemClickHandler = itemClickHandler
            binding.concatEventModel = concatEventModel
        }
    }

    class EndViewHorizontalWideItemVH(
        binding: ContentsItemEndViewHorizontalWideBinding,
        private val itemClickHandler: ItemClickHandler
    ) : DataBindingViewHolder<ContentsItemEndViewHorizontalWideBinding>(binding) {

        /**
         * Mirrors the standard holder's bind so both layouts receive the same four variables.
         */
        fun bind(
            contents: ContentsVO,
            description: String,
            concatEventModel: ConcatEventModel?
        ) {
            binding.item = contents
            binding.description = description
            binding.itemClickHandler = itemClickHandler
            binding.concatEventModel = concatEventModel
        }
    }
}
