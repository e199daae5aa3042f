/*
 * A fragment that shows the shimmer list: once its view exists, it binds the layout, calls
 * setupGridLayout on the list and attaches a ShimmerAdapter.
 */
package com.naver.series.common.ui.viewpager2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.FragmentShimmerBinding
import com.naver.series.core.ui.recyclerview.setupGridLayout

class ShimmerFragment: Fragment(R.layout.fragment_shimmer) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is a local value, so the fragment keeps no field pointing at the view.
        val binding = FragmentShimmerBinding.bind(view)
        binding.recyclerView.setupGridLayout()
        binding.recyclerView.adapter = ShimmerAdapter()
    }
}
