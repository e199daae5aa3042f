/*
 * Lists the device and SD card download storages for a selection dialog and lets a tap change the
 * saved choice. Each view holder reports clicks by adapter position to a lambda built in
 * onCreateViewHolder. That lambda checks that the storage is enabled, saves it through
 * DownloadStoragePreference, and rebinds every row. bind reads the saved storage on each call, so
 * the checked radio button follows the preference rather than any state in the adapter.
 */
package com.naver.series.my.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.download.DownloadStoragePreference
import com.naver.series.common.download.DownloadStorageUtils
import com.naver.series.common.download.getPath
import com.naver.series.common.download.isStorageEnabled
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.databinding.SettingDownloadStorageSelectDialogItemBinding
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import timber.log.Timber

class DownloadStorageSelectListAdapter : RecyclerView.Adapter<DownloadStorageSelectListAdapter.DownloadStorageViewHolder>() {

    /**
     * The order is fixed: position 0 is DEVICE and position 1 is SDCARD. getStorage, getItemCount
     * and the click lambda all depend on this order.
     */
    private val storages = listOf(DownloadStorage.DEVICE, DownloadStorage.SDCARD)

    fun getStorage(position: Int): DownloadStorage = storages[position]

    override fun onBindViewHolder(holder: DownloadStorageViewHolder, position: Int) {
        holder.bind(getStorage(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadStorageViewHolder =
            DownloadStorageViewHolder(SettingDownloadStorageSelectDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { view, position ->
                val storage = getStorage(position)
                // A tap on a disabled storage does nothing: it is not saved, the rows are not
                // refreshed and nothing is logged.
                if (storage.isStorageEnabled(view.context)) {
                    if (DownloadStoragePreference.setStorage(view.context, storage)) {
                        // Every row is rebound because the row that was checked before must clear
                        // its radio button as well.
                        notifyItemRangeChanged(0, itemCount)
                        NdsEventLogger.eventOnCurrentScreen("down${storage.nClickName}")
                    } else {
                        Timber.e("try to set downloadstorage $storage, but not available storage.")
                    }
                }
            }

    override fun getItemCount(): Int = storages.size

    class DownloadStorageViewHolder(private val binding: SettingDownloadStorageSelectDialogItemBinding,
                                    onClickItem: (View, Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view ->
                getBindingAdapterPositionOrNull()?.let {
                    onClickItem(view, it)
                }
            }
        }

        fun bind(item: DownloadStorage) {
            val enabled = item.isStorageEnabled(itemView.context)

            with(binding.radioButton) {
                isChecked = item == DownloadStoragePreference.getStorage(itemView.context)
                isEnabled = enabled
            }

            with(binding.titleText) {
                text = itemView.context.getString(item.titleResId)
                setTextColor(ContextCompat.getColor(itemView.context, if (enabled) R.color.t01 else R.color.t04))
            }

            with(binding.remainText) {
                // An enabled row shows the free space at the storage's path. A disabled row shows
                // the no-SD-card message, and both of its texts use the dimmer t04 color.
                text = if (enabled) {
                    itemView.context.getString(R.string.storage_select_dialog_remain_message, DownloadStorageUtils.getFormattedAvailableSpace(item.getPath(itemView.context)))
                } else {
                    itemView.context.getString(R.string.storage_select_dialog_nosdcard_message)
                }
                setTextColor(ContextCompat.getColor(itemView.context, if (enabled) R.color.t03 else R.color.t04))
            }
        }
    }
}
