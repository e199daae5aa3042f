/*
 * Supplies the single header row of the daily-free participation list. The header binding gets the
 * shared view model and a lifecycle owner, so its bound views update themselves. Tapping the
 * alarm-settings view opens the notification settings screen and then logs an event on the current
 * screen.
 */
package com.naver.series.my.dailyfree

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.DailyFreeParticipationListHeaderBinding
import com.naver.series.my.setting.alarm.SettingAlarmActivity

class DailyFreeHeaderAdapter(
    private val viewModel: DailyFreeParticipationListViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<DailyFreeHeaderAdapter.HeaderViewHolder>() {

    /**
     * Exactly one row, which lets this adapter sit ahead of the paged items in a combined adapter.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = DailyFreeParticipationListHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Without a lifecycle owner, LiveData used in the header layout would not be observed and
        // the header would not refresh.
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel

        return HeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // The listener is set on each bind. The item is fixed, so rebinding only replaces it with
        // an equivalent one.
        holder.binding.dailyFreeAlarmSettings.setOnClickListener { view ->
            openNotificationSettings(
                view
            )
        }
    }

    private companion object {
        private fun openNotificationSettings(view: View) {
            view.context.startActivity(
                SettingAlarmActivity.createActivityIntent(view.context)
            )
            // The event is recorded after the settings screen has been asked to start.
            logEvent()
        }

        private fun logEvent() {
            NdsEventLogger.eventOnCurrentScreen("notificationSettings")
        }
    }

    class HeaderViewHolder(val binding: DailyFreeParticipationListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
