package com.naver.series.core.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * [androidx.recyclerview.widget.RecyclerView.ViewHolder] with obtained Binding instance.
 * Not initiating with a [android.view.ViewGroup].
 *
 * Binding instance in a holder can be obtained by [viewBinding].
 */
class BindingHolder<B : ViewBinding>(val viewBinding: B) : RecyclerView.ViewHolder(viewBinding.root)
