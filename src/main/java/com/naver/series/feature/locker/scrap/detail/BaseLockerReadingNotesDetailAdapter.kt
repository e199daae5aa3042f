/*
 * Binds paged ViewerScrap items into one shared item layout, with a fixed edit-mode flag given at
 * construction. On each bind the adapter picks which views show from the item's scrap type and
 * that flag, then hands the item and flag to the data binding. Visual differences between item
 * kinds therefore come from visibility toggles, not from separate view types.
 */
package com.naver.series.feature.locker.scrap.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import com.naver.series.core.ui.recyclerview.viewholder.DataBindingViewHolder
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.feature.locker.databinding.LockerScrapBookmarkItemBinding
import com.naver.series.feature.viewer.novel.adapter.diffcallback.ViewerScrapDiffCallback

open class BaseLockerReadingNotesDetailAdapter(private val editMode : Boolean) : PagingDataAdapter<ViewerScrap, DataBindingViewHolder<LockerScrapBookmarkItemBinding>>(ViewerScrapDiffCallback()) {
    // 메모는 MEMO 타입에서만, 화살표는 편집 모드가 아닌 북마크에서만, 더보기는 편집 모드가 아닌 북마크 외 타입에서만 노출
    private fun updateScrapViews(binding : LockerScrapBookmarkItemBinding, scrapType : String?){
        // A null or unknown scrap type is neither memo nor bookmark; with editMode false it shows
        // only the badge, and with editMode true it shows none of the three views.
        val isMemo = scrapType == "MEMO"
        val isBookmark = scrapType == "BOOKMARK"

        binding.textviewDate.isVisible = isMemo
        binding.imageBookmark.isVisible = isBookmark && !editMode
        binding.imageBadge.isVisible = !(isBookmark || editMode)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<LockerScrapBookmarkItemBinding>, position: Int) {
        // Paging placeholders come back as null, so those rows keep whatever the holder showed
        // before.
        val scrap = getItem(position) ?: return
        updateScrapViews(holder.binding, scrap.scrapType)
        holder.binding.viewerScrap = scrap
        holder.binding.editable = editMode
        // The memo text is written into the date view, which is visible only for MEMO items.
        holder.binding.textviewDate.text = scrap.memoText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<LockerScrapBookmarkItemBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LockerScrapBookmarkItemBinding.inflate(layoutInflater, parent, false)

        // Only one view type exists, so viewType is ignored.
        return DataBindingViewHolder(binding)
    }

}
