/*
 * Hosts the search screen, swapping a search home, an autocomplete page and a result page in one
 * fragment container. Text typed into the search box goes to the input query flow. An observer on
 * that flow either opens autocomplete or, when the box is emptied, clears the back stack to return
 * to the home page. A search copies the input query into the search query flow, shows the result
 * page and records the query as recent. Both queries are saved with the instance state, and the
 * restored input is remembered so restoring it does not reopen autocomplete.
 */
package com.naver.series.search

import android.content.Intent

import android.content.Context

import com.naver.series.logging.Analytics
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.search.autocomplete.SearchAutoCompleteFragment
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.search.history.SearchIntroViewModel
import com.naver.series.search.result.SearchCountViewModel
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import com.naver.series.databinding.SearchActivityBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import searchhome.SearchHomeFragment
import com.naver.series.search.result.SearchResultFragment
import javax.inject.Inject

/**
 * 검색 화면 Activity
 * 자동완성 및 검색 결과
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {
    private lateinit var binding: SearchActivityBinding

    private val searchViewModel: SearchViewModel by viewModels()

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    private val searchCountViewModel: SearchCountViewModel by viewModels()
    private val searchIntroViewModel: SearchIntroViewModel by viewModels()

    /**
     * The autocomplete and result pages are added with addToBackStack, so popping every entry
     * leaves only the search home, which is added without a back stack entry.
     */
    private fun clearFragmentBackStack() {
        while (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    private fun showSearchHome() {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.search_fragment_container, SearchHomeFragment(), "SEARCH_HOME")
            commit()
        }
    }

    // 자동완성 검색창
    private fun setupSearchInput(savedInstanceState: Bundle?) {
        // Only on first creation; after recreation the FragmentManager restores its fragments
        // itself, and adding the home again would stack a duplicate.
        if (savedInstanceState == null) {
            showSearchHome()
        }

        // The service tab from the intent is applied only on a fresh start, so it does not
        // overwrite the tab restored with the view model state.
        intent.getStringExtra(KEY_SERVICE_TYPE)?.takeIf {
            savedInstanceState == null
        }?.let { serviceType ->
            // 전달받은 서비스 탭 반영
            searchCountViewModel.emitCount(serviceType.toTabIndex())
        }

        // 값 복귀
        val inputQuery = savedInstanceState?.getString(KEY_INPUT_QUERY)
        inputQuery?.let { s ->
            binding.searchEdittext.setText(s)
        }
        // Must be set before observeViewModels registers its observer, which compares each input
        // value against it.
        restoredInputQuery = inputQuery

        savedInstanceState?.getString(KEY_SEARCH_QUERY)?.let { s ->
            searchViewModel.searchQueryFlow.value = s
        }

        // 검색어 변화 이벤트
        binding.searchEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged reports the text, so each edit writes the whole current
                // string to the flow.
                searchViewModel.inputQueryFlow.value = s?.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // 검색 이벤트
        binding.searchEdittext.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 공백 방지
                if (searchViewModel.inputQueryFlow.value.let { it != "" && it != null }) {
                    // Non-blank input: search on the default tab, then return false.
                    search(null)
                    return@setOnEditorActionListener false
                }
                // Null or empty input consumes the action without searching.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    // 서비스 카테고리 → 탭 번호
    private fun String.toTabIndex(): Int {
        // For example "COMIC" gives 2 and "NOVEL" gives 1; null is never passed, and any other
        // name gives tab 0.
        return when (this) {
            ServiceType.COMIC.name -> 2
            ServiceType.NOVEL.name -> 1
            else -> 0
        }
    }

    // 자동완성 페이지 전환
    private fun showAutoComplete() {
        // Skipped if the page is already shown. Otherwise the back stack is cleared first, which
        // removes a shown result page, and executePendingTransactions runs the commit at once so
        // the next tag lookup finds the new page.
        if (supportFragmentManager.findFragmentByTag(TAG_SEARCH_AUTO_COMPLETE) == null) {
            clearFragmentBackStack()
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.search_fragment_container,
                    SearchAutoCompleteFragment(),
                    TAG_SEARCH_AUTO_COMPLETE
                ).addToBackStack(TAG_SEARCH_AUTO_COMPLETE)
                commit()
            }
            supportFragmentManager.executePendingTransactions()
        }
    }

    // 검색 결과 페이지 전환
    private fun showSearchResult(tabIndex: Int?) {
        // Same pattern as showAutoComplete; the chosen tab reaches SearchResultFragment through
        // its arguments under EXTRA_TAB_INDEX.
        if (supportFragmentManager.findFragmentByTag(TAG_SEARCH_RESULT) == null) {
            clearFragmentBackStack()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.search_fragment_container, SearchResultFragment().apply {
                    arguments = bundleOf(EXTRA_TAB_INDEX to tabIndex)
                }, TAG_SEARCH_RESULT).addToBackStack(TAG_SEARCH_RESULT)
                commit()
            }
            supportFragmentManager.executePendingTransactions()
        }
    }

    // 저장 상태에서 복원된 입력 검색어
    private var restoredInputQuery: String? = null

    /**
     * True only while setQuery writes the text, so the observer does not open autocomplete for
     * text that is about to be searched.
     */
    private var isSettingQueryText = false

    // 화면 업데이트
    private fun observeViewModels() {
        searchViewModel.inputQueryFlow.observe(this) { s ->
            // 비어 있으면 x 버튼 제거
            binding.searchImageviewClose.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE

            // restore한 게 아니면 키워드가 입력되었다고 간주하고
            // 검색어 리스트 보여줌
            if (restoredInputQuery != s.toString()) {
                // Example: restored "abc" matches restoredInputQuery and changes no page; typing
                // "abcd" then differs and opens autocomplete, while erasing to "" returns to the
                // home page.
                when {
                    s == "" -> clearFragmentBackStack()
                    !isSettingQueryText -> showAutoComplete()
                }
                // 최초 텍스트 설정 시, ""인 경우 대비해서 한 번만 검사하고 null 처리
                restoredInputQuery = null
            }
        }
        // A query emitted by the intro view model, such as a chosen history entry, fills the box
        // and searches; collection runs only while the lifecycle is at least STARTED.
        searchIntroViewModel.searchQueryFlow.flowWithLifecycle(lifecycle).onEach { s ->
            setQuery(s)
        }.launchIn(lifecycleScope)
    }

    // 검색창 set
    fun setQuery(query: String, searchCategory: String? = null) {
        // The flag is reset right after setText, so only text written here is exempt from opening
        // autocomplete.
        binding.searchEdittext.run {
            isSettingQueryText = true
            setText(query)
            isSettingQueryText = false
        }
        // 탭 위치로 전달
        search(searchCategory?.toTabIndex())
    }

    // 검색
    fun search(tabIndex: Int?) {
        // search를 수행함과 함께 저장 변수를 업데이트한다.
        searchViewModel.searchQueryFlow.value = searchViewModel.inputQueryFlow.value

        // 검색 결과는 이전 페이지를 대체한다.
        showSearchResult(tabIndex ?: searchCountViewModel.count.value)
        // Relies on a non-null query, which the editor action ensures by refusing null or empty
        // input.
        searchIntroViewModel.insertRecentSearchQuery(searchViewModel.searchQueryFlow.value!!)

        // 키보드 비활성화
        inputMethodManager.hideSoftInputFromWindow(binding.searchEdittext.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        binding.searchEdittext.clearFocus()
    }

    /**
     * 검색 키워드 초기화
     */
    fun onClickClear(view: View) {
        // Setting "" reaches the observer as an empty query, which clears the back stack back to
        // the home page before the keyboard is shown again.
        binding.searchEdittext.apply {
            setText("")
            requestFocus()
        }
        inputMethodManager.showSoftInput(binding.searchEdittext, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.search_activity)

        setSupportActionBar(binding.vToolbar)

        // Input setup must come first, because it sets restoredInputQuery, which the observers
        // read.
        setupSearchInput(savedInstanceState)
        observeViewModels()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are read back in setupSearchInput when the activity is recreated.
        outState.putString(KEY_SEARCH_QUERY, searchViewModel.searchQueryFlow.value)
        outState.putString(KEY_INPUT_QUERY, searchViewModel.inputQueryFlow.value)
    }

    // 진입 시 페이지 트래킹
    override fun onStart() {
        super.onStart()
        // Sent on every start, including a return from another screen.
        Analytics.send("search")
    }

    companion object {
        /**
         * Written by createActivityIntent and read only on a fresh start.
         */
        private const val KEY_SERVICE_TYPE = "serviceType"
        private const val KEY_INPUT_QUERY = "inputQuery"
        private const val KEY_SEARCH_QUERY = "searchQuery"
        private const val TAG_SEARCH_AUTO_COMPLETE = "SEARCH_AUTO_COMPLETE"
        private const val TAG_SEARCH_RESULT = "SEARCH_RESULT"
        private const val EXTRA_TAB_INDEX = "EXTRA_TAB_INDEX"

        /** Opens search on the tab of the given service (null: the default tab). */
        fun createActivityIntent(context: Context, serviceType: ServiceType?): Intent =
            Intent(context, SearchActivity::class.java).putExtra(KEY_SERVICE_TYPE, serviceType?.name)
    }
}
