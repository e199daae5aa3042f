/*
 * Shows a paged list of owned right contents in a locker tab, with service-type and sort filters,
 * a sync button, a search box and an entry point to the edit screen. The fragment gets its
 * RightContentsListViewModel in onCreate. In onViewCreated it observes the list, sync time, empty
 * and network LiveData and routes them to the adapter, binding and loading dialog. The
 * search-container extension functions at the bottom wire clicks, focus, IME actions and text
 * changes, and report a keyword or null through applySearch, which drives viewModel.search and the
 * adapter highlight. View-bound fields are set during view creation and nulled in onDestroyView,
 * so they are always read through safe calls.
 */
package com.naver.series.locker.rental

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.jakewharton.rxbinding2.view.RxView
import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.databinding.ContentsItemLockerRightContentsBinding
import com.naver.series.databinding.LockerRightContentListFragmentBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.EndActivity
import com.naver.series.extension.toast
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.TopScroller
import com.naver.series.locker.CurrentTabViewModel
import com.naver.series.locker.RightContentsSortHandler
import com.naver.series.locker.model.RightContents
import com.naver.series.repository.remote.model.NetworkState
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.naver.series.databinding.LockerSearchContainerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RightContentFragment : Fragment() {

  /**
   * Assigned in onCreate, so it is ready before any view callback runs.
   */
  private lateinit var viewModel: RightContentsListViewModel
  /**
   * Valid only between onCreateView and onDestroyView; null outside that window.
   */
  private var binding: LockerRightContentListFragmentBinding? = null
  private var adapter: RightContentsAdapter? = null
  private var inputMethodManager: InputMethodManager? = null
  private var loadingDialogManager: LoadingDialogManager? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val factory = RightContentsListViewModelFactory(false)
    // Scoped to the fragment rather than its view, so the list and filters survive view
    // recreation.
    viewModel = ViewModelProvider(this, factory).get(RightContentsListViewModel::class.java)

    // The fragment is the lifecycle owner here. Any tab change hides the keyboard for as long as
    // the fragment lives, even while this fragment has no view.
    activity?.let { act ->
      ViewModelProvider(act)[CurrentTabViewModel::class.java].tabPosition.observe(this) {
        hideKeyboard()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.locker_right_content_list_fragment,
      container,
      false
    )
    // Kept until onDestroyView; hideKeyboard reads it through a safe call, so hiding does nothing
    // once the view is gone.
    inputMethodManager =
      activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping every view-scoped reference leaves no views held by the fragment while it has no
    // view.
    inputMethodManager = null
    adapter = null
    binding = null
    loadingDialogManager = null
  }

  override fun onPause() {
    super.onPause()
    // Paired with the registration in onResume, so in-app messages are bound to the activity only
    // while this fragment is resumed.
    BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(activity)
  }

  override fun onResume() {
    super.onResume()
    BrazeInAppMessageManager.getInstance().registerInAppMessageManager(activity)
    // Logged on every resume, not just the first.
    NdsEventLogger.site("libraryBuy")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    loadingDialogManager = LoadingDialogManager(requireContext())
    // Observers tied to viewLifecycleOwner are removed with the view, so a recreated view
    // re-registers them without duplicates.
    viewModel.rightContentsList.observe(viewLifecycleOwner, ::onRightContentsChanged)
    viewModel.lastSyncTime.observe(viewLifecycleOwner, ::onLastSyncTimeChanged)
    viewModel.empty.observe(viewLifecycleOwner, ::onEmptyStateChanged)
    viewModel.networkState.observe(viewLifecycleOwner) { onNetworkStateChanged(viewModel, it) }

    binding?.viewModel = viewModel
    // The first callback handles the service-type choice and the second handles the sort choice;
    // each writes the ViewModel LiveData and then updates its button label.
    binding?.serviceTypeHandler = RightContentsSortHandler(
      { sortTypeUiState ->
        viewModel.serviceType.value = ServiceType.getType(sortTypeUiState.name())
        binding?.btnFilterServiceType?.text = resources.getString(sortTypeUiState.labelResId)
      },
      { sortTypeUiState ->
        viewModel.sortType.value = sortTypeUiState
        binding?.btnSorting?.text = resources.getString(sortTypeUiState.labelResId)
      }
    )

    // Only the button labels are set to the defaults here; the ViewModel's serviceType and
    // sortType are left untouched.
    binding?.btnFilterServiceType?.setText(ListOptions.ServiceTypeSortWithEBook.defaultSort.labelResId)
    binding?.btnSorting?.setText(ListOptions.RightContentsSort.defaultSort.labelResId)

    binding?.btnStartSync?.setOnClickListener(::onSyncClick)

    // Only the size argument is used: submitting 0 items disables the edit button, and submitting
    // 12 enables it.
    val adapter = RightContentsAdapter(view.context, this) { _, size ->
      setEditEnabled(size != 0)
    }.also {
      this.adapter = it
    }
    binding?.recyclerviewRightContents?.let { recyclerView ->
      recyclerView.adapter = adapter
      // The sticky header listener is added only when the search container root exists.
      binding?.searchContainer?.root?.let { root ->
        recyclerView.addOnScrollListener(
          StickyHeaderListener(root)
        )
      }
      // hide keyboard when the scroll state changes.
      recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          hideKeyboard()
        }
      })
      binding?.btnScrollTop?.let { scrollButton ->
        TopScroller(scrollButton, recyclerView).bind()
      }
    }

    binding?.rightContentEdit?.setOnClickListener(::onEditClick)
    // The inner binding here is the search container, not the fragment binding; the focus callback
    // is a no-op.
    binding?.searchContainer?.let { binding ->
      binding.applyEditMode(::applySearch) {}
    }
  }

  private fun onSyncClick(view: View) {
    viewModel.sync()
  }

  /**
   * Clears focus from the search box even when another view had focus, so its width can collapse
   * again.
   */
  private fun hideKeyboard() {
    activity?.window?.run {
      // Hide the keyboard for the focused view, if any:
      currentFocus?.let {
        inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
        it.clearFocus()
      }
    }
    binding?.searchContainer?.searchEditTextView?.clearFocus()
  }

  /**
   * Opens the trash screen for the current service type, falling back to ALL when none is set.
   */
  private fun onEditClick(view: View) {
    startActivity(
      RightContentsTrashActivity.createActivityIntent(
        view.context,
        viewModel.serviceType.value ?: ServiceType.ALL
      )
    )
  }

  private fun setEditEnabled(enable: Boolean) {
    // The adapter callback can run while the fragment is detached, so it returns early in that
    // case.
    if (!isAdded) return
    binding?.rightContentEdit?.isEnabled = enable
  }

  private fun onRightContentsChanged(list: PagedList<RightContents>?) {
    // Goes through the adapter override, which reports the new size before the diff starts.
    adapter?.submitList(list)
  }

  private fun onLastSyncTimeChanged(timeStamp: Long?) {
    binding?.lastSyncTime = timeStamp
  }

  private fun onEmptyStateChanged(isEmpty: Boolean) {
    binding?.lockerEmptyCover?.coverView?.let { view ->
      InstantCoverView.handleViewForLocker(view, isEmpty)
      // Runs only when the cover view exists, so the edit button follows the empty state only in
      // that case.
      setEditEnabled(!isEmpty)
    }
  }

  private fun onNetworkStateChanged(viewModel: RightContentsListViewModel, networkState: NetworkState?) {
    when (networkState) {
      NetworkState.LOADING -> {
        // The dialog shows only after empty has held a value at least once; a load before the
        // first empty result shows no dialog.
        if (viewModel.empty.value != null) {
          loadingDialogManager?.show()
        }
      }
      NetworkState.LOADED -> {
        loadingDialogManager?.dismiss()
      }
      else -> {
        loadingDialogManager?.dismiss()
        // Other errors only dismiss the dialog; the toast appears for an IOException and only
        // while there is no last sync time.
        if (networkState?.error is IOException && viewModel.lastSyncTime.value == null) {
          context?.toast(R.string.network_fail_toast_message)
        }
      }
    }
  }

  /**
   * A null keyword means the search was cleared: the highlight is removed and the list jumps back
   * to the top. A non-null keyword keeps the scroll position.
   */
  private fun applySearch(keyword: String?) {
    if (!isAdded) return
    hideKeyboard()
    viewModel.search(keyword)
    binding?.searchContainer?.searchEditTextView?.clearFocus()
    adapter?.setHighlightText(keyword)
    if (keyword == null) {
      binding?.recyclerviewRightContents?.scrollToPosition(0)
    }
  }

  class RightContentsAdapter(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    private val sizeChangedListener: (sizeChanged: Boolean, size: Int) -> Unit
  ) :
    PagedListAdapter<RightContents, BindingViewHolder>(RightContentsDiffCallback()) {

    /**
     * Applied to each title on bind; null means no highlight.
     */
    private var highlightText: String? = null

    override fun submitList(pagedList: PagedList<RightContents>?) {
      // Compares against the current itemCount before the swap. With 10 rows shown and a new list
      // of 10, this reports (false, 10). A null list reports size 0.
      sizeChangedListener.invoke(pagedList?.size != itemCount, pagedList?.size ?: 0)
      super.submitList(pagedList)
    }

    fun setHighlightText(highlightText: String?) {
      this.highlightText = highlightText
      // Rebinds every row so the new highlight reaches rows that are already on screen.
      notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: BindingViewHolder, pos: Int) {
      // getItem returns null for placeholders that are not loaded yet. Those rows have their
      // content cleared until the page arrives.
      val item = getItem(pos) ?: run {
        (holder.binding as ContentsItemLockerRightContentsBinding).rightContent = null
        return
      }
      (holder.binding as ContentsItemLockerRightContentsBinding).also { binding ->
        binding.rightContent = item
        binding.titleName.setHighlightTextSet(highlightText)

        // throttleFirst passes the first click in each 500 ms window and drops the rest.
        RxView.clicks(binding.root)
          .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
          .subscribe { onItemClick(binding, this, it) }
      }
    }

    private fun onItemClick(
      binding: ContentsItemLockerRightContentsBinding,
      adapter: RightContentsAdapter,
      obj: Any
    ) = binding.rightContent?.let {
      // Ebooks go to EbookDownloadWorker; every other service type opens EndActivity by
      // contentsNo.
      if (it.serviceType == ServiceType.EBOOK) {
        EbookDownloadWorker(adapter.context, adapter.lifecycleOwner).run(it)
      } else {
        adapter.context.startActivity(
          EndActivity.createActivityIntent(adapter.context, binding.rightContent!!.contentsNo)
        )
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
      // Inflated without attaching, because RecyclerView attaches the row itself.
      return ContentsItemLockerRightContentsBinding.bind(
        LayoutInflater.from(parent.context).inflate(
          R.layout.contents_item_locker_right_contents,
          parent,
          false
        )
      ).run { BindingViewHolder(this) }
    }
  }
}

/**
 * Wires the search container: the cancel button clears and reports null, the background requests
 * focus, focus changes resize the field, IME actions report the text, and text changes toggle the
 * cancel button.
 */
fun LockerSearchContainerBinding.applyEditMode(
    searchEvent: (String?) -> Unit,
    focusChangedCallback: (isFocused: Boolean) -> Unit
) {
    // The field is emptied first, then null is sent, so searchEvent sees the cleared state.
    cancelView.setOnClickListener { clearSearch(this, searchEvent, it) }
    searchEditTextViewBackground.setOnClickListener { requestSearchFocus(this, it) }

    searchEditTextView.onFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(
                searchEditTextView,
                this,
                focusChangedCallback,
                view,
                hasFocus
            )
        }

    searchEditTextView.setOnEditorActionListener { view, actionId, event ->
        onSearchEditorAction(
            searchEvent,
            view,
            actionId,
            event
        )
    }

    searchEditTextView.addTextChangedListener(object : TextWatcher {

        // Holds the job started by the last emptying of the text; it is cancelled before a new one
        // starts.
        private var searchDeferred: Deferred<Unit>? = null

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The cancel button is shown only while the text is non-empty.
            if (s?.isEmpty() == true) {
                cancelView.visibility = View.GONE
                searchDeferred?.cancel()
                // Waits 500 ms on the IO dispatcher after the text has been cleared
                CoroutineScope(Dispatchers.Main).launch {
                    searchDeferred = CoroutineScope(Dispatchers.IO).async {
                        delay(500)
                    }
                    searchDeferred?.await()
                }
            } else {
                cancelView.visibility = View.VISIBLE
            }
        }
    })
}

private fun clearSearch(
    binding: LockerSearchContainerBinding,
    searchEvent: (String?) -> Unit,
    view: View
) {
    // Setting null text also fires onTextChanged with empty text, which hides the cancel button.
    binding.searchEditTextView.setText(null)
    searchEvent(null)
}

private fun requestSearchFocus(
    binding: LockerSearchContainerBinding,
    view: View
) {
    binding.searchEditTextView.requestFocus()
}

private fun onSearchFocusChanged(
    editText: EditText,
    binding: LockerSearchContainerBinding,
    focusChangedCallback: (isFocused: Boolean) -> Unit,
    view: View,
    hasFocus: Boolean
) {
    // The field expands to full width on focus. On losing focus it shrinks back to wrap only when
    // empty, so typed text stays fully visible.
    if (hasFocus) {
        editText.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        if (binding.searchEditTextView.editableText.isEmpty()) {
            editText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
    editText.requestLayout()
    // Called after the layout request, with the same focus flag.
    focusChangedCallback(hasFocus)
}

private fun onSearchEditorAction(
    searchEvent: (String?) -> Unit,
    view: TextView?,
    actionId: Int,
    event: KeyEvent?
): Boolean {
    var isSearch = false
    // Search, send and done are the only actions treated as a search; any other action is left to
    // the default handling.
    when (actionId) {
        EditorInfo.IME_ACTION_SEARCH,
        EditorInfo.IME_ACTION_SEND,
        EditorInfo.IME_ACTION_DONE -> {
            isSearch = true
        }
    }

    if (isSearch) {
        val text = view?.text.toString()
        val isEmpty = text.isEmpty()
        // Empty text sends null, the same signal as the cancel button. For example, "abc" with
        // DONE sends "abc" and returns true, while NEXT sends nothing and returns false.
        if (isEmpty) {
            searchEvent(null)
        } else {
            searchEvent(text)
        }
    }

    return isSearch
}
