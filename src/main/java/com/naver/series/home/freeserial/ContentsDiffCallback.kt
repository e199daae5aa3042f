/*
 * Tells the paged list differ how to compare free-serial items: the same item means the same
 * contents number, and a row is redrawn when the two items are not equal.
 */
package com.naver.series.home.freeserial

import androidx.recyclerview.widget.DiffUtil

import com.naver.series.home.freeserial.model.FreeSerialItem

class ContentsDiffCallback : DiffUtil.ItemCallback<FreeSerialItem>() {
  override fun areItemsTheSame(oldItem: FreeSerialItem, newItem: FreeSerialItem): Boolean {
    return oldItem.data.contentsNo == newItem.data.contentsNo
  }

  override fun areContentsTheSame(oldItem: FreeSerialItem, newItem: FreeSerialItem): Boolean {
    return oldItem == newItem
  }
}
