/*
 * Binds each ContentsCollectionItem into a contents-collection row and reports taps to the caller
 * as the item's content number and age restriction. As a ListAdapter, it hands each submitted list
 * to CollectionItemDiffCallback to work out which rows changed. onCreateViewHolder inflates a
 * plain binding, and onBindViewHolder fills the thumbnail, the two info lines, the property badges
 * and the title badges, and sets the click listener. The view type is fixed by the constructor, so
 * the owner decides the type that every row reports, as TopFixCollectionAdapter does with
 * VIEW_TYPE_TOP_FIX_COLLECTION.
 */
package com.naver.series.home.collection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.R
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.common.ui.badge.setBadgeDrawables
import com.naver.series.common.databinding.setThumbnailBadgeList
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.databinding.ContentsCollectionItemBinding
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType
import com.naver.series.domain.model.freeserial.ContentsCollectionItem
import com.naver.series.extension.dp

class CollectionListAdapter(
    private val onClick: (Int, AgeRestrictionType) -> Unit,
    private val itemViewType: Int
) : ListAdapter<ContentsCollectionItem, DataBindingViewHolder<ContentsCollectionItemBinding>>(
    CollectionItemDiffCallback()
) {

    /**
     * Forwards only contentsNo and ageRestrictionType to the constructor's onClick callback.
     */
    private fun onItemClick(item: ContentsCollectionItem, view: View) {
        onClick(item.contentsNo, item.ageRestrictionType)
    }

    /**
     * Returns the constructor's value for every position, so all rows in one instance share a
     * single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ContentsCollectionItemBinding>,
        position: Int
    ) {
        val item = getItem(position)
        val binding = holder.binding
        with(binding) {
            contents = item
            thumbnail.setThumbnail(
                item.thumbnailUrl,
                ThumbnailType.MEDIUM,
                item.isAppointedRestriction,
                false
            )
            textInfo1.text = item.infoTextPrimary
            // A null or empty primary text hides the view, so no blank line is left in the row.
            textInfo1.isVisible = !item.infoTextPrimary.isNullOrEmpty()

            // The star score, when present, is shown with a star icon and merged with the secondary info text
            val infoTextSecondary: CharSequence? = when {
                item.starScoreAverage == null -> {
                    // Clearing the drawable is needed because holders are reused, and an earlier
                    // item's star icon would otherwise stay on an item that has no score.
                    textInfo2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    item.infoTextSecondary
                }
                // Score present but no secondary text: only star_score_contents_item, formatted
                // with the score, is shown beside the star.
                item.infoTextSecondary.isNullOrEmpty() -> {
                    textInfo2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_10, 0, 0, 0)
                    root.context.getString(R.string.star_score_contents_item, item.starScoreAverage)
                }
                else -> {
                    // Both present: score_and_info_text is formatted with the score first and the
                    // secondary text second.
                    textInfo2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_10, 0, 0, 0)
                    root.context.getString(
                        R.string.score_and_info_text,
                        item.starScoreAverage,
                        item.infoTextSecondary
                    )
                }
            }
            textInfo2.text = infoTextSecondary
            // Hidden only when there is no score and the secondary text is null or empty, since
            // any score yields a non-empty string.
            textInfo2.isVisible = !infoTextSecondary.isNullOrEmpty()

            propertyBadge.setThumbnailBadgeList(item.propertyBadgeList)
            title.setBadgeDrawables(
                item.title,
                null,
                1.dp(),
                when {
                    // isAppointedRestriction is checked first, so an item flagged with both
                    // restrictions gets ic_textbadge_19 and not the adults badge.
                    item.isAppointedRestriction -> R.drawable.ic_textbadge_19
                    item.isSelfRestriction -> R.drawable.ic_textbadge_adults
                    else -> null
                }.let {
                    // The drawable is loaded only when a resource id was chosen; otherwise null
                    // passes through and that badge slot stays empty.
                    it?.let {
                        ResourcesCompat.getDrawable(
                            root.resources,
                            it,
                            null
                        )
                    }
                },
                item.stateBadge.let {
                    // Only IN, UP and NEW get a badge; every other state, including null, gives no
                    // drawable.
                    when (it) {
                        StateBadge.IN -> R.drawable.ic_textbadge_in
                        StateBadge.UP -> R.drawable.ic_textbadge_up
                        StateBadge.NEW -> R.drawable.ic_textbadge_new
                        else -> null
                    }
                }.let {
                    it?.let {
                        ResourcesCompat.getDrawable(
                            root.resources,
                            it,
                            null
                        )
                    }
                }
            )
            // The listener is set again on each bind, so a reused row reports the item it
            // currently shows.
            root.setOnClickListener { onItemClick(item, it) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ContentsCollectionItemBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false for attachToParent leaves it to the RecyclerView to add the row itself.
        val binding = ContentsCollectionItemBinding.inflate(inflater, parent, false)
        return DataBindingViewHolder(binding)
    }
}
