/*
 * Shows the items of one grid contents group, binding each EventDetailContents together with the
 * adapter's current edit-mode flag. Holders are built from the parent's context plus the click and
 * impression callbacks. setEditMode rebinds every row so the new flag reaches all of them.
 */
package com.naver.series.home.content.event.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.home.novel.event.detail.adapter.diff.ContentsItemDiffCallBack
import com.naver.series.home.content.event.detail.adapter.viewholder.GridContentsGroupItemViewHolder

class GridContentsGroupItemAdapter(
    private val onClickContents: (Int, List<IntegrationLog>?) -> Unit,
    private val onImpressionContents: (List<IntegrationLog>?) -> Unit,
) : ListAdapter<EventDetailContents, GridContentsGroupItemViewHolder>(ContentsItemDiffCallBack()) {
    /**
     * Starts as false, changes only through setEditMode, and is read on every bind.
     */
    private var editMode: Boolean = false

    override fun onBindViewHolder(holder: GridContentsGroupItemViewHolder, position: Int) {
        holder.bind(getItem(position) ?: return, editMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridContentsGroupItemViewHolder {
        // No layout binding is inflated here; the holder receives the parent's context and both
        // callbacks directly.
        return GridContentsGroupItemViewHolder(
            context = parent.context,
            onClick = onClickContents,
            onImpression = onImpressionContents,
        )
    }

    fun setEditMode(value: Boolean) {
        editMode = value
        // Rebinds all rows because every item depends on the flag; for example, switching from
        // false to true with 6 items rebinds all 6 positions.
        notifyDataSetChanged()
    }
}
