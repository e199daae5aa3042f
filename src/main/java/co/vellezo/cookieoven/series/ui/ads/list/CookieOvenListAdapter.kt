/*
 * Builds and binds the rows of an ad list: a header with tag and sort controls, ads shown as
 * multi-reward or regular items, and a footer. The constructor callbacks go to the base adapter
 * and to the view holders created in onCreateViewHolder, so user actions leave the list through
 * them. Binding reads list state held by the base class: the ad list, tags, selected tag, sort
 * type, toggle state and the tag-scroll flag.
 */
package co.vellezo.cookieoven.series.ui.ads.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.R
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.ui.base.list.AOOfwListAdapter
import kotlinx.coroutines.CoroutineScope

internal class CookieOvenListAdapter(
    private val onTagSelectedListener: ((String) -> Unit)?,
    private val onSortChangeListener: ((Ad.SortType) -> Unit)?,
    private val onMultiRewardClick: ((AOGPubAd) -> Unit)?,
    private val onItemClick: ((Ad) -> Unit)?,
    private val onFooterClick: (() -> Unit)?,
    private val onToggleCheckedListener: ((Boolean) -> Unit)?,
    private val onTagScrollApplied: (() -> Unit)?,
    private val listLifecycleScope: CoroutineScope
) : AOOfwListAdapter(
    onTagSelectedListener,
    onSortChangeListener,
    onMultiRewardClick,
    onItemClick,
    onFooterClick
) {
    /**
     * Number of footer rows reported through footerCount. It starts at one.
     */
    private var defaultItemCount = 1

    override val footerCount: Int get() = defaultItemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CookieOvenHeaderViewHolder -> {
                holder.bind(tagList, selectedTag, sortType, tagListOpen, tagScrollEnabled)
                // Cleared right after the header is bound, so a requested tag scroll reaches the
                // header only once. Later rebinds pass false until the flag is set again.
                tagScrollEnabled = false
            }
            is CookieOvenFooterViewHolder -> holder.bindClickListener()
            // The first row is the header, so ads are offset by one
            is CookieOvenMultiRewardViewHolder -> adList?.getOrNull(position - 1)?.let { holder.bind2(it) }
            is CookieOvenItemViewHolder -> adList?.getOrNull(position - 1)?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // View types: 0 header, 1 footer, 3 multi-reward item, anything else a regular item
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.series_ofw_list_header, parent, false)
                // The header holder gets the tag, sort, toggle and tag-scroll callbacks. The
                // selection and toggle state it shows come from bind, not from the constructor.
                CookieOvenHeaderViewHolder(
                    view,
                    onTagSelectedListener,
                    onSortChangeListener,
                    onToggleCheckedListener,
                    onTagScrollApplied
                )
            }
            1 -> {
                val view = inflater.inflate(R.layout.cookie_oven_series_view_list_footer, parent, false)
                CookieOvenFooterViewHolder(view, onFooterClick)
            }
            3 -> {
                val view = inflater.inflate(R.layout.cookie_oven_series_view_list_multi_reward_item, parent, false)
                CookieOvenMultiRewardViewHolder(view).also { viewHolder ->
                    viewHolder.itemView.setOnClickListener {
                        // A click that lands while the row has no adapter position is ignored
                        // instead of being used to look up an ad.
                        if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                            // Only an ad that carries a pubAd reaches onMultiRewardClick. A null
                            // ad or a null pubAd ends the click without any action.
                            getAd(viewHolder.adapterPosition)?.pubAd?.let { onMultiRewardClick?.invoke(it) }
                        }
                    }
                }
            }
            else -> {
                val view = inflater.inflate(R.layout.cookie_oven_series_view_list_item, parent, false)
                // The item holder receives the list's coroutine scope. onViewRecycled calls unbind
                // when the holder is reused.
                CookieOvenItemViewHolder(view, listLifecycleScope).also { viewHolder ->
                    viewHolder.itemView.setOnClickListener {
                        // Only a non-null ad returned by getAd for the clicked position triggers
                        // onItemClick.
                        getAd(viewHolder.adapterPosition)?.let { onItemClick?.invoke(it) }
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Item holders are unbound before the base class handles recycling. Other holder types get
        // no extra cleanup here.
        when (holder) {
            is CookieOvenItemViewHolder -> holder.unbind()
        }
        super.onViewRecycled(holder)
    }
}
