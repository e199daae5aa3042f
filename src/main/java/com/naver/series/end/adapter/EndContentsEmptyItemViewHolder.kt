/*
 * Holds the inflated empty-item view for a RecyclerView; it binds no data and adds no behavior.
 */
package com.naver.series.end.adapter

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.EndContentsEmptyItemBinding

class EndContentsEmptyItemViewHolder(binding: EndContentsEmptyItemBinding): RecyclerView.ViewHolder(binding.root){

}
