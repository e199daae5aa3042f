/*
 * Binds a banner section to a single image row and sends banner taps to a callback. bind sets an
 * optional background colour, sizes the image from the section's width and height, loads its URL,
 * and then installs a throttled click listener that runs in the given lifecycle scope.
 */
package com.naver.series.home.content.event.detail.adapter.viewholder

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.setAspectRatio
import com.naver.series.common.databinding.setThumbnailUrl
import com.naver.series.databinding.EventDetailChatBannerBinding
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.extension.android.ui.toColorIntOrNull
import com.naver.series.home.content.event.detail.uistate.EventSectionUiState

class ChatBannerSectionViewHolder(
    private val binding: EventDetailChatBannerBinding,
    private val onClickBanner: (EventSectionUiState.BannerSectionUiState) -> Unit,
    private val lifecycleScope: LifecycleCoroutineScope,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(section: EventSectionUiState.BannerSectionUiState) {
        // Applied only when the colour string parses; a null or unparsable value leaves the
        // current background unchanged.
        section.backgroundColor?.toColorIntOrNull()?.let { backgroundColor ->
            binding.root.setBackgroundColor(backgroundColor)
        }

        binding.imgEventBanner.apply {
            setAspectRatio(
                section.eventDetailImageWidth,
                section.eventDetailImageHeight,
            )
            setThumbnailUrl(section.eventDetailImageUrl)
        }

        // The listener is replaced on every bind, so a tap always reports the section most
        // recently bound to this holder.
        binding.root.setThrottledClickListener(lifecycleScope) {
            onClickBanner(section)
        }
    }
}
