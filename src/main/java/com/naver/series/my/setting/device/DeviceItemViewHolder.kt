/*
 * Binds one device row. The Compose release button is created once per holder, and each bind fills
 * the texts and shows either the current-device label or the release button.
 */
package com.naver.series.my.setting.device

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.data.model.network.device.DeviceResponse
import com.naver.series.databinding.DeviceManagementItemBinding
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.extension.kotlin.formatDay

class DeviceItemViewHolder(
    private val binding: DeviceManagementItemBinding,
    onClickRelease: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {

        // The content is set once in init, so the click handler resolves the position only when
        // tapped; taps where getBindingAdapterPositionOrNull gives null are dropped.
        binding.composeViewDeviceRelease.setContent {
            SeriesTheme {
                DeviceReleaseButton(onClick = {
                    getBindingAdapterPositionOrNull()?.let { onClickRelease(it) }
                })
            }
        }
    }

    fun bind(item: DeviceResponse.Item) {
        val isCurrentDevice = item.deviceId.isCurrentDevice()

        with(binding) {
            // These two visibilities are exclusive, so the current device never offers a release
            // button.
            textviewDeviceCurrent.isVisible = isCurrentDevice
            composeViewDeviceRelease.isVisible = !isCurrentDevice

            textviewDeviceTitle.text = item.deviceModel
            // The formatted description takes the device type name and the registration store as
            // its two arguments, in that order.
            textviewDeviceDescription.text = itemView.context.getString(
                R.string.device_management_description,
                item.getDeviceTypeName(),
                item.registrationStore
            )
            textviewDeviceDate.text = item.deviceRegistrationDate.formatDay()
        }
    }
}
