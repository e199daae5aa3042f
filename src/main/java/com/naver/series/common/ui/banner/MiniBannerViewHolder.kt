/*
 * Renders one mini-banner row and reports user interaction by adapter position. Listeners are
 * attached once in init, while bindItem refills text, image, subtitle color and padding on every
 * bind. A recycled holder therefore only needs bindItem called again.
 */
package com.naver.series.common.ui.banner

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.ItemMiniBannerBinding
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.extension.android.ui.bindingAdapterPositionOrNull
import com.naver.series.extension.android.ui.parseColor
import com.naver.series.extension.android.ui.setThrottledClickListener
import androidx.lifecycle.LifecycleCoroutineScope

class MiniBannerViewHolder(
    private val binding: ItemMiniBannerBinding,
    lifecycleScope: LifecycleCoroutineScope,
    private val onClickMiniBanner: (Int) -> Unit,
    private val onImpression: (Int) -> Unit,
    private val setHorizontalPadding: Boolean = true,
    private val bottomPadding: Int = 0
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Both callbacks look up the position when the event happens and are skipped when the holder
     * has no adapter position.
     */
    init {
        ImpressionTracker(binding.root) {
            bindingAdapterPositionOrNull?.let { onImpression(it) }
        }
        // The throttled listener is given lifecycleScope, which it needs in order to set up.
        binding.background.setThrottledClickListener(lifecycleScope) {
            bindingAdapterPositionOrNull?.let { onClickMiniBanner(it) }
        }
    }

    fun bindItem(item: MiniBannerData?) {
        with(binding) {
            mainTitle.text = item?.mainTitle
            subTitle.text = item?.subTitle
            thumbnail.loadImageWithDefault(item?.thumbnailUrl)
            // The color is applied only when present and parseable; otherwise the subtitle and the
            // more icon keep whatever tint they already had.
            item?.subTitleColor?.let {
                it.parseColor()?.let { color ->
                    binding.subTitle.setTextColor(color)
                    binding.more.setColorFilter(color)
                }
            }
        }

        // For example, with setHorizontalPadding false and bottomPadding 8, the container gets
        // padding (0, 0, 0, 8).
        val horizontalPadding = if (setHorizontalPadding) {
            binding.root
                .context
                .resources
                .getDimensionPixelSize(R.dimen.mini_banner_horizontal_padding)
        } else 0

        binding.rootContainer.setPadding(
            horizontalPadding,
            0,
            horizontalPadding,
            bottomPadding
        )
    }
}
