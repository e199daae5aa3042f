/*
 * Holder for one volume row. It paints the setting layer background once at creation and forwards
 * throttled clicks as the row's adapter position.
 */
package com.naver.series.feature.viewer.comic.ui.setting.volume

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.extension.android.ui.setOnThrottleClickListener
import com.naver.series.feature.viewer.comic.databinding.LayoutViewerVolumeListItemBinding
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor

class ViewerVolumeViewHolder(
    val binding: LayoutViewerVolumeListItemBinding,
    lifecycleScope: LifecycleCoroutineScope,
    private val onClickVolume: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.root) {
            setBackgroundColor(context.getSettingLayerBaseColor())
            // The position is read when the click happens, so it stays correct after list updates.
            // Nothing is forwarded when the lookup returns null.
            setOnThrottleClickListener(lifecycleScope) { view ->
                getBindingAdapterPositionOrNull()?.also(onClickVolume)
            }
        }
    }

}
