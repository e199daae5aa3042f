/*
 * Shows one status row for the hourly free feature, bound to a HourlyFreeStateViewModel. Creating
 * a holder sets up the binding and gives the novel and comic progress bars each their own
 * TickProgressDrawable. Binding then copies the ticket maximums from the view model's current
 * state into both the drawable and the bar. Taps on the info button and on the title image both
 * call the same listener passed in.
 */
package com.naver.series.freebox.hourlyfree.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.ui.drawable.TickProgressDrawable
import com.naver.series.databinding.HourlyFreeStateItemBinding
import com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel

class HourlyFreeStateAdapter(
    private val context: Context,
    private val viewModel: HourlyFreeStateViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val infoButtonClickListener: () -> Unit,
) : RecyclerView.Adapter<HourlyFreeStateViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyFreeStateViewHolder {
        val binding = HourlyFreeStateItemBinding.inflate(layoutInflater, parent, false)
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel

        // Each bar gets a separate drawable instance, because setProgressMax stores a max count on
        // the drawable itself.
        binding.novelTicketsProgress.progressDrawable = createProgressDrawable()
        binding.comicTicketsProgress.progressDrawable = createProgressDrawable()

        return HourlyFreeStateViewHolder(binding)
    }

    private fun createProgressDrawable(): Drawable = TickProgressDrawable().apply {
        setSpace(context.resources.getDimensionPixelOffset(R.dimen.hourly_free_progress_space))
        setProgressColor(ResourcesCompat.getColor(context.resources, R.color.b26, context.theme))
        setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.b24, context.theme))
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    override fun getItemViewType(position: Int): Int {
        return 500
    }

    override fun onBindViewHolder(holder: HourlyFreeStateViewHolder, position: Int) {
        holder.binding.run {
            // This reads the state value present at bind time. If the state or a max count is
            // null, that bar keeps its previous max.
            viewModel.hourlyFreeState.value?.run {
                novelTicketMaxCount?.run {
                    setProgressMax(toInt(), novelTicketsProgress)
                }
            }

            viewModel.hourlyFreeState.value?.run {
                comicTicketMaxCount?.run {
                    setProgressMax(toInt(), comicTicketsProgress)
                }
            }

            btnInfo.setOnClickListener(::onInfoButtonClicked)
            imgTitle.setOnClickListener(::onTitleImageClicked)
        }
    }

    private fun onInfoButtonClicked(v: View) {
        infoButtonClickListener.invoke()
    }

    /**
     * This runs the same action as the info button.
     */
    private fun onTitleImageClicked(v: View) {
        infoButtonClickListener.invoke()
    }

    private fun setProgressMax(maxCount: Int, progressBar: ProgressBar) {
        (progressBar.progressDrawable as? TickProgressDrawable)?.setMaxCount(maxCount)
        progressBar.max = maxCount
    }

    companion object {
        const val ITEM_COUNT = 1
    }
}
