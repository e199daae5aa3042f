/*
 * Two NonSerialContents count as the same item when their contentsNo values match. The redraw is
 * skipped when they are equal by ==.
 */
package com.naver.series.nonserial.adapter

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.nonserial.model.NonSerialContents

class NonSerialDiffUtilCallBack : DiffUtil.ItemCallback<NonSerialContents>() {
    override fun areItemsTheSame(oldItem: NonSerialContents, newItem: NonSerialContents): Boolean =
        oldItem.contentsNo == newItem.contentsNo

    override fun areContentsTheSame(oldItem: NonSerialContents, newItem: NonSerialContents): Boolean =
        oldItem == newItem
}
