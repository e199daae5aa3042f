/*
 * Holds the header row view that the adapter places at position 0; it carries no bound data.
 */
package com.naver.series.home.novel.legend

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.LegendItemHeaderBinding

class LegendHeaderHolder(binding: LegendItemHeaderBinding): RecyclerView.ViewHolder(binding.root)
