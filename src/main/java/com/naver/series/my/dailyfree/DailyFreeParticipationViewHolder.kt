/*
 * Holds one row's ContentsItemDailyFreeParticipationBinding publicly so an adapter can bind data
 * to it.
 */
package com.naver.series.my.dailyfree

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ContentsItemDailyFreeParticipationBinding

class DailyFreeParticipationViewHolder(val binding: ContentsItemDailyFreeParticipationBinding) :
    RecyclerView.ViewHolder(binding.root)
