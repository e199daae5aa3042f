/*
 * Shows a paged vertical list of time-deal contents with a sort header, a company footer and a
 * scroll-to-top button. The service type and genre number come from the fragment arguments and are
 * passed through a Hilt-injected factory into a TimeDealViewModel. The ViewModel's contents list
 * feeds the adapter, and its end-of-list flag, network state and sort type each drive one handler.
 * A sort choice is written back into the ViewModel's sortType, whose observer updates the button
 * label. A failed load shows a cover whose action calls refresh.
 */
package com.naver.series.home.common.timedeal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.naver.series.R
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.common.widget.attachSortingMenus
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.databinding.CommonListAndHeaderFragmentBinding
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.core.ui.home.VerticalListWithSmallPortraitThumbnailParams
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.end.EndActivity
import com.naver.series.extension.autoCleared
import com.naver.series.feature.footer.FooterViewModel
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.TopScroller
import com.naver.series.home.common.VerticalPagedListWithSmallPortraitThumbnailAdapter
import com.naver.series.navigator.CookiePolicyType
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.repository.remote.model.Status
import com.naver.series.web.InAppBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TimeDealContentsFragment: Hilt_TimeDealContentsFragment() {
    /**
     * Injected by Hilt before onViewCreated runs, and combined there with the argument values
     * through provideFactory.
     */
    @Inject lateinit var viewModelFactory: TimeDealViewModel.Factory

    /**
     * Assigned in onViewCreated and read by the observers and click handlers registered there, so
     * it is used only while the view exists.
     */
    private var adapter by autoCleared<VerticalPagedListWithSmallPortraitThumbnailAdapter>()
    private var binding by autoCleared<CommonListAndHeaderFragmentBinding>()

    /**
     * Bundle.getInt returns 0 when the key is missing, so this is null only when the fragment has
     * no arguments at all.
     */
    private val genreNo by lazy { arguments?.getInt("genreNo") }
    /**
     * Null when the key or the arguments are absent; valueOf throws IllegalArgumentException for a
     * name that is not a ServiceType constant.
     */
    private val serviceType by lazy { arguments?.getString("serviceType")?.let { ServiceType.valueOf(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.common_list_and_header_fragment, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the footer's expansion state is kept across configuration
        // changes.
        val footerViewModel = ViewModelProvider(this).get(FooterViewModel::class.java)

        // The server time is read once, when the view is created, and is not refreshed while the
        // list is shown.
        val params = VerticalListWithSmallPortraitThumbnailParams(
            isChallenge = true,
            serverTime = ServerTimeManager.getCurrentTimeMillis(),
            thumbnailLogHandler = { imageView, url, isEpisodeThumbnail ->
                imageView.setThumbnail(url, ThumbnailType.SMALL, isEpisodeThumbnail, false)
            },
            goalDeeplinkHandler = {
                startActivity(EndActivity.createActivityIntent(requireContext(), it))
            }
        )

        // Footer callbacks delegate to FooterViewModel, open links in the in-app browser and start
        // the cookie-policy screen restricted to the terms agreement.
        val footerParams = FooterParams(
            companyLinks = footerViewModel.footerUrls,
            getCompanyName = footerViewModel::getCompanyName,
            getBusinessInfo = footerViewModel::getBusinessInfo,
            footerExpansionStateProvider = footerViewModel::isExpanded,
            toggleFooterExpanded = footerViewModel::updateExpansionState,
            openUrl = {
                startActivity(InAppBrowserActivity.createIntent(requireContext(), it))
            },
            showCookiePolicyDialog = {
                val intent = Intent(requireContext(), CookiePolicyAgreeActivity::class.java)
                        .putExtra("AGREEMENT_TYPE", CookiePolicyType.ONLY_TERMS.name)
                startActivity(intent)
            }
        )

        adapter = VerticalPagedListWithSmallPortraitThumbnailAdapter(params, footerParams)
        binding.contentsRecyclerView.adapter = adapter

        // Logs both argument values when serviceType is missing.
        if(serviceType == null) {
            Timber.w("required property is null. genreNo=$genreNo, serviceType=${serviceType}")
        }
        val factory = TimeDealViewModel.provideFactory(viewModelFactory, serviceType!!, genreNo)
        // ViewModelProvider returns the existing instance after recreation, so the factory
        // arguments only take effect the first time.
        val viewModel = ViewModelProvider(this, factory).get(TimeDealViewModel::class.java)
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // not stacked when the view is recreated.
        viewModel.contentsList.observe(viewLifecycleOwner) { onContentsListChanged(it) }
        viewModel.endOfList.observe(viewLifecycleOwner) { onEndOfListChanged(it) }
        viewModel.networkState.observe(viewLifecycleOwner) { onNetworkStateChanged(view, viewModel, it) }
        viewModel.sortType.observe(viewLifecycleOwner) { onSortTypeChanged(it) }

        binding.headerOptions.btnSort.setOnClickListener { onSortButtonClicked(viewModel, it) }
        val btnTopScroller = TopScroller(binding.btnScrollTop, binding.contentsRecyclerView)
        btnTopScroller.bind()
    }

    /**
     * The empty-contents cover is toggled on every emission: it is shown when the list has no
     * items and hidden otherwise.
     */
    private fun onContentsListChanged(list: PagedList<Contents>) {
        adapter.submitList(list)
        InstantCoverView.handleView(binding.root as ViewGroup, R.layout.cover_empty_contents, R.id.cover_empty_contents, list.isEmpty())
    }

    /**
     * Null emissions are ignored, so the adapter keeps its last end-of-list value.
     */
    private fun onEndOfListChanged(endOfList: Boolean?) {
        endOfList?.let {
            adapter.setEndOfList(it)
        }
    }

    /**
     * The retry cover appears only for FAILED; any other status, including a null state, hides it.
     */
    private fun onNetworkStateChanged(view: View, viewModel: TimeDealViewModel, networkState: NetworkState?) {
        InstantCoverView.handleView(view as ViewGroup, show = networkState?.status == Status.FAILED) { viewModel.refresh()}
    }

    /**
     * Also restores the label from the ViewModel's retained sort type after the view is recreated.
     */
    private fun onSortTypeChanged(sortType: ListOptions.SortTypeUiState) {
        binding.headerOptions.btnSort.setText(sortType.labelResId)
    }

    /**
     * The label is set immediately. Assigning sortType then triggers onSortTypeChanged, which sets
     * the same label again, and the choice is logged by its enum name.
     */
    private fun onSortButtonClicked(viewModel: TimeDealViewModel, view: View) {
        view.attachSortingMenus(ListOptions.TimeDealContents.list, onClick = { sortType ->
            binding.headerOptions.btnSort.setText(sortType.labelResId)
            viewModel.sortType.value = sortType
            NdsEventLogger.event("novel_free_time", "ali" + sortType.name)
        })
    }
}
