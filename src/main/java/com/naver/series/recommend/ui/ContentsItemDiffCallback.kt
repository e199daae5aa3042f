/*
 * Lets DiffUtil treat Contents with equal contentsNo as the same item, and rebind it only when
 * equals reports a change.
 */
package com.naver.series.recommend.ui

import androidx.recyclerview.widget.DiffUtil

import com.naver.series.domain.model.contents.Contents

class ContentsItemDiffCallback : DiffUtil.ItemCallback<Contents>() {

  override fun areItemsTheSame(oldItem: Contents, newItem: Contents): Boolean {
    return oldItem.contentsNo == newItem.contentsNo
  }

  override fun areContentsTheSame(oldItem: Contents, newItem: Contents): Boolean {
    return oldItem == newItem
  }
}
