/*
 * Shows scraps from a paged list as bookmark rows, each bound to its scrap item and to the
 * edit-mode flag. Every position reports the bookmark layout as its view type, which lets
 * onCreateViewHolder pick the matching binding. Any other view type gets a placeholder binding.
 */
package com.naver.series.locker.scrap.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter

import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.databinding.LockerScrapBookmarkItemBinding
import com.naver.series.databinding.UndefinedItemBinding
import com.naver.series.domain.model.scrap.ViewerScrap

/**
 * editMode is fixed when the adapter is built, so switching modes needs a new adapter. The class
 * is open, so subclasses may override the view type.
 */
open class BaseLockerScrapAdapter(val editMode: Boolean) :
    PagedListAdapter<ViewerScrap, BindingViewHolder>(
        NovelViewerScrapDiffUtil()
    ) {
    /**
     * Every position returns this layout, so onCreateViewHolder reaches its else branch only when
     * a subclass returns some other type.
     */
    override fun getItemViewType(position: Int) =
        R.layout.locker_scrap_bookmark_item

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {

        val binding = holder.binding
        // Placeholder bindings skip this block, so their rows are left unbound.
        if (binding is LockerScrapBookmarkItemBinding) {
            // getItem can return null for a row whose page has not loaded yet, and the binding
            // then receives a null item.
            binding.item = getItem(position)
            binding.editMode = editMode
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.locker_scrap_bookmark_item -> {
                BindingViewHolder(LockerScrapBookmarkItemBinding.inflate(layoutInflater, parent, false))
            }
            else -> {
                BindingViewHolder(
                    UndefinedItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
