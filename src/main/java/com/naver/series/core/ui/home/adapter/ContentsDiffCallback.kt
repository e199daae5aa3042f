/*
 * DiffUtil treats two items as the same when their contentsNo values match, and as unchanged when
 * they are equal.
 */
package com.naver.series.core.ui.home.adapter

import androidx.recyclerview.widget.DiffUtil

import com.naver.series.domain.model.contents.Contents

class ContentsDiffCallback : DiffUtil.ItemCallback<Contents>() {
    override fun areItemsTheSame(oldItem: Contents, newItem: Contents): Boolean {
        return oldItem.contentsNo == newItem.contentsNo
    }

    override fun areContentsTheSame(oldItem: Contents, newItem: Contents): Boolean {
        // An item with the same contentsNo but unequal data is rebound in place rather than
        // removed and reinserted.
        return oldItem == newItem
    }
}
