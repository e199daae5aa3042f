/*
 * Lets a list diff match multi-reward events by step number, and rebind a row only when the old
 * and new events are not equal.
 */
package co.vellezo.cookieoven.series.ui.multireward

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.g.offerwall.model.entity.AOGEvent

/** Events are the same item when their steps match. */
class CookieOvenMultiRewardEventDiffCallback : DiffUtil.ItemCallback<AOGEvent>() {
    override fun areItemsTheSame(oldItem: AOGEvent, newItem: AOGEvent): Boolean = oldItem.step == newItem.step

    override fun areContentsTheSame(oldItem: AOGEvent, newItem: AOGEvent): Boolean = oldItem == newItem
}
