/*
 * Shows one saved highlight with its optional memo, reading progress and save time. Three tap
 * targets are set up once in init: the whole row, the memo text and the more icon. Each one reads
 * the binding adapter position when tapped and passes it on. The more icon also passes itself as
 * the anchor view.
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
import com.naver.series.feature.viewer.novel.databinding.LayoutViewerMemoListItemBinding

internal class MemoViewHolder(
    private val binding: LayoutViewerMemoListItemBinding,
    lifecycleScope: LifecycleCoroutineScope,
    private val onClickHighlight: (position: Int) -> Unit,
    private val onClickMemo: (position: Int) -> Unit,
    private val onClickMore: (anchorView: View, position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.apply {
            setBackgroundColor(context.getSettingLayerBaseColor())
            // A tap is dropped when no binding adapter position is available, and the ?.let
            // applies this check to every target here.
            setThrottledClickListener(lifecycleScope) { this@MemoViewHolder.getBindingAdapterPositionOrNull()?.let { onClickHighlight(it) } }

        }
        binding.memoText.setThrottledClickListener(lifecycleScope) { this@MemoViewHolder.getBindingAdapterPositionOrNull()?.let { onClickMemo(it) } }
        binding.moreIcon.setThrottledClickListener(lifecycleScope) { anchorView -> this@MemoViewHolder.getBindingAdapterPositionOrNull()?.let { onClickMore(anchorView, it) } }
    }

    fun bind(item: ViewerScrap) {
        binding.highlightText.text = item.selectedText

        binding.memoText.apply {
            // A null or empty memo hides the memo view, so its tap target cannot be hit. The text
            // is still assigned, which clears any memo left from a recycled row.
            visibility = if (item.memoText.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = item.memoText
        }

        binding.savedPercent.text = itemView.context.getString(R.string.viewer_reading_notes_percent, item.progress)
        binding.savedDate.text = item.scrapDate.formatDateTimeWithSeconds()
    }
}
