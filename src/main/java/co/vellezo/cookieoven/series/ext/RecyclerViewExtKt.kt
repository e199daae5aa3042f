/*
 * Runs a click action with the holder's current adapter position, through a debounced listener.
 */
package co.vellezo.cookieoven.series.ext

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.cookieoven.series.utils.setOnDebouncedClickListener

fun RecyclerView.ViewHolder.setOnItemViewDebounceClickListener(onAction: (position: Int) -> Unit) {
    itemView.setOnDebouncedClickListener {
        // The position is read at click time and skipped when it is NO_POSITION, as for an item
        // that has been removed.
        adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
            onAction(it)
        }
    }
}
