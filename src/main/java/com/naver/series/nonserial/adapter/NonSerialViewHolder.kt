/*
 * Keeps the item binding so the adapter can set its variables on each rebind.
 */
package com.naver.series.nonserial.adapter

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.NonSerialContentsItemBinding

class NonSerialViewHolder(val binding: NonSerialContentsItemBinding) :
    RecyclerView.ViewHolder(binding.root)
