/*
 * Shows one volume row in the viewer's episode list and marks the volume that is being read. The
 * click listener is wired once in init and looks up the binding adapter position when the row is
 * tapped. Bind only restyles the row, so the row's data and its click handling never need to be
 * kept in step.
 */
package com.naver.series.feature.viewer.novel.adapter.viewholder

import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.LayoutViewerEpisodeListItemBinding
import timber.log.Timber

class EpisodeViewHolder(
    private val binding: LayoutViewerEpisodeListItemBinding,
    lifecycleScope: LifecycleCoroutineScope,
    onClickVolume: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.apply {
            setBackgroundColor(context.getSettingLayerBaseColor())
            setThrottledClickListener(lifecycleScope) {
                this@EpisodeViewHolder.getBindingAdapterPositionOrNull()?.let(onClickVolume)
            }
        }
    }

    fun bind(item: MetaVolume, position: Int, volumeNo: Int) {
        binding.episodelistVolumeName.text = item.displayVolumeName.trim()

        // The current volume gets the theme text color v_t11 and a medium sans-serif face. Every
        // other row gets v_t12 and the default face. Both are reset on each bind, so a recycled
        // row drops its earlier styling.
        val isReading = item.volumeNo == volumeNo

        val textColorAttr = if (isReading) R.attr.v_t11 else R.attr.v_t12
        val outValue = TypedValue()
        binding.root.context.theme.resolveAttribute(textColorAttr, outValue, true)
        Timber.d("volume item($position) textColor resId ${outValue.resourceId}. volume name ${binding.episodelistVolumeName.text}")
        binding.episodelistVolumeName.setTextColor(ContextCompat.getColor(binding.root.context, outValue.resourceId))
        binding.episodelistVolumeName.typeface = if (isReading) Typeface.create("sans-serif-medium", Typeface.NORMAL) else Typeface.DEFAULT
    }
}
