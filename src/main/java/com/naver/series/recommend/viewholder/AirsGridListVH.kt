/*
 * Base view holder for horizontal grid lists: subclasses only supply the child adapter, and
 * initChildRecyclerView wires it into a grid layout whose span count comes from an integer
 * resource, adding snapping and item decoration.
 */
package com.naver.series.recommend.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.databinding.DataBindingBaseAdapter
import com.naver.series.feature.home.recommend.ui.AirsGridLayoutManager
import com.naver.series.recommend.AirsGridLayoutSnapHelper
import com.naver.series.recommend.ui.RecommendGridContentsItemDecoration

abstract class AirsGridListVH<T>(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    private val snapHelper = AirsGridLayoutSnapHelper()
    private val spanCount = binding.root.context.resources.getInteger(R.integer.recommend_airs_grid_span_count)

    var categoryPosition = ""

    abstract fun initChildAdapter(): DataBindingBaseAdapter<out ViewDataBinding, T>

    /**
     * The snap helper is given the layout manager and the adapter is set before attaching. Call
     * this once per RecyclerView, since each call adds another decoration and a single snap helper
     * serves the whole holder.
     */
    fun initChildRecyclerView(recyclerView: RecyclerView) {
        val gridLayoutManager = AirsGridLayoutManager(recyclerView.context, spanCount, RecyclerView.HORIZONTAL, false)
        snapHelper.setLayout(gridLayoutManager)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.itemAnimator = null
        recyclerView.adapter = initChildAdapter()
        snapHelper.attachToRecyclerView(recyclerView)

        recyclerView.addItemDecoration(RecommendGridContentsItemDecoration(recyclerView.context, spanCount))
    }
}
