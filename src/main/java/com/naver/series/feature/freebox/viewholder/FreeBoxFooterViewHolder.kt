/*
 * Shows an optional footer line through a view binding and hides its text view when there is
 * nothing to show.
 */
package com.naver.series.feature.freebox.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.freebox.databinding.ItemFreeBoxFooterBinding

class FreeBoxFooterViewHolder(
    private val binding: ItemFreeBoxFooterBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun setFooterText(footerText: String?) {
        with(binding.text) {
            text = footerText
            // Both null and empty text hide the view, but a text made only of spaces stays
            // visible.
            isVisible = !footerText.isNullOrEmpty()
        }
    }
}
