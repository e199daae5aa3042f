/*
 * Adds one footer row that switches the bundle volume list between collapsed and extended. A tap
 * flips the binding's extended flag, writes the same value to the view model's
 * extendBundleContentsVolumeList and logs a "listMore" event on the current screen.
 */
package com.naver.series.end.bundle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.EndBundleVolumeListExtendedFooterBinding
import com.naver.series.end.EndViewModel
import com.naver.series.extension.setOnSingleClickListener

class EndBundleVolumeListFooterAdapter(
        private val viewModel: EndViewModel,
        private val viewType: Int,
) : RecyclerView.Adapter<EndBundleVolumeListFooterAdapter.ViewHolder>() {

    class ViewHolder(val binding: EndBundleVolumeListExtendedFooterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = viewType
    override fun getItemCount(): Int = 1
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            bundleVolumeFooter.setOnSingleClickListener {
                // A flag that is still null counts as collapsed, so the first tap extends. Null
                // gives true, and true gives false.
                val newExtended = !(extended ?: false)
                // The flag is stored on this holder's binding, not read back from the view model.
                // The layout therefore reflects the toggle right away, before anything else
                // reacts.
                extended = newExtended
                viewModel.extendBundleContentsVolumeList = newExtended
                NdsEventLogger.eventOnCurrentScreen("listMore")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(EndBundleVolumeListExtendedFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }
}
