/*
 * Shows a paged list of free-serial items as rows under one header view, with no footer. The base
 * adapter asks getHeader, getFooter and getContentViewType for the view types and calls
 * createContentViewHolder to build content rows. onBindViewHolder then fills each content row's
 * binding with the item's data and one shared click handler.
 */
package com.naver.series.home.freeserial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.FreeserialItemBinding
import com.naver.series.databinding.FreeserialItemHeaderBinding
import com.naver.series.home.common.HeaderFooterPagedListAdapter
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.freeserial.model.FreeSerialItem

import timber.log.Timber

class FreeSerialAdapter : HeaderFooterPagedListAdapter<FreeSerialItem, RecyclerView.ViewHolder>(ContentsDiffCallback()) {

  /**
   * This one handler instance is shared by every bound row.
   */
  private val clickHandler = ItemClickHandler()

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Header holders are skipped here, so they receive no data.
    if (holder is FreeSerialViewHolder) {
      val contents = getItem(position)?.data
      // A null item, such as a page placeholder that has not loaded yet, leaves the row's earlier
      // binding unchanged.
      contents?.let {
        Timber.v("free-serial $position ${it.contentsNo} ${it.title}")
        val binding = holder.binding
        binding.contents = it
        binding.itemClickHandler = clickHandler
      }
    }
  }

  companion object {
    const val HEADER = 0
    const val CONTENTS = 1
  }

  override fun getContentViewType(position: Int): Int {
    return CONTENTS
  }

  override fun getHeader(): ViewHolderItem<RecyclerView.ViewHolder>? {
    return ViewHolderItem(HEADER) { inflater, parent ->
      val binding = FreeserialItemHeaderBinding.inflate(inflater, parent, false)
      FreeSerialHeaderViewHolder(binding)
    }
  }

  override fun getFooter(): ViewHolderItem<RecyclerView.ViewHolder>? {
    return null
  }

  override fun createContentViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return FreeSerialViewHolder(FreeserialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

}
