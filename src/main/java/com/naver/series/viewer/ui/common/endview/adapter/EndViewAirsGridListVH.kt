/*
 * Base view holder for end view rows that contain a nested vertical list. Subclasses supply the
 * child adapter through initChildAdapter. initChildRecyclerView pairs that adapter with a linear
 * layout manager and the divider decoration.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.DataBindingBaseAdapter

abstract class EndViewAirsGridListVH<T>(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var categoryPosition: String = ""

    fun initChildRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // With no item animator, changed rows are redrawn at once, without animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = initChildAdapter()
        recyclerView.addItemDecoration(EndViewAirsItemDecoration())
    }

    abstract fun initChildAdapter(): DataBindingBaseAdapter<out ViewDataBinding, T>
}
