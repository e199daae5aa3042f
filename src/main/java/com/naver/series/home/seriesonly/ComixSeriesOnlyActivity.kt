/*
 * Hosts the paged list of series-only webtoons. The Hilt-provided view model loads the list, and
 * onCreate attaches an adapter and submits each paged list the view model emits. The adapter diffs
 * items by contentsNo and binds each row with the injected click handler.
 */
package com.naver.series.home.seriesonly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.databinding.SeriesOnlyWebtoonActivityBinding
import com.naver.series.databinding.SeriesOnlyWebtoonItemBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.seriesonly.model.SeriesOnlyWebtoonItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The list of webtoons only this service carries (bridge BRIDGE_COMIX_SERIES_ONLY); a row opens the work through the
 * injected click handler.
 */
@AndroidEntryPoint
class ComixSeriesOnlyActivity : Hilt_ComixSeriesOnlyActivity() {

    @Inject
    lateinit var itemClickHandler: ItemClickHandler

    /**
     * Created on first access and kept across configuration changes, so the repository call is not
     * repeated on rotation.
     */
    private val viewModel: SeriesOnlyWebtoonViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SeriesOnlyWebtoonActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarSeriesOnly)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val adapter = SeriesOnlyAdapter(itemClickHandler)
        binding.seriesOnlyList.adapter = adapter
        // Each new paged list is diffed against the shown one by DIFF.
        viewModel.pagedList.observe(this) { adapter.submitList(it) }
    }

    /**
     * Up finishes the activity instead of navigating to a parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private class SeriesOnlyAdapter(private val itemClickHandler: ItemClickHandler) :
        PagedListAdapter<SeriesOnlyWebtoonItem, SeriesOnlyAdapter.Holder>(DIFF) {

        class Holder(val binding: SeriesOnlyWebtoonItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(SeriesOnlyWebtoonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * getItem is null for a placeholder, which leaves contents null. executePendingBindings
         * applies the values now, so a recycled row does not show the previous item.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.contents = getItem(position)?.data
            holder.binding.itemClickHandler = itemClickHandler
            holder.binding.ndsEventModel = NdsEventModel(null, "list")
            holder.binding.executePendingBindings()
        }
    }

    private companion object {
        /**
         * Rows are the same work when contentsNo matches; they rebind only when the items are not
         * equal.
         */
        val DIFF = object : DiffUtil.ItemCallback<SeriesOnlyWebtoonItem>() {
            override fun areItemsTheSame(oldItem: SeriesOnlyWebtoonItem, newItem: SeriesOnlyWebtoonItem) =
                oldItem.data.contentsNo == newItem.data.contentsNo

            override fun areContentsTheSame(oldItem: SeriesOnlyWebtoonItem, newItem: SeriesOnlyWebtoonItem) = oldItem == newItem
        }
    }
}
