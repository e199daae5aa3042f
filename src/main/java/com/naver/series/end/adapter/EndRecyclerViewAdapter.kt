/*
 * Feeds paged volume sections into a RecyclerView and hands each row to a plain volume,
 * volume-with-event, empty or placeholder holder. getItemType returns a layout id, and
 * createItemViewHolder maps that id to a holder class. onBindViewHolder then passes the section to
 * that holder along with state the adapter shares across all rows: the two free-ticket flags and
 * the latest-read volume number. Changing latestReadVolumeNo redraws only the rows for the old and
 * new volume numbers. The ticket flags are read only at bind time, so a new value appears only on
 * rows bound after the change.
 */
package com.naver.series.end.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.databinding.EndContentsEmptyItemBinding
import com.naver.series.databinding.EndContentsItemVolumeBinding
import com.naver.series.databinding.EndContentsItemVolumePlaceHolderBinding
import com.naver.series.databinding.EndContentsItemVolumeWithEventBinding
import com.naver.series.end.EndDownloadViewModel
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.presenter.VolumeItemPresenter
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.paging.BasePagingAdapter
import com.naver.series.paging.PagingItem
import com.naver.series.paging.PagingItemDiffCallback
import com.naver.series.paging.getItemData

/**
 * Two rows count as the same item when their volumeNo matches, so an updated section for volume 5
 * is diffed as a content change of that row rather than a remove plus insert. Contents are
 * compared with ==.
 */
class EndRecyclerViewAdapter constructor(
    val presenter: VolumeItemPresenter,
    private val downloadViewModel: EndDownloadViewModel,
    private val itemClickHandler: ItemClickHandler
) : BasePagingAdapter<EndVolumeSection, RecyclerView.ViewHolder>(
    PagingItemDiffCallback(
        areItemsTheSameCallback = { oldItem, newItem ->
            oldItem.volumeNo == newItem.volumeNo
        },
        areContentsTheSameCallback = { oldItem, newItem ->
            oldItem == newItem
        }
    )
){

    // No row is notified when these flags change; they take effect on the next bind of each row.
    var hasDailyFreeTicket: Boolean = false
    var hasHourlyFreeTicket: Boolean = false
    // Number of the volume to mark as most recently read, or null to mark none.
    var latestReadVolumeNo: Int? = null
        set(value) {
            // An unchanged value returns early, so no rows are refreshed needlessly.
            if (field == value) return

            // Both rows are refreshed: a change from 3 to 7 rebinds volume 3 to clear its mark and
            // volume 7 to set it, and a null on either side is skipped.
            val beforeLatestReadVolumeNo = field
            field = value
            beforeLatestReadVolumeNo?.let(::notifyVolumeItemChanged)
            value?.let(::notifyVolumeItemChanged)
        }

    // Rebinds the first row in currentList whose data has this volumeNo. A row without data yields
    // null and never matches, and if no row matches, indexOfFirst gives -1 and nothing is
    // notified.
    private fun notifyVolumeItemChanged(volumeNo: Int) {
        currentList
            .indexOfFirst { it.getItemData()?.volumeNo == volumeNo }
            .takeIf { it > -1 }
            ?.let(::notifyItemChanged)
    }

    // Only the empty and event layouts are matched explicitly; any other view type, including the
    // plain volume layout, gets an EndVolumeViewHolder, and only the event holder receives
    // itemClickHandler.
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.end_contents_empty_item -> {
                EndContentsEmptyItemViewHolder(
                    EndContentsEmptyItemBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
            }
            R.layout.end_contents_item_volume_with_event -> {
                EndVolumeWithEventViewHolder(
                    EndContentsItemVolumeWithEventBinding.inflate(
                        layoutInflater, parent, false
                    ),
                    itemClickHandler,
                    presenter,
                    downloadViewModel
                )
            }
            else -> {
                EndVolumeViewHolder(
                    EndContentsItemVolumeBinding.inflate(
                        layoutInflater, parent, false
                    ),
                    presenter,
                    downloadViewModel
                )
            }
        }
    }

    // This holder has no bind step, and onBindViewHolder leaves PlaceHolder rows untouched.
    override fun createPlaceHolderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = EndContentsItemVolumePlaceHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EndVolumePlaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PagingItem.Item -> {
                // Each section's volumeNo is compared with this value to decide which single row
                // is marked as recently read.
                val latestReadVolumeNs = latestReadVolumeNo
                // A holder of the wrong type is skipped by the safe cast instead of throwing, and
                // empty sections reach the else branch because their holder needs no binding.
                when (item.data) {
                    is EndVolumeSection.EndVolumeWithEvent -> {
                        (holder as? EndVolumeWithEventViewHolder)?.bind(item.data, item.data.volumeNo == latestReadVolumeNs, hasDailyFreeTicket, hasHourlyFreeTicket)
                    }
                    is EndVolumeSection.EndVolume -> {
                        (holder as? EndVolumeViewHolder)?.bind(item.data, (item.data as? EndVolumeSection.EndVolume)?.volumeNo == latestReadVolumeNs, hasDailyFreeTicket, hasHourlyFreeTicket)
                    }
                    else -> {
                        //no-op
                    }
                }
            }
            is PagingItem.PlaceHolder -> {
                // Place holder 인 경우 bind 가 불필요하다.
            }
        }
    }

    // The view type is the layout id, which createItemViewHolder switches on, so both when
    // blocks must stay in step.
    override fun getItemType(item: Any?): Int {
        // The cast throws for anything that is not an EndVolumeSection, and this when has no else,
        // so every subtype must have a branch here.
        return when (item as EndVolumeSection) {
            is EndVolumeSection.EndVolume -> {
                R.layout.end_contents_item_volume
            }
            is EndVolumeSection.EndEmptyVolume -> {
                R.layout.end_contents_empty_item
            }
            is EndVolumeSection.EndVolumeWithEvent -> {
                R.layout.end_contents_item_volume_with_event
            }
        }
    }
}
