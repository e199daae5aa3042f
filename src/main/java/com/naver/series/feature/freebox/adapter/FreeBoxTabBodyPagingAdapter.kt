/*
 * Shows the paged content list of a free box tab. PagingDataAdapter diffs the pages with
 * FreeBoxContentsDiffCallback, and each row is a ContentsViewHolder. The holder's click and
 * impression callbacks come back here with an adapter position. The adapter turns that position
 * back into the current item and hands its contents number and log items to the caller's lambdas.
 * A shared flag, placeholderVisible, is passed to every bind as isAdultCertified.
 */
package com.naver.series.feature.freebox.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.feature.freebox.uistate.FreeBoxContentsUiState
import com.naver.series.feature.freebox.viewholder.ContentsViewHolder

/**
 * 무료박스 탭 본문의 페이징 콘텐츠 리스트 어댑터
 */
internal class FreeBoxTabBodyPagingAdapter(
    private val onClickContents: (View, Int, List<IntegrationLog>?) -> Unit,
    private val onImpressionContents: (List<IntegrationLog>?) -> Unit,
) : PagingDataAdapter<FreeBoxContentsUiState, ContentsViewHolder>(
    diffCallback = FreeBoxContentsDiffCallback(),
) {
    /**
     * Read on every bind; change it through setPlaceholderVisible so that rows already bound are
     * rebound with the new value.
     */
    internal var placeholderVisible: Boolean = false

    override fun getItemViewType(position: Int): Int {
        return 0x6f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentsViewHolder =
        ContentsViewHolder(
            context = parent.context,
            onClickContents = { view, position -> handleContentsClick(view, position) },
            onImpressionContents = ::handleContentsImpression,
        )

    /**
     * Paging returns null for rows not yet loaded, and such holders are left without a bind.
     */
    override fun onBindViewHolder(holder: ContentsViewHolder, position: Int) {
        getItem(position)?.let { uiState ->
            holder.bind(
                item = uiState,
                isAdultCertified = placeholderVisible,
            )
        }
    }

    /**
     * Same-value calls return early, because notifyDataSetChanged rebinds every row.
     */
    fun setPlaceholderVisible(value: Boolean) {
        if (placeholderVisible == value) return
        placeholderVisible = value
        notifyDataSetChanged()
    }

    private fun handleContentsClick(view: View, position: Int) {
        // NO_POSITION arrives when the holder is no longer tied to an adapter row, for example
        // during removal. A null item at that position is also ignored.
        if (position == RecyclerView.NO_POSITION) return
        val content = getItem(position = position) ?: return
        onClickContents(
            view, content.contentsNumber, content.contentsItems,
        )
    }

    private fun handleContentsImpression(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val content = getItem(position = position) ?: return
        onImpressionContents(content.contentsItems)
    }

    companion object
}
