/*
 * Runs a debounced autocomplete search as the user types and shows the results. Changes to the
 * shared query's inputQuery restart a 300 ms timer, and when it fires the query goes to
 * SearchAutoCompleteViewModel. That view model's dataList then feeds the adapter. The adapter and
 * timer belong to the view: they are made in onViewCreated and released in onDestroyView.
 */
package com.naver.series.search.autocomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.search.SearchFragment
import com.naver.series.search.model.SearchAutoItem
import java.util.Timer
import kotlin.concurrent.timerTask

class SearchAutoCompleteFragment: SearchFragment() {
    private var adapter: SearchAutoCompleteAdapter? = null
    private var timer: Timer? = null
    lateinit var viewModel: SearchAutoCompleteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so its dataList lasts across view recreation.
        viewModel = ViewModelProvider(this).get(SearchAutoCompleteViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.search_list_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        // Cancelling stops a pending search. A clearing adapter also makes applyDataList do
        // nothing if a result arrives late.
        timer?.cancel()
        timer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SearchAutoCompleteAdapter(requireActivity(), queryViewModel)
        view.findViewById<RecyclerView>(R.id.search_recyclerview).adapter = adapter
        // Starts with an empty list, so no headers are shown before the first result.
        adapter?.setDataList(emptyList())
        viewModel.dataList.observe(viewLifecycleOwner, Observer {
            applyDataList(it)
        })
        queryViewModel.inputQuery.observe(viewLifecycleOwner, Observer {
            scheduleSearchQuery(it)
        })
    }

    private fun applyDataList(list: List<SearchAutoItem>?) {
        // A null list is shown as an empty list.
        adapter?.setDataList(list ?:emptyList())
    }

    // Debounces input: only the last query typed within 300 ms is searched
    private fun scheduleSearchQuery(query: String?) {
        timer?.cancel()
        // Each keystroke makes a new Timer with its own thread and cancels the previous one. The
        // task runs on that thread, not the main thread, and a null query is searched as an empty
        // string.
        timer = Timer().apply {
            this.schedule(timerTask { viewModel.setQuery(query ?: "") }, 300)
        }
    }
}
