/*
 * Shows one header row above the participation list, with an alarm-settings control and a
 * notification on/off label. The adapter keeps three lambdas and passes them to each holder it
 * creates. The holder reads the two state lambdas only when it binds, so the header shows new
 * state only after it is rebound.
 */
package com.naver.series.feature.dailyfree

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.dailyfree.databinding.DailyFreeParticipationListHeaderBinding

class DailyFreeHeaderAdapter(
    private val onClickItem: () -> Unit,
    private val isEmpty: () -> Boolean,
    private val isDailyFreePushEnabled: () -> Boolean
) : RecyclerView.Adapter<DailyFreeHeaderAdapter.HeaderViewHolder>() {

    class HeaderViewHolder(
        private val binding: DailyFreeParticipationListHeaderBinding,
        onClickItem: () -> Unit,
        private val isEmpty: () -> Boolean,
        private val isDailyFreePushEnabled: () -> Boolean
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set once when the holder is created, not on every bind.
         */
        init {
            binding.dailyFreeAlarmSettings.setOnClickListener {
                onClickItem()
            }
        }

        /**
         * State is read at bind time. An empty list dims the settings control to 0.24 alpha and
         * makes it unclickable; otherwise it is fully opaque and clickable.
         */
        fun bind() {
            binding.dailyFreeAlarmSettings.also {
                val empty = isEmpty()
                it.alpha = if (empty) 0.24f else 1.0f
                it.isClickable = !empty
            }
            binding.dailyFreeAlarm.also {
                val pushEnabled = isDailyFreePushEnabled()
                // The label's enabled flag and its on/off text both follow the push setting.
                it.isEnabled = pushEnabled
                it.setText(if (pushEnabled) R.string.daily_free_notification_on else R.string.daily_free_notification_off)
            }
        }
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HeaderViewHolder(
        DailyFreeParticipationListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onClickItem,
        isEmpty,
        isDailyFreePushEnabled
    )

    override fun getItemCount() = 1
}
