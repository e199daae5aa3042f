/*
 * Shows a single row whose layout binding is given a HourlyFreeViewModel and a lifecycle owner, so
 * the layout reads its data from that view model. The view type comes from the constructor, so
 * every holder made by one instance reports the same type.
 */
package com.naver.series.freebox.hourlyfree.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.HourlyFreeServiceTypeCheckLayoutBinding
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel

class HourlyFreeServiceTypeCheckAdapter(
    val viewType: Int,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: HourlyFreeViewModel,
) : RecyclerView.Adapter<HourlyFreeServiceTypeCheckAdapter.HourlyPassHeaderViewHodler>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyPassHeaderViewHodler {
        val binding = HourlyFreeServiceTypeCheckLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The lifecycle owner is set once, when the holder is created, so the binding can observe
        // lifecycle-aware data while that owner is active.
        return HourlyPassHeaderViewHodler(binding).apply {
            this.binding.lifecycleOwner = lifecycleOwner
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: HourlyPassHeaderViewHodler, position: Int) {
        holder.binding.viewModel = viewModel
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    class HourlyPassHeaderViewHodler(val binding: HourlyFreeServiceTypeCheckLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
