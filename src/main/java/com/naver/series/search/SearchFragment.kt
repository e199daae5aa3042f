/*
 * Base for search screens that share one activity-scoped SearchQueryViewModel, so sibling
 * fragments see the same query; the lateinit field is set in onCreate.
 */
package com.naver.series.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class SearchFragment : Fragment() {
    lateinit var queryViewModel: SearchQueryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        queryViewModel = ViewModelProvider(requireActivity()).get(SearchQueryViewModel::class.java)
    }
}
