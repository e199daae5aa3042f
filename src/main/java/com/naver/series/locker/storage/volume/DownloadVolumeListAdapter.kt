/*
 * Displays downloaded volumes as a paged RecyclerView list, with edit mode, checkbox state and
 * item clicks. Each submitted page reports its size to the shared CheckStateManager as the total
 * count. Each bind reads the current editMode flag and the manager's checked state for that item.
 * In edit mode a tap toggles the item's checked state and rebinds the row. Otherwise the tap is
 * passed to onClickItem.
 */
package com.naver.series.locker.storage.volume

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.data.model.database.download.DownloadWithVolumeMetaEntity
import com.naver.series.databinding.LockerStorageDownloadVolumeBinding
import com.naver.series.feature.locker.CheckStateManager
import timber.log.Timber

internal class DownloadVolumeListAdapter(
    private val checkStateManager: CheckStateManager<DownloadWithVolumeMetaEntity, Int>,
    private val diffCallback: DiffCallback,
    private val onClickItem: (download: DownloadWithVolumeMetaEntity) -> Unit
) : PagedListAdapter<DownloadWithVolumeMetaEntity, DownloadVolumeViewHolder>(diffCallback) {
    /**
     * Adapter-wide flag read on every bind; setEditMode is the only writer and rebinds all rows
     * after changing it.
     */
    private var editMode = false

    override fun submitList(pagedList: PagedList<DownloadWithVolumeMetaEntity>?) {
        super.submitList(pagedList)
        // A null list reports a total of 0, so the manager's count tracks the list currently
        // shown.
        checkStateManager.setTotalCount(pagedList?.size ?: 0)

    }

    override fun getItemId(position: Int): Long {
        // Uses the volume number as a stable id, for example volumeNo 12 gives 12L; null
        // placeholder items all map to 0L.
        return getItem(position)?.volume?.volumeNo?.toLong() ?: 0L
    }

    override fun onBindViewHolder(holder: DownloadVolumeViewHolder, position: Int) {
        Timber.d("onBindViewHolder")
        holder.binding.run {
            getItem(position)?.let { download ->
                volume = download
                // The binding's selected variable receives the adapter's edit flag, and the click
                // handler below branches on that value.
                selected = this@DownloadVolumeListAdapter.editMode
                editMode = checkStateManager.isChecked(download)
                root.setOnClickListener {
                    // Reads the binding at click time rather than capturing the flag, so a later
                    // setEditMode rebind changes what the same listener does.
                    if (holder.binding.selected == true) {
                        checkStateManager.toggle(download)
                        // Records this volume number in the diff callback's invalidItems map
                        // alongside the toggle.
                        diffCallback.invalidItems[download.volume.volumeNo] = true
                        // The position is looked up again at click time because the row may have
                        // moved since it was bound; NO_POSITION means it is being removed, so no
                        // refresh is requested.
                        val currentPosition = holder.adapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            notifyItemChanged(currentPosition)
                        }
                    } else {
                        onClickItem(download)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadVolumeViewHolder {
        return DownloadVolumeViewHolder(LockerStorageDownloadVolumeBinding.inflate(LayoutInflater.from(parent.context),parent,false) )
    }

    fun setEditMode(editMode: Boolean) {
        Timber.d("onChange editMode ${this.editMode}")
        this.editMode = editMode
        // Rebinds every row so each one picks up the new flag.
        notifyDataSetChanged()
    }
}
