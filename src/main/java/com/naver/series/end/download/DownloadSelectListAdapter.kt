/*
 * Pages volume results into selectable rows for the download screen, diffing them with
 * ContentsDiffCallback. Each bound row gets its item and checked state, and the receiver may
 * override its checkbox with the select mode. Pressing a row's drag zone starts drag selection.
 * The adapter keeps the RecyclerView it is attached to, so a touch can report the row's current
 * adapter position to the touch listener.
 */
package com.naver.series.end.download

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ui.CollapsingDragSelectTouchListener
import com.naver.series.databinding.DownloadSelectListItemBinding
import com.naver.series.end.download.viewmodel.DownloadSelectViewModel
import com.naver.series.end.model.v2.VolumeModelResult
import timber.log.Timber

class DownloadSelectListAdapter(private val viewModel: DownloadSelectViewModel?,
                                private val receiver: ItemCheckReceiver,
                                private val touchListener: CollapsingDragSelectTouchListener,
                                private val lifecycleOwner: LifecycleOwner)
    : PagedListAdapter<VolumeModelResult, DownloadSelectViewHolder>(ContentsDiffCallback()) {

    private var recyclerView: RecyclerView? = null

    /**
     * Uses the volume number as the item id; a null item at that position, such as an unloaded
     * placeholder, gives 0.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.volume?.volumeNo ?: 0L
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for the drag zone handler; it stays null until the adapter is attached.
        this.recyclerView =  recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadSelectViewHolder {
        Timber.tag("DOWNLOAD_SELECT").d("onCreateViewHolder")
        val binding = DataBindingUtil.inflate<DownloadSelectListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.download_select_list_item, parent, false)

        return DownloadSelectViewHolder(binding, viewModel, lifecycleOwner)
    }

    override fun onBindViewHolder(holder: DownloadSelectViewHolder, position: Int) {
        Timber.tag("DOWNLOAD_SELECT").d("onBindViewHolder position=$position")

        holder.binding.apply {
            getItem(position)?.also {
                setItem(it)
                setSelected(it.isChecked())
            } ?: run { setItem(null); setSelected(false) }
            // For positions the receiver holds, the checkbox follows the current select mode
            // instead of the item's own checked state.
            if (receiver.contains(position)) {
                checkboxSelect.isChecked = receiver.getSelectMode()
            }
            dragZone.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    recyclerView?.also {
                        // Looks up the position at touch time rather than using the bound
                        // position, which can go stale once rows move.
                        touchListener.setIsActive(true, it.getChildAdapterPosition(root))
                    }
                }
                // Returning false leaves the touch unconsumed, so it still reaches other handlers.
                false
            }
        }
    }
}
