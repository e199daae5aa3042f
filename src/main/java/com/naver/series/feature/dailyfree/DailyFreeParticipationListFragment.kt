/*
 * Shows a paged list of daily-free participation items in a RecyclerView, with a header row above
 * it and an empty-state layout holding novel and comic buttons. The view model's LiveData drives
 * the list, the empty state, the loading dialog and the error toasts, while its push-enabled flow
 * refreshes the header row. Tapping an item opens the contents home screen through the
 * activity-result launcher, and an OK result invalidates the paged list so it reloads. The binding
 * exists only between onCreateView and onDestroyView, so view access goes through the nullable
 * binding.
 */
package com.naver.series.feature.dailyfree

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.ConcatAdapter
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.extension.invokeOrShowError
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.data.model.network.my.DailyFreeParticipationItemResponse
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.common.RunningStatus
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.fromHtml
import com.naver.series.extension.android.livedata.Event
import com.naver.series.extension.android.showToast
import com.naver.series.feature.dailyfree.databinding.DailyFreeParticipationListFragmentBinding
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.buildViewIntent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DailyFreeParticipationListFragment : Hilt_DailyFreeParticipationListFragment() {

    @Inject
    lateinit var navigator: Navigator

    private val viewModel by viewModels<DailyFreeParticipationListViewModel>()

    private lateinit var loadingDialogManager: LoadingDialogManager

    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.invalidatePagedList()
        }
    }

    /**
     * Set back to null in onDestroyView, so the fragment holds no reference to a destroyed view
     * hierarchy.
     */
    private var binding: DailyFreeParticipationListFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DailyFreeParticipationListFragmentBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created on each view creation, before networkState is observed below, because
        // updateLoadingState uses it.
        loadingDialogManager = LoadingDialogManager(view.context)

        // The adapter gets lambdas rather than values, so each bind reads the current empty and
        // push-enabled state instead of a snapshot.
        val headerAdapter = DailyFreeHeaderAdapter(
            onClickItem = { openNotificationSettings() },
            isEmpty = { isHeaderVisible() },
            isDailyFreePushEnabled = { isBannerVisible() }
        )

        val itemAdapter = DailyFreeParticipationAdapter {
            onItemClicked(view, it)
        }
        binding?.run {
            // The header comes first in the ConcatAdapter, so position 0 is the header row; the
            // notifyItemChanged(0) calls rely on this order.
            dailyFreeRecyclerView.adapter = ConcatAdapter(headerAdapter, itemAdapter)
            emptyMessage.text = getString(R.string.daily_free_empty_message).fromHtml()
            composeViewDailyFreeEmptyButtons.apply {
                // Disposes the composition with the view lifecycle rather than the fragment's,
                // since the view can be recreated while the fragment lives.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                        viewLifecycleOwner.lifecycle
                    )
                )
                setContent {
                    SeriesTheme {
                        DailyFreeEmptyButtons(
                            onClickNovel = { openServiceList(ServiceType.NOVEL) },
                            onClickComic = { openServiceList(ServiceType.COMIC) }
                        )
                    }
                }
            }
        }

        with(viewModel) {
            // Observing with viewLifecycleOwner removes these observers with the view, so a
            // recreated view does not stack duplicate observers.
            pagedList.observe(viewLifecycleOwner) { onListChanged(itemAdapter, it) }
            isEmptyState.observe(viewLifecycleOwner) { updateEmptyView(headerAdapter, it) }
            networkState.observe(viewLifecycleOwner) { updateLoadingState(it) }
            errorEvents.observe(viewLifecycleOwner) { onErrorEvent(view, it) }
        }

        // Runs while the view lifecycle scope is active; each emission rebinds the header row,
        // which then reads the new value through isBannerVisible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pushEnabledState.collect {
                headerAdapter.notifyItemChanged(0)
            }
        }
    }

    private fun onErrorEvent(view: View, thrown: Event<Exception>) {
        // A toast appears only when the event yields non-null content.
        thrown.getContentIfNotHandled()?.let { showError(it, view.context) }
    }

    private fun onListChanged(adapter: DailyFreeParticipationAdapter, list: PagedList<DailyFreeParticipationItemResponse>?) {
        // The scroll runs in the commit callback, after the new list is applied, so each new list
        // is shown from the top.
        adapter.submitList(list) { scrollToTop() }
    }

    private fun scrollToTop() {
        binding?.dailyFreeRecyclerView?.scrollToPosition(0)
    }

    private fun updateEmptyView(adapter: DailyFreeHeaderAdapter, isEmpty: Boolean?) {
        binding?.emptyLayout?.isVisible = isEmpty!!
        // Rebinds the header row so its isEmpty lambda reads the updated state.
        adapter.notifyItemChanged(0)
    }

    private fun updateLoadingState(networkState: NetworkState) {
        // The dialog shows only while the status is RUNNING; any other status dismisses it.
        loadingDialogManager.showOrDismiss(networkState.status == RunningStatus.RUNNING)
    }

    private fun onItemClicked(view: View, item: DailyFreeParticipationItemResponse) {
        resultLauncher.launch(
            navigator.getIntent(view.context, IntentProvider.UniqueName.CONTENTS_HOME).apply {
                putExtra("contentsNo", item.contentsNo)
            }
        )
        NdsEventLogger.eventOnCurrentScreen("item")
    }

    private fun showError(
        it: Exception,
        context: Context?,
        appendExtra: ((error: Exception) -> Boolean)? = null,
    ) {
        context ?: return
        // appendExtra lets a caller handle an error itself; returning true skips the default
        // toast. The only call here passes none, so the toast always follows.
        if (appendExtra?.invoke(it) == true)
            return
        showApiErrorToast(it, context)
    }

    private fun openNotificationSettings() {
        navigator.startActivity(requireContext(), IntentProvider.UniqueName.SETTING_ALARM)
        NdsEventLogger.eventOnCurrentScreen("notificationSettings")
    }

    private fun openServiceList(serviceType: ServiceType) {
        val url =
            Uri.Builder()
                .scheme(getString(R.string.scheme_naverbooks))
                .authority("freebox")
                .path("list")
                .appendQueryParameter("type", "FREE_BOX_DAILY_FREE")
                .appendQueryParameter("serviceType", serviceType.name)
                .build()
        requireActivity().let { activity ->
            val intent = activity.buildViewIntent(url).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.invokeOrShowError {
                startActivity(intent)
            }
        }

        // Only NOVEL and COMIC send a log event; other service types log nothing.
        when(serviceType) {
            ServiceType.NOVEL -> NdsEventLogger.eventOnCurrentScreen("moveToNovel")
            ServiceType.COMIC -> NdsEventLogger.eventOnCurrentScreen("moveToComic")
            else -> Unit
        }
    }

    /**
     * Before the first emission the value is null, which counts as not empty.
     */
    private fun isHeaderVisible() = viewModel.isEmptyState.value ?: false
    private fun isBannerVisible() = viewModel.pushEnabledState.value

    /**
     * API 호출 중 발생하는 오류 메시지를 처리한다.
     */
    private fun showApiErrorToast(
        throwable: Throwable,
        context: Context?
    ) {
        context ?: return
        // An API exception shows the server's error message; any other throwable shows the generic
        // network error toast.
        if (throwable is SeriesApiException) {
            context.showToast(throwable.apiError.message)
        } else {
            context.showNetworkErrorToast()
        }
    }
}
