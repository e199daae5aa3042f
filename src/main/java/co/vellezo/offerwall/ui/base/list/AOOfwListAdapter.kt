/*
 * Feeds a RecyclerView with one header row, then one row per ad, then footerCount footer rows, or
 * only the header when there are no ads. Callers push data through updateContent, which sets the
 * ads, tags, selected tag and sort and then rebinds every row. The view type comes from the row
 * position and the ad's multi-reward flag. onCreateViewHolder inflates a layout for each type and
 * wires in the constructor callbacks, and onBindViewHolder maps each row back to its ad. Item
 * clicks are resolved from the holder's position at the moment of the click.
 */
package co.vellezo.offerwall.ui.base.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag

/**
 * Every callback is optional; when one is null, the matching click or selection does nothing.
 */
open class AOOfwListAdapter(
    private val onTagSelectedListener: ((tag: String) -> Unit)? = null,
    private val onSortChangeListener: ((sortType: Ad.SortType) -> Unit)? = null,
    private val onMultiRewardClickListener: ((pubAd: AOGPubAd) -> Unit)? = null,
    private val onItemClickListener: ((ad: Ad) -> Unit)? = null,
    private val onFooterClickListener: (() -> Unit)? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Number of rows before the first ad; subtracting it from a row position gives the ad index.
     * Only this class can change it.
     */
    var headerCount = 1
        private set
    /**
     * Open so a subclass can add footer rows after the ads; with the default 0, no footer row
     * exists.
     */
    open val footerCount: Int = 0

    open var adList: List<Ad>? = null

    open var tagList: List<Tag>? = null

    /**
     * Starting tag and sort handed to the header until updateContent replaces them.
     */
    open var selectedTag: String = "all"
    open var sortType: Ad.SortType = Ad.SortType.RECOMMAND
    open var tagListOpen = false
    open var tagScrollEnabled = false

    override fun getItemCount(): Int {
        // 광고가 없는경우, 아예 header 만 있는 경우로 추정 (empty)
        val adCount = adList?.size ?: 0
        // Header and footers count only when at least one ad exists; 3 ads with one footer give 3
        // + 1 + 1 = 5 rows, and no ads give 1.
        return if (adCount > 0) {
            adCount + headerCount + footerCount
        } else {
            headerCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Looked up before the range checks; for header or footer rows the index falls outside the
        // list, so getOrNull yields null instead of throwing.
        val ad = getAd(position)
        return when {
            position < headerCount -> {
                ALL_HEADER_TYPE
            }
            // With 3 ads and footerCount 1, itemCount is 5 and only position 4 matches; with
            // footerCount 0, no position reaches this branch.
            position >= itemCount - footerCount -> {
                FOOTER_TYPE
            }
            ad?.isMultiReward == true -> {
                MULTI_REWARD_TYPE
            }
            else -> {
                AD_ITEM_TYPE
            }
        }
    }

    fun getAd(position: Int): Ad? {
        // Position 0 maps to index -1, and positions past the ads map beyond the end; both return
        // null.
        return adList?.getOrNull(position - headerCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class, not view type, and each branch returns, so a holder is
        // bound at most once.
        if (holder is AOHeaderViewHolder) {
            holder.bind(tagList, selectedTag, sortType)
            return
        }

        if (holder is AOFooterViewHolder) {
            holder.bind()
            return
        }

        if (holder is AoMultiRewardHolder) {
            // Subtracting 1 accounts for the single header row; a missing ad or pubAd leaves the
            // holder showing its earlier content.
            val pubAd = adList?.getOrNull(position - 1)?.pubAd
            if (pubAd != null) {
                holder.bind(pubAd)
            }
            return
        }

        if (holder is AOItemViewHolder) {
            val ad = adList?.getOrNull(position - 1)
            if (ad != null) {
                holder.bind(ad)
            }
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ALL_HEADER_TYPE -> {
                val view = inflater.inflate(R.layout.vellezo_ofw_listview_header, parent, false)
                AOHeaderViewHolder(view, onTagSelectedListener, onSortChangeListener)
            }
            FOOTER_TYPE -> {
                val view = inflater.inflate(R.layout.offerwall_listview_footer, parent, false)
                val holder = AOFooterViewHolder(view)
                // Attached once at creation because a footer click carries no row data.
                holder.itemView.setOnClickListener {
                    onFooterClickListener?.invoke()
                }
                holder
            }
            MULTI_REWARD_TYPE -> {
                val view = inflater.inflate(R.layout.vellezo_multireward_item, parent, false)
                AoMultiRewardHolder(view) { pubAd ->
                    onMultiRewardClickListener?.invoke(pubAd)
                }
            }
            else -> {
                val view = inflater.inflate(R.layout.offerwall_list_item, parent, false)
                val holder = AOItemViewHolder(view)
                holder.itemView.setOnClickListener {
                    // Read at click time rather than at creation because the holder is reused for
                    // other rows; NO_POSITION means the row is being removed or not yet laid out,
                    // so the click is ignored.
                    val adapterPosition = holder.adapterPosition
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        val ad = getAd(adapterPosition)
                        if (ad != null) {
                            onItemClickListener?.invoke(ad)
                        }
                    }
                }
                holder
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is AOItemViewHolder) {
            // Clears the item holder's state before it shows another ad.
            holder.reset()
        }
        super.onViewRecycled(holder)
    }

    fun updateContent(adList: List<Ad>?,
                      tagList: List<Tag>?,
                      selectedTag: String,
                      selectedSort: Ad.SortType,
                      tagListIsOpen: Boolean,
                      shouldEnableTagScroll: Boolean) {

        // All fields are set before a single notifyDataSetChanged, so the list redraws once from a
        // consistent state.
        this.apply {
            this.adList = adList
            this.tagList = tagList

            this.selectedTag = selectedTag
            this.sortType = selectedSort
            this.tagListOpen = tagListIsOpen
            this.tagScrollEnabled = shouldEnableTagScroll
        }.notifyDataSetChanged()
    }

    companion object {
        /**
         * Ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        const val ALL_HEADER_TYPE = 0
        const val FOOTER_TYPE = 1
        const val AD_ITEM_TYPE = 2
        const val MULTI_REWARD_TYPE = 3
    }
}
