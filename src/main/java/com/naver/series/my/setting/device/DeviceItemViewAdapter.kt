/*
 * Shows registered devices in a RecyclerView and diffs list updates with RegisteredDeviceCallBack.
 * A row reports a release tap as its adapter position, and the adapter turns that position back
 * into the device item before passing it to the caller's callback.
 */
package com.naver.series.my.setting.device

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.data.model.network.device.DeviceResponse
import com.naver.series.databinding.DeviceManagementItemBinding

class DeviceItemViewAdapter(private val onClickRelease: (DeviceResponse.Item) -> Unit) :
    ListAdapter<DeviceResponse.Item, DeviceItemViewHolder>(RegisteredDeviceCallBack()) {

    override fun onBindViewHolder(holder: DeviceItemViewHolder, position: Int) {
        getItem(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceItemViewHolder {
        val binding = DeviceManagementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceItemViewHolder(binding, ::invokeOnClickRelease)
    }

    /**
     * The item is looked up at tap time, not bind time, so the callback gets whatever item the row
     * holds after any list updates.
     */
    private fun invokeOnClickRelease(position: Int) {
        getItem(position)?.let(onClickRelease)
    }
}
