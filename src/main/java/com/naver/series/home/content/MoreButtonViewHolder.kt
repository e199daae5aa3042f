/*
 * Holds a single clickable more item whose click passes the scheme from its latest bind to
 * onClickMore.
 */
package com.naver.series.home.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.RecommendHorizontalContentsListItemMoreBinding

class MoreButtonViewHolder(
    private val binding: RecommendHorizontalContentsListItemMoreBinding,
    private val onClickMore: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(scheme: String) {
        // Each bind replaces the listener, so a recycled holder reports only its newest scheme.
        binding.moreRoot.setOnClickListener { onMoreClick(scheme, it) }
    }

    private fun onMoreClick(scheme: String, view: View) {
        onClickMore.invoke(scheme)
    }
}
