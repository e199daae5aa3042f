/*
 * Shows a horizontal row of items of any type K, turning each into Contents and a description
 * through the supplied functions before binding it. When the list holds exactly one item it uses a
 * wide layout; otherwise every item uses the regular layout. Clicks resolve the item to Contents
 * and pass it to onClickItem. Regular items also report impressions by resolving the adapter
 * position to the item's integration log list. Replacing the items rebinds every row, which also
 * re-evaluates the layout choice.
 */
package com.naver.series.feature.viewer.common.end.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.common.ui.badge.selectBadgeResId
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.core.ui.recyclerview.viewholder.DataBindingViewHolder
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.agerestriction.isAppointedRestriction
import com.naver.series.domain.model.contents.agerestriction.isSelfRestriction
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.databinding.ContentsItemEndViewHorizontalBinding
import com.naver.series.feature.viewer.common.databinding.ContentsItemEndViewHorizontalWideBinding

internal class EndViewHorizontalListAdapter<K>(
    private val agreeAdultAppointed: Boolean,
    private val getHomeContents: (K) -> Contents,
    private val getItemDescription: (K) -> String,
    private val onClickItem: (Contents) -> Unit,
    private val onImpressionItem: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a list equal to the current one is ignored. Any other list rebinds every row,
     * which is needed because the view type of all rows depends on the total count.
     */
    var items: List<K> = emptyList()
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    private fun getItem(position: Int): K = items[position]

    override fun getItemCount() = items.size

    // A single item is shown with the wide layout.
    override fun getItemViewType(position: Int): Int {
        // With 1 item the single row is wide; with 3 items all three use the regular layout.
        return if (itemCount == 1) R.layout.contents_item_end_view_horizontal_wide
        else R.layout.contents_item_end_view_horizontal
    }

    /**
     * Only the regular holder receives position-based click and impression callbacks; the wide
     * holder gets just the adult-agreement flag.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.contents_item_end_view_horizontal_wide ->
                EndViewHorizontalWideItemVH(
                    binding = ContentsItemEndViewHorizontalWideBinding.inflate(
                        /* inflater = */ LayoutInflater.from(parent.context),
                        /* parent = */ parent,
                        /* attachToParent = */ false
                    ),
                    agreeAdultAppointed = agreeAdultAppointed
                )

            else ->
                EndViewHorizontalItemVH(
                    binding = ContentsItemEndViewHorizontalBinding.inflate(
                        /* inflater = */ LayoutInflater.from(parent.context),
                        /* parent = */ parent,
                        /* attachToParent = */ false
                    ),
                    agreeAdultAppointed = agreeAdultAppointed,
                    onClickItem = { dispatchItemClick(it) },
                    onImpressionItem = { dispatchItemImpression(it) }
                )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is turned into Contents and a description at bind time, so both functions run
        // again on every rebind.
        val genres = getItem(position)
        when (holder) {
            is EndViewHorizontalItemVH ->
                holder.apply {
                    bind(
                        contents = getHomeContents(genres),
                        description = getItemDescription(genres)
                    )
                    // This listener replaces the one the holder set in its init, so a click on a
                    // bound regular row calls handleItemClick with the captured item rather than
                    // resolving the position.
                    binding.root.setOnClickListener {
                        handleItemClick(genres)
                    }
                }
            is EndViewHorizontalWideItemVH ->
                holder.apply {
                    bind(
                        contents = getHomeContents(genres),
                        description = getItemDescription(genres)
                    )
                    // The wide holder sets no listener itself, so this is its only click handling.
                    binding.root.setOnClickListener {
                        handleWideItemClick(genres)
                    }
                }
        }
    }

    /**
     * Resolves a holder position back to the current item. A position beyond the list, such as 5
     * with 3 items, yields nothing and the click is dropped.
     */
    private fun dispatchItemClick(position: Int) {
        val genres = items.getOrNull(position) ?: return
        val contents = getHomeContents(genres) ?: return
        onClickItem(contents)
    }

    /**
     * Passes an empty list when the contents carry no integration logs, so the callback always
     * receives a list.
     */
    private fun dispatchItemImpression(position: Int) {
        val genres = items.getOrNull(position) ?: return
        val contents = getHomeContents(genres) ?: return
        onImpressionItem(contents.integrationLogList.orEmpty())
    }

    /**
     * Both click helpers forward the Contents of the item captured at bind time.
     */
    private fun handleItemClick(item: K) {
        onClickItem(getHomeContents(item))
    }

    private fun handleWideItemClick(item: K) {
        onClickItem(getHomeContents(item))
    }

    /**
     * Sets up position-based click and impression reporting once per holder, then binds each
     * item's thumbnail, title badges and description.
     */
    class EndViewHorizontalItemVH(
        binding: ContentsItemEndViewHorizontalBinding,
        private val agreeAdultAppointed: Boolean,
        onClickItem: (position: Int) -> Unit,
        onImpressionItem: (position: Int) -> Unit
    ) : DataBindingViewHolder<ContentsItemEndViewHorizontalBinding>(binding) {

        init {
            binding.root.setOnClickListener {
                // The position is read when the event fires, so a recycled holder reports the item
                // it currently shows; with no position the callback is skipped.
                getBindingAdapterPositionOrNull()?.let(onClickItem)
            }
            // Only this holder tracks impressions; the wide holder has no tracker, so a single
            // wide item reports none.
            ImpressionTracker(
                view = binding.root,
                onImpression = {
                    getBindingAdapterPositionOrNull()?.let(onImpressionItem)
                }
            )
        }

        fun bind(
            contents: Contents,
            description: String
        ) {
            // Both restriction flags feed the title badge choice, and the appointed flag also goes
            // to the thumbnail together with the agreement flag.
            val hasAppointedAdultRestriction = contents.ageRestriction.isAppointedRestriction
            val hasSelfAdultRestriction = contents.ageRestriction.isSelfRestriction

            binding.thumbnail.setThumbnail(
                thumbnailUrl = contents.thumbnail,
                defaultThumbnailType = ThumbnailType.MEDIUM,
                isAppointedRestrictionContents = hasAppointedAdultRestriction,
                agreeAdultAppointed = agreeAdultAppointed,
                placeholderDrawableId = R.drawable.placeholder_thumbnail_viewer
            )

            // The title gets a badge chosen from both restriction flags and one derived from the
            // contents' state badge; the two null arguments pass no value for those positions.
            binding.textviewTitle.setBadgeResources(
                contents.title,
                null,
                null,
                selectBadgeResId(hasAppointedAdultRestriction, hasSelfAdultRestriction),
                StateBadgeResource.fromBadge(contents.stateBadge).badgeResId
            )
            binding.type.text = description
        }
    }

    /**
     * Binds the same fields as the regular holder but has no click or impression setup of its own;
     * its click comes from onBindViewHolder.
     */
    class EndViewHorizontalWideItemVH(
        binding: ContentsItemEndViewHorizontalWideBinding,
        private val agreeAdultAppointed: Boolean
    ) : DataBindingViewHolder<ContentsItemEndViewHorizontalWideBinding>(binding) {

        fun bind(
            contents: Contents,
            description: String
        ) {
            val hasAppointedAdultRestriction = contents.ageRestriction.isAppointedRestriction
            val hasSelfAdultRestriction = contents.ageRestriction.isSelfRestriction

            binding.thumbnail.setThumbnail(
                thumbnailUrl = contents.thumbnail,
                defaultThumbnailType = ThumbnailType.MEDIUM,
                isAppointedRestrictionContents = hasAppointedAdultRestriction,
                agreeAdultAppointed = agreeAdultAppointed,
                placeholderDrawableId = R.drawable.placeholder_thumbnail_viewer
            )

            binding.textviewTitle.setBadgeResources(
                contents.title,
                null,
                null,
                selectBadgeResId(hasAppointedAdultRestriction, hasSelfAdultRestriction),
                StateBadgeResource.fromBadge(contents.stateBadge).badgeResId
            )
            binding.type.text = description
        }
    }
}
