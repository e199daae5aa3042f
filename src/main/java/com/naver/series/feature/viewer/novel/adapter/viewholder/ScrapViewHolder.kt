/*
 * Shows one scrap row, which is either a text excerpt or an image marker, along with its reading
 * progress and save time. Taps on the row and on the remove control are wired once in init. They
 * report the binding adapter position at tap time and skip the call when no position is available.
 */
package com.naver.series.feature.viewer.novel.adapter.viewholder

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.extension.kotlin.formatDateTimeWithSeconds
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.LayoutViewerScrapListItemBinding

internal class ScrapViewHolder(
    private val binding: LayoutViewerScrapListItemBinding,
    lifecycleScope: LifecycleCoroutineScope,
    private val onClickScrap: (position: Int) -> Unit,
    private val onClickDeleteScrap: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.apply {
            setBackgroundColor(context.getSettingLayerBaseColor())
            setThrottledClickListener(lifecycleScope) { this@ScrapViewHolder.getBindingAdapterPositionOrNull()?.let { onClickScrap(it) } }

        }
        binding.removeScrap.setThrottledClickListener(lifecycleScope) { this@ScrapViewHolder.getBindingAdapterPositionOrNull()?.let { onClickDeleteScrap(it) } }
    }

    fun bind(item: ViewerScrap) {
        // Both type checks ignore case, so "text" and "IMAGE" match. A type that is neither hides
        // the text title, the image icon and the image title together.
        val isTextType = "TEXT".equals(item.selectedType, true)
        val isImageType = "Image".equals(item.selectedType, true)

        binding.scrapTextTitle.apply {
            visibility = if (isTextType) View.VISIBLE else View.GONE
            // The text is set even when the view is hidden, so a recycled row never keeps an old
            // excerpt.
            text = item.selectedText
        }

        binding.scrapImageIcon.visibility = if (isImageType) View.VISIBLE else View.GONE

        binding.scrapImageTitle.visibility = if (isImageType) View.VISIBLE else View.GONE

        binding.scrapSavedPercent.text = itemView.context.getString(R.string.viewer_reading_notes_percent, item.progress)
        binding.scrapSavedDate.text = item.scrapDate.formatDateTimeWithSeconds()
    }
}
