/*
 * Holds one discount row's data binding and hands its root view to RecyclerView.
 */
package com.naver.series.end.download

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ItemSelectDownloadDiscountBinding

internal class DiscountViewHolder(val binding: ItemSelectDownloadDiscountBinding) : RecyclerView.ViewHolder(binding.root)
