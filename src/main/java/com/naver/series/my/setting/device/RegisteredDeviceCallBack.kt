package com.naver.series.my.setting.device

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.data.model.network.device.DeviceResponse

/**
 * A registered device is identified by its registration number; any other change rebinds the row.
 */
class RegisteredDeviceCallBack : DiffUtil.ItemCallback<DeviceResponse.Item>() {
    override fun areItemsTheSame(oldItem: DeviceResponse.Item, newItem: DeviceResponse.Item): Boolean =
        oldItem.deviceRegistrationNumber == newItem.deviceRegistrationNumber

    override fun areContentsTheSame(oldItem: DeviceResponse.Item, newItem: DeviceResponse.Item): Boolean =
        oldItem == newItem
}
