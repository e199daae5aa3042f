/*
 * Shows autocomplete suggestions for the query typed on the parent search screen and turns a
 * tapped suggestion into a search. Query text from the shared search view model is debounced with
 * a timer and passed to the autocomplete view model. That view model's item stream is rendered by
 * the adapter together with the current query. The list's scroll position is saved in the bundle,
 * held until the first completed layout and then applied once, and while resumed a "GNB_CLICK"
 * handler scrolls the list back to the top.
 */
package com.naver.series.feature.search.autocomplete

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.extension.addMaxWidthDecoration
import com.naver.series.domain.model.search.SearchAutoItem
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.feature.search.SearchEventParams
import com.naver.series.feature.search.SearchViewModel
import com.naver.series.feature.search.databinding.SearchListFragmentBinding
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SearchAutoCompleteFragment : Hilt_SearchAutoCompleteFragment() {

    companion object

    private var binding by autoCleared<SearchListFragmentBinding>()
    private val autoCompleteViewModel: SearchAutoCompleteViewModel by viewModels()

    // Shared with the parent search screen
    private val searchViewModel: SearchViewModel by viewModels(
        ownerProducer = ::getParentViewModelStoreOwner
    )

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is null whenever no view
     * exists.
     */
    private var adapter: SearchAutoCompleteAdapter? = null
    /**
     * Holds only the pending debounce timer; each new query replaces it.
     */
    private var timer: Timer? = null
    /**
     * Scroll state read from the bundle, kept until a layout has completed so it is applied to a
     * populated list.
     */
    private var restoredState: Parcelable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The timer is cancelled so a pending query does not reach the view model after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()

        // Tied to the view lifecycle, so the handler is dropped with the view; the lambda's result
        // reports whether a scroll was needed.
        stackPriorityHandlerManager.registerHandler(
            "GNB_CLICK",
            viewLifecycleOwner.lifecycle,
            {
                scrollToTopIfNeeded()
            }
        )
    }

    /**
     * Only the layout manager's state is stored; the items come back from the view models.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.searchRecyclerview.layoutManager?.onSaveInstanceState()?.let {
            outState.putParcelable("RECYCLER_VIEW_STATE", it)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoredState = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("RECYCLER_VIEW_STATE", Parcelable::class.java)
            } else {
                (it.getParcelable("RECYCLER_VIEW_STATE") as? Parcelable)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with an empty list and empty query so the list has an adapter before the first
        // emission arrives.
        adapter = SearchAutoCompleteAdapter(::onClickAutoCompleteItem).apply {
            binding.searchRecyclerview.adapter = this
            updateItems(emptyList(), "")
        }

        // Restoring inside onLayoutCompleted waits until items are laid out; clearing
        // restoredState afterwards stops later layouts from jumping back.
        binding.searchRecyclerview.layoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                restoredState?.let {
                    binding.searchRecyclerview.layoutManager?.onRestoreInstanceState(it)
                    restoredState = null
                }
            }
        }

        binding.searchRecyclerview.addMaxWidthDecoration()

        autoCompleteViewModel.autoCompleteItems
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Takes the latest query so the adapter can show the items against the text
                // currently typed.
                val inputQuery = searchViewModel.inputQuery.first()
                adapter?.updateItems(it, inputQuery)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Debounce query input before requesting suggestions
        searchViewModel.inputQuery
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { query ->
                timer?.cancel()
                // Debounce: if "a" is typed and then "ab" within 300 ms, the first timer is
                // cancelled, so only "ab" reaches setQuery.
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        autoCompleteViewModel.setQuery(query)
                    }
                }, 300)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Content suggestions carry their category into the search; every other kind searches by
     * display name with no category.
     */
    private fun onClickAutoCompleteItem(item: SearchAutoItem) {
        if (item is SearchAutoItem.SearchAutoContents) {
            searchViewModel.searchWithQuery(SearchEventParams(item.getDisplayName(), item.category))
            return
        }
        searchViewModel.searchWithQuery(SearchEventParams(item.getDisplayName(), null))
    }

    /**
     * Returns true only when the list was scrolled away from the top and a scroll was started.
     */
    private fun scrollToTopIfNeeded(): Boolean {
        return if (binding.searchRecyclerview.computeVerticalScrollOffset() != 0) {
            binding.searchRecyclerview.smoothScrollToPosition(0)
            true
        } else {
            false
        }
    }

    /**
     * Scopes searchViewModel to the parent fragment, so this fragment must be hosted inside one.
     */
    private fun getParentViewModelStoreOwner(): ViewModelStoreOwner {
        return requireParentFragment()
    }
}
