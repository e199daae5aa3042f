/*
 * Tells DiffUtil that two Contents are the same item when their contentsNo matches, and unchanged
 * when they are equal.
 */
package com.naver.series.home.model

import androidx.recyclerview.widget.DiffUtil

class ContentsDiffCallback : DiffUtil.ItemCallback<Contents>() {
    override fun areItemsTheSame(oldItem: Contents, newItem: Contents): Boolean {
        return oldItem.contentsNo == newItem.contentsNo
    }

    override fun areContentsTheSame(oldItem: Contents, newItem: Contents): Boolean {
        return oldItem == newItem
    }
}
