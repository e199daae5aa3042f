/*
 * Shows one fixed empty-contents cover in a RecyclerView, driven only by whether the single item
 * is Unit or null. setEmptyVisible is the switch. The cover layout is inflated unattached into a
 * SimpleViewHolder and needs no binding.
 */
package com.naver.series.feature.freebox.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.core.ui.widget.recyclerview.SimpleViewHolder
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.freebox.R
import com.naver.series.feature.freebox.databinding.CoverEmptyContentsFreeBoxBinding

internal class FreeBoxTabEmptyContentsAdapter : RecyclerViewSingleItemAdapter<Unit, RecyclerView.ViewHolder>() {
    fun setEmptyVisible(isVisible: Boolean) {
        // Unit marks the cover as present and null marks it as absent; the base adapter's setItem
        // applies the change.
        setItem(item = if (isVisible) Unit else null)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Unit) {
        // 고정된 화면이라 바인딩할 데이터가 없다.
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CoverEmptyContentsFreeBoxBinding.inflate(
            /* inflater = */ parent.context.getLayoutInflater(),
            /* parent = */ parent,
            /* attachToParent = */ false,
        )
        return SimpleViewHolder(view = binding.root)
    }

    override fun getItemViewType(position: Int): Int = R.layout.cover_empty_contents_free_box
}
