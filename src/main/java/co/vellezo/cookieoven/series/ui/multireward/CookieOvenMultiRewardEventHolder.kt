/*
 * Renders one reward event as a list row. It sets the enabled state of the container, title and
 * call-to-action text from the event's status, then fills in the title and a reward label built
 * from the event's grouped reward amount.
 */
package co.vellezo.cookieoven.series.ui.multireward

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.R
import co.vellezo.cookieoven.series.utils.toGroupedString
import co.vellezo.databinding.CookieOvenSeriesEventItemBinding
import co.vellezo.g.offerwall.model.entity.AOGEvent

class CookieOvenMultiRewardEventHolder(
    private val binding: CookieOvenSeriesEventItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindEvent(event: AOGEvent) {
        // The branches are checked in order, so an event that is both completed and expired takes
        // the completed branch and has everything disabled.
        when {
            event.isCompleted -> {
                binding.rootContainer.isEnabled = false
                binding.titleText.isEnabled = false
                binding.ctaText.isEnabled = false
            }
            // An expired event keeps its container enabled while its title and call-to-action are
            // shown disabled.
            event.isExpired -> {
                binding.rootContainer.isEnabled = true
                binding.titleText.isEnabled = false
                binding.ctaText.isEnabled = false
            }
            else -> {
                binding.rootContainer.isEnabled = true
                binding.titleText.isEnabled = true
                binding.ctaText.isEnabled = true
            }
        }

        binding.titleText.text = event.title
        binding.ctaText.text =
            itemView.context.getString(
                R.string.cookie_oven_event_reward,
                event.reward.toGroupedString(),
            )
    }
}
