/*
 * A frame that inflates a layout holding a RecyclerView and gives that list a vertical linear
 * layout manager in init. The adapter property reads and writes the inner list's adapter directly.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.login.databinding.NidSimpleLoginRecyclerViewBinding

/**
 * The vertical list of saved ids in the simple-login modal; adapter goes to the inner list.
 */
class NidSimpleLoginRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = NidSimpleLoginRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The false argument keeps the item order unreversed, so the first adapter item sits at
        // the top.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = binding.recyclerView.adapter
        set(value) {
            binding.recyclerView.adapter = value
        }
}
