/*
 * Holds the inflated placeholder row view; it has no bind method, so it shows fixed content.
 */
package com.naver.series.end.adapter

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.EndContentsItemVolumePlaceHolderBinding

class EndVolumePlaceViewHolder(
    binding: EndContentsItemVolumePlaceHolderBinding
) : RecyclerView.ViewHolder(binding.root)
