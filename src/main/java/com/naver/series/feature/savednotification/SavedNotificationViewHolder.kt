/*
 * Holds one saved-notification row. It loads the icon through Glide with IconRequestListener, and
 * fills the title, message and formatted receive time from an entity that may be null. Clicks are
 * throttled with the given lifecycle scope and passed on as the holder's current adapter position.
 */
package com.naver.series.feature.savednotification

import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.naver.series.data.model.database.notification.SavedNotificationDataEntity
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.extension.android.ui.setOnThrottleClickListener
import com.naver.series.feature.savednotification.databinding.ItemSavedNotificationBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SavedNotificationViewHolder(
    private val binding: ItemSavedNotificationBinding,
    onClickItem: (Int) -> Unit,
    lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.container.setOnThrottleClickListener(lifecycleScope) {
            // When no adapter position is available, the click is dropped instead of being
            // reported.
            getBindingAdapterPositionOrNull()?.let { onClickItem.invoke(it) }
        }
    }

    private fun bindIcon(iconUrl: String?) {
        val icon = binding.icon
        // The scale type is reset before each load because IconRequestListener changes it; without
        // the reset, a recycled view would keep the previous row's setting until the new load
        // finishes.
        icon.scaleType = ImageView.ScaleType.FIT_START
        Glide.with(icon.context)
            .load(iconUrl)
            .listener(IconRequestListener(icon))
            .into(icon)
    }

    fun bind(item: SavedNotificationDataEntity?) {
        // For a null item, each text view is set to null and Glide receives a null url.
        bindIcon(item?.iconUrl)
        binding.title.text = item?.title
        binding.content.text = item?.message
        binding.date.text = item?.let {
            // receivedTime is read as epoch milliseconds in the default time zone. For example, 0
            // formats as 1970.01.01. 09:00:00 when that zone is UTC+9.
            SimpleDateFormat("yyyy.MM.dd. HH:mm:ss", Locale.KOREA).format(Date(it.receivedTime))
        }
    }
}
