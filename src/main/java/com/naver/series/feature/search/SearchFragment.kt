/*
 * Shows a search screen whose query box decides which child fragment fills the search containers:
 * an intro fragment by default, an auto-complete fragment while typing, and a result fragment
 * after a search. Each text edit is pushed into SearchViewModel, and the collected inputQuery flow
 * then resets to the intro, opens auto-complete, or skips an update the fragment made itself.
 * Search events from the view model write their query into the box and run a search. While results
 * are shown, the intro fragment stays added but is capped at STARTED, and it is raised back to
 * RESUMED on reset.
 */
package com.naver.series.feature.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.toolbar.ToolbarType
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.edgetoedge.applyEdgeToEdgeInsets
import com.naver.series.feature.search.autocomplete.SearchAutoCompleteFragment
import com.naver.series.feature.search.databinding.SearchFragmentBinding
import com.naver.series.feature.search.intro.SearchIntroFragment
import com.naver.series.feature.search.result.SearchResultFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(
    R.layout.search_fragment,
    R.id.fragment_container_toolbar,
    ToolbarType.Title(R.string.search_toolbar_title)
) {
    @Inject
    lateinit var clientLogger: ClientLogger
    private lateinit var binding: SearchFragmentBinding
    @Inject
    lateinit var inputMethodManager: InputMethodManager
    /**
     * Set by setQueryAndSearch when its setText will change the box text; the next non-empty query
     * emission clears it instead of opening auto-complete, so a search started from the view model
     * is not covered by suggestions.
     */
    private var queryUpdatePending = false
    private val searchViewModel: SearchViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        NdsEventLogger.site("search")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchFragmentBinding.bind(view)
        setupListeners(savedInstanceState)
        subscribeUiState(savedInstanceState)
    }

    private fun addIntroFragment() {
        childFragmentManager.commit {
            add(R.id.search_fragment_container, SearchIntroFragment(), "SEARCH_HOME")
        }
    }

    private fun setupListeners(savedInstanceState: Bundle?) {
        // On restoration the fragment manager brings back the intro fragment itself, so adding it
        // again would put a second "SEARCH_HOME" in the container.
        if (savedInstanceState == null) addIntroFragment()
        setupEdgeToEdge()
        binding.searchCancel.setOnClickListener(::onClearClick)
        binding.searchImageviewClose.setOnClickListener(::onCloseClick)
        binding.searchEdittext.onFocusChangeListener = View.OnFocusChangeListener(::onSearchFocusChange)
        // The listener sits on the activity's decor view so it sees the keyboard inset for the
        // whole window.
        activity?.window?.decorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, ::onApplyWindowInsets) }
        binding.searchEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The full text is pushed on every edit, including programmatic setText calls;
                // subscribeUiState reacts to the resulting emissions.
                searchViewModel.setInputQuery(s.toString())
            }
        })
        binding.searchEdittext.setOnEditorActionListener(::onEditorAction)
    }

    private fun setupEdgeToEdge() {
        binding.searchInputBoxContainer.applyEdgeToEdgeInsets()
        binding.searchFragmentContainer.applyEdgeToEdgeInsets()
        binding.searchAutocompleteFragmentContainer.applyEdgeToEdgeInsets()
    }

    /**
     * A null tabIndex falls back to the view model's resultTabIndex. Clearing focus ends in
     * onSearchFocusChange, which hides the keyboard.
     */
    fun search(tabIndex: Int?) {
        showSearchResultFragment(tabIndex)
        searchViewModel.insertRecentSearchQuery(searchViewModel.inputQuery.value)
        binding.searchEdittext.clearFocus()
    }

    /**
     * Any old auto-complete and result fragments are removed first, so only one "SEARCH_RESULT"
     * exists at a time. The query is read inside the coroutine with first().
     */
    private fun showSearchResultFragment(tabIndex: Int?) {
        removeAutoCompleteFragment()
        removeSearchResultFragment()
        viewLifecycleOwner.lifecycleScope.launch {
            val query = searchViewModel.inputQuery.first()
            childFragmentManager.commit {
                childFragmentManager.findFragmentByTag("SEARCH_HOME")?.let {
                    // Capping the intro at STARTED keeps it under the result fragment without it
                    // being resumed; resetToHome lifts the cap.
                    setMaxLifecycle(it, Lifecycle.State.STARTED)
                }
                add(R.id.search_fragment_container, SearchResultFragment().apply {
                    arguments = bundleOf(
                        "EXTRA_TAB_INDEX" to (tabIndex ?: searchViewModel.resultTabIndex.value),
                        "EXTRA_SEARCH_QUERY" to query
                    )
                }, "SEARCH_RESULT")
            }
        }
    }

    private fun removeAutoCompleteFragment() {
        val fragment = childFragmentManager.findFragmentByTag("SEARCH_AUTO_COMPLETE")
        if (fragment != null) childFragmentManager.commit {
            remove(fragment)
        }
    }

    private fun removeSearchResultFragment() {
        val fragment = childFragmentManager.findFragmentByTag("SEARCH_RESULT")
        if (fragment != null) childFragmentManager.commit {
            remove(fragment)
        }
    }

    private fun subscribeUiState(savedInstanceState: Bundle?) {
        // Local to this subscription and cleared after the first query emission.
        var isRestoreState = savedInstanceState != null
        // Update the search bar and the child fragments whenever the query changes.
        searchViewModel.inputQuery
            .flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .onEach {
                binding.searchImageviewClose.isVisible = it.isNotEmpty()
                // After restoration the child fragments come back on their own, so the restored
                // query must not trigger a reset or add an auto-complete fragment.
                if (isRestoreState) {
                    // Skip the first emission after restoration.
                    isRestoreState = false
                } else {
                    // An empty query, for example after either clear button, returns the screen to
                    // the intro.
                    if (it.isEmpty()) {
                        resetToHome()
                    } else if (queryUpdatePending) {
                        queryUpdatePending = false
                    } else {
                        showAutoComplete()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Respond to search events from the view model.
        searchViewModel.searchEvents
            .flowWithLifecycle(lifecycle)
            .onEach { params ->
                setQueryAndSearch(params.query, params.category)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setQueryAndSearch(query: String, category: String?) {
        // If the box holds "ab" and the event brings "abc", this is true and the "abc" emission is
        // swallowed. If the box already holds "abc", distinctUntilChanged drops the repeat, so no
        // flag is needed.
        queryUpdatePending = binding.searchEdittext.text.toString() != query
        binding.searchEdittext.setText(query)
        search(category?.categoryToTabIndex())
    }

    /**
     * Adds the auto-complete fragment if it is not added yet.
     */
    private fun showAutoComplete() {
        if (childFragmentManager.findFragmentByTag("SEARCH_AUTO_COMPLETE") == null) {
            childFragmentManager.commit {
                add(binding.searchAutocompleteFragmentContainer.id, SearchAutoCompleteFragment(), "SEARCH_AUTO_COMPLETE")
            }
        }
    }

    /**
     * Both branches go through the injected InputMethodManager, keyed to the edit text's view and
     * window token.
     */
    private fun onSearchFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            inputMethodManager.showSoftInput(binding.searchEdittext, InputMethodManager.SHOW_IMPLICIT)
        } else {
            inputMethodManager.hideSoftInputFromWindow(binding.searchEdittext.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Dropping focus first hides the keyboard. The empty text then makes the query collector reset
     * to the intro.
     */
    private fun onClearClick(view: View) {
        binding.searchEdittext.clearFocus()
        binding.searchEdittext.setText("")
    }

    /**
     * Unlike onClearClick, focus is requested again after clearing, so the keyboard stays up for
     * new input.
     */
    private fun onCloseClick(view: View) {
        clearSearchText()
    }

    private fun clearSearchText() {
        binding.searchEdittext.setText("")
        binding.searchEdittext.requestFocus()
    }

    private fun onApplyWindowInsets(rootView: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val isKeyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
        binding.searchCancel.isVisible = isKeyboardVisible
        // The insets are still passed on to default handling, so the listener only observes the
        // keyboard state.
        return ViewCompat.onApplyWindowInsets(rootView, windowInsets)
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty query uses up the search action without searching. A non-empty one searches
            // and still returns false, which leaves the action unhandled.
            if (searchViewModel.inputQuery.value == "") return true
            search(null)
        }
        return false
    }

    private fun resetToHome() {
        removeAutoCompleteFragment()
        removeSearchResultFragment()
        // commitNow applies the RESUMED cap at once; the removals above go through ordinary
        // commits.
        childFragmentManager.commitNow {
            childFragmentManager.findFragmentByTag("SEARCH_HOME")?.let {
                setMaxLifecycle(it, Lifecycle.State.RESUMED)
            }
        }
    }

    /**
     * Maps an event category to a result tab: "COMIC" gives 2, "NOVEL" gives 1, and any other
     * string gives 0. A null category never reaches this, so search falls back to resultTabIndex.
     */
    private fun String.categoryToTabIndex() = when (this) {
        "COMIC" -> 2
        "NOVEL" -> 1
        else -> 0
    }

    companion object
}
