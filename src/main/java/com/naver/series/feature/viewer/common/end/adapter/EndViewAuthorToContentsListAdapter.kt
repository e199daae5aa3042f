/*
 * Shows an author's other contents section as a single row, backed by a horizontal list holder.
 * Every holder this adapter creates gets the same params object from the constructor. Each bind
 * passes the whole section state to the holder.
 */
package com.naver.series.feature.viewer.common.end.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.feature.viewer.common.databinding.EndViewHorizontalContentsListBinding
import com.naver.series.feature.viewer.common.end.model.EndViewAuthorToContentsListVHParams
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.common.end.viewholder.EndViewAuthorToContentsListVH

class EndViewAuthorToContentsListAdapter(
    private val endViewAuthorToContentsListVHParams: EndViewAuthorToContentsListVHParams,
) : RecyclerViewSingleItemAdapter<EndViewSectionUiState.AuthorsOtherContentsSection, EndViewAuthorToContentsListVH>() {

    override fun isVisible(item: EndViewSectionUiState.AuthorsOtherContentsSection): Boolean {
        // A section with an empty data list is reported as not visible. Any section with at least
        // one entry is reported as visible.
        return item.data.isNotEmpty()
    }

    override fun onBindItemViewHolder(
        holder: EndViewAuthorToContentsListVH,
        item: EndViewSectionUiState.AuthorsOtherContentsSection
    ) {
        holder.bind(item)
    }

    /**
     * The binding is inflated with attachToParent false, so RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EndViewAuthorToContentsListVH(
        EndViewHorizontalContentsListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        endViewAuthorToContentsListVHParams
    )
}
