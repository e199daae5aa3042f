package co.vellezo.cookieoven.series.ui.multireward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.cookieoven.series.utils.setOnDebouncedClickListener
import co.vellezo.databinding.CookieOvenSeriesEventItemBinding
import co.vellezo.g.offerwall.model.entity.AOGEvent

/**
 * A ListAdapter of AOGEvent rows whose changes are computed by the diff callback. Each holder's
 * click listener is set once when the holder is created and looks up its item by position at click
 * time, so it follows lists passed in later through submitList.
 */
class CookieOvenMultiRewardEventAdapter(
    private val onEventClick: ((AOGEvent) -> Unit)?,
) : ListAdapter<AOGEvent, CookieOvenMultiRewardEventHolder>(
    CookieOvenMultiRewardEventDiffCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CookieOvenMultiRewardEventHolder {
        val binding =
            CookieOvenSeriesEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CookieOvenMultiRewardEventHolder(binding).apply {
            itemView.setOnDebouncedClickListener {
                // Read at click time so the current item is used even after the list has changed
                // since the bind.
                val position = adapterPosition
                // NO_POSITION means the holder is no longer tied to an item, for example after
                // removal, so the click is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    val event = getItem(position)
                    // With a null callback, row clicks do nothing.
                    onEventClick?.invoke(event)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CookieOvenMultiRewardEventHolder, position: Int) {
        holder.bindEvent(getItem(position))
    }
}
