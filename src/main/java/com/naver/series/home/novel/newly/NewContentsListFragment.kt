/*
 * Shows a paged list of newly added novel contents for one genre, with a header holding a
 * completion toggle and a sort button, a footer, and empty and network-error states. onCreateView
 * inflates the binding, then onViewCreated builds the adapter, creates the view model from a
 * factory seeded with sort and toggle values restored from saved state, and wires LiveData
 * observers to the views. Header clicks write back into the view model's LiveData, and the
 * observers then redraw the header, so the view model holds the state. onSaveInstanceState writes
 * the same two values that onViewCreated reads back, and it and the click listeners read
 * viewModel, which is assigned in onViewCreated.
 */
package com.naver.series.home.novel.newly

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.naver.series.common.databinding.setThumbnailWithRestriction
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.ui.compose.extension.setNetworkErrorRefreshButtonBinding
import com.naver.series.common.ui.extension.toastNetworkError
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.footer.FooterViewModel
import com.naver.series.common.ui.home.adapter.VerticalPagedListWithSmallPortraitThumbnailAdapter
import com.naver.series.common.ui.home.parameter.VerticalListWithSmallPortraitThumbnailParams
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.core.ui.databinding.CommonListAndHeaderFragmentBinding
import com.naver.series.core.ui.menu.showSortingMenu
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.core.ui.widget.recyclerview.TopScroller
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.common.RunningStatus
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.web.InAppBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewContentsListFragment : Hilt_NewContentsListFragment() {

    companion object {
        /**
         * These two keys are written in onSaveInstanceState and read back in onViewCreated, so
         * both sides must use the same strings.
         */
        private const val KEY_TERMINATION = "termination"
        private const val KEY_SELECTED_SORT_TYPE = "sortType"
        private const val ARG_GENRE_NO = "genreNo"
    }

    /**
     * Assigned in onViewCreated and read by the paged-list, end-of-list and network-state
     * observers.
     */
    private var newNovelAdapter by autoCleared<VerticalPagedListWithSmallPortraitThumbnailAdapter>()

    private var binding by autoCleared<CommonListAndHeaderFragmentBinding>()

    /**
     * Falls back to 0 when there are no arguments, and Bundle.getInt also returns 0 when the key
     * is missing.
     */
    private val genreNo: Int by lazy { arguments?.getInt(ARG_GENRE_NO) ?: 0 }

    @Inject lateinit var newContentsViewModelFactoryBuilder: NewContentsViewModel.Factory.Builder
    /**
     * Assigned in onViewCreated; onSaveInstanceState and the header click listeners read it.
     */
    lateinit var viewModel: NewContentsViewModel

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CommonListAndHeaderFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persist selected sort type + termination
        viewModel.sortTypeLiveData.value?.let { outState.putString(KEY_SELECTED_SORT_TYPE, it.name) }
        viewModel.booleanLiveData.value?.let { outState.putBoolean(KEY_TERMINATION, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.contentsRecyclerView

        // Adapter 세팅: 패러미터화된 VerticalListWithSmallPortraitThumbnailParams 사용
        val footerViewModel = ViewModelProvider(this).get(FooterViewModel::class.java)
        // Item clicks open the contents home screen with the clicked contentsNo as an extra;
        // impressions are ignored.
        val params = VerticalListWithSmallPortraitThumbnailParams(
            currentTime = ServerTimeManager.getCurrentTimeMillis(),
            loadThumbnail = { imageView, url, adult -> imageView.setThumbnailWithRestriction(url, adult, ThumbnailType.SMALL) },
            onClickItem = { v, contentsNo, _, _ ->
                navigator.getIntent(v.context, IntentProvider.UniqueName.CONTENTS_HOME)
                    .putExtra("contentsNo", contentsNo)
                    .startActivity(v.context)
            },
            onImpression = { _ -> }
        )
        // Footer text and expansion state come from FooterViewModel; web links open in the in-app
        // browser, and the cookie link opens the agreement screen with terms only.
        val footerParams = FooterParams(
            footerUrls = footerViewModel.footerUrls,
            getCompanyName = footerViewModel::getCompanyName,
            getBusinessInfo = footerViewModel::getBusinessInfo,
            isFooterExpanded = footerViewModel::isExpanded,
            updateFooterExpansionState = footerViewModel::updateExpansionState,
            onClickWebLink = { url -> startActivity(InAppBrowserActivity.createIntent(requireContext(), url)) },
            onClickCookiePolicy = {
                startActivity(
                    Intent(requireContext(), CookiePolicyAgreeActivity::class.java)
                        .putExtra("AGREEMENT_TYPE", "ONLY_TERMS")
                )
            }
        )
        newNovelAdapter = VerticalPagedListWithSmallPortraitThumbnailAdapter(params, footerParams)
        recyclerView.adapter = newNovelAdapter
        // With no item animator, list updates appear without change animations.
        recyclerView.itemAnimator = null

        // ViewModel 및 PagedList observe
        val savedSort = savedInstanceState?.getString(KEY_SELECTED_SORT_TYPE)
        // A saved name that no longer matches an enum constant makes valueOf throw, runCatching
        // turns that into null, and NewArrival.defaultSort is used instead.
        val restoredSort = savedSort?.let { runCatching { ListOptions.SortTypeUiState.valueOf(it) }.getOrNull() } ?: ListOptions.NewArrival.defaultSort
        // getBoolean returns false when the key is absent.
        val restoredTermination = savedInstanceState?.getBoolean(KEY_TERMINATION) ?: false
        // ViewModelProvider returns the existing instance if one is already stored for this
        // fragment, so the restored sort and toggle only take effect when the view model is first
        // created.
        val vm = ViewModelProvider(
            this,
            newContentsViewModelFactoryBuilder.create(ServiceType.NOVEL, genreNo, restoredSort, restoredTermination)
        ).get(NewContentsViewModel::class.java)
        viewModel = vm
        // After each new list is committed, the callback scrolls back to the top; any exception
        // from that scroll is discarded.
        vm.pagedList.observe(viewLifecycleOwner) { list ->
            newNovelAdapter.submitList(list) { runCatching { binding.contentsRecyclerView.scrollToPosition(0) } }
        }
        vm.empty.observe(viewLifecycleOwner) { empty ->
            binding.layoutEmptyContents.root.isVisible = empty
        }
        // Null end-of-list values are ignored, so the footer keeps its last visibility.
        vm.endOfList.observe(viewLifecycleOwner) { endOfList ->
            endOfList?.let { newNovelAdapter.setFooterVisible(it) }
        }
        // Sync terminate switch with the view model
        vm.booleanLiveData.observe(viewLifecycleOwner) { value ->
            binding.headerOptions.terminateSwitch.isChecked = value
        }

        // Header UI bind
        // 정렬 변경 시 라벨 업데이트
        vm.sortTypeLiveData.observe(viewLifecycleOwner) { sortType ->
            binding.headerOptions.btnSort.setText(sortType.labelResId)
        }
        vm.networkState.observe(viewLifecycleOwner) { networkState ->
            val isError = networkState.status == RunningStatus.FAILED
            // Example: a failure with 0 items shows the error cover; a failure with 20 items hides
            // the cover and shows a toast; a non-failed status hides the cover.
            val hasItems = newNovelAdapter.itemCount > 0
            // show the error cover only when loading fails and there is no data; otherwise toast
            val shouldShowError = isError && !hasItems
            binding.layoutNetworkError.root.isVisible = shouldShowError
            if (isError && hasItems) {
                toastNetworkError()
            }
        }

        // 종결여부 토글 클릭 리스너
        binding.headerOptions.terminateContainer.isVisible = true
        binding.headerOptions.terminateContainer.setOnClickListener {
            // Writes the opposite of the switch's current state; the switch itself changes only
            // through the booleanLiveData observer.
            val toggled = !(binding.headerOptions.terminateSwitch.isChecked)
            viewModel.booleanLiveData.value = toggled
        }

        // 정렬 버튼 클릭 리스너
        binding.headerOptions.btnSort.setOnClickListener { anchor ->
            anchor.showSortingMenu(ListOptions.NewArrival.list) { picked ->
                binding.headerOptions.btnSort.setText(picked.labelResId)
                // The label is set at once, and the sortTypeLiveData observer sets it again.
                viewModel.sortTypeLiveData.value = picked as ListOptions.SortTypeUiState
            }
        }

        // Network error refresh button
        binding.layoutNetworkError.setNetworkErrorRefreshButtonBinding {
            // The refresh button asks the view model to reload.
            viewModel.refresh()
        }

        // Scroll-to-top button
        TopScroller(binding.btnScrollTop, binding.contentsRecyclerView).bind()
    }
}
