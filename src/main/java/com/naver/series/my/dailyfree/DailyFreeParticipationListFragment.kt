/*
 * Hosts the daily-free participation screen. A recycler view shows the header adapter followed by
 * the paged item adapter, and one view model drives both. Observers registered in onViewCreated,
 * scoped to the view lifecycle, push paged data, the empty flag, loading status and one-shot
 * errors into the view. Opening an item launches the detail screen for a result, and a RESULT_OK
 * return refreshes the list. The novel and comic buttons open their destinations through URI
 * intents.
 */
package com.naver.series.my.dailyfree

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.TaskStackBuilder
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.ConcatAdapter
import com.naver.series.R
import com.naver.series.common.livedata.Event
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.databinding.DailyFreeParticipationListFragmentBinding
import com.naver.series.end.EndActivity
import com.naver.series.extension.createUriIntent
import com.naver.series.extension.handleDefaultError
import com.naver.series.extension.handleSchemeActivityException
import com.naver.series.my.dailyfree.model.DailyFreeSchemeModel
import com.naver.series.repository.remote.model.Status
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DailyFreeParticipationListFragment : Hilt_DailyFreeParticipationListFragment() {
    /**
     * Assigned in onViewCreated before any observer that uses it is registered.
     */
    private lateinit var loadingDialogManager: LoadingDialogManager
    /**
     * Scoped to this fragment's own store, so it outlives view recreation but is not shared with
     * the activity.
     */
    private val viewModel by createViewModelLazy(
        DailyFreeParticipationListViewModel::class,
        { viewModelStore })

    // 상세 화면에서 RESULT_OK 로 돌아오면 목록 새로고침
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    /**
     * Cleared in onDestroyView so the fragment does not keep a destroyed view hierarchy; every
     * access therefore uses safe calls.
     */
    private var binding: DailyFreeParticipationListFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DailyFreeParticipationListFragmentBinding>(
            inflater,
            R.layout.daily_free_participation_list_fragment,
            container,
            false
        ).apply {
            // Lets LiveData expressions in the fragment layout update on their own.
            lifecycleOwner = this@DailyFreeParticipationListFragment
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingDialogManager = LoadingDialogManager(view.context)

        // viewLifecycleOwner ties the header bindings to this view's lifetime rather than the
        // fragment's.
        val headerAdapter = DailyFreeHeaderAdapter(viewModel, viewLifecycleOwner)

        // Launching through activityLauncher is what lets a RESULT_OK from the detail screen
        // trigger a refresh.
        val adapter = DailyFreeParticipationAdapter { data ->
            activityLauncher.launch(
                EndActivity.createActivityIntent(
                    view.context,
                    data.contentsNo
                )
            )

            NdsEventLogger.eventOnCurrentScreen("item")
        }

        // The header adapter's single row takes position 0, and the paged items follow it.
        binding?.dailyFreeRecyclerview?.adapter =
            ConcatAdapter(headerAdapter, adapter)

        binding?.buttonDailyFreeNovel?.setOnClickListener { moveToDailyFreeIntent(DailyFreeSchemeModel.NOVEL) }

        binding?.buttonDailyFreeComic?.setOnClickListener { moveToDailyFreeIntent(DailyFreeSchemeModel.COMIX) }

        // The commit callback runs once the new list is applied. Every new paged list, including
        // one from a refresh, returns the view to the top.
        viewModel.pagedList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list) {
                scrollToTop()
            }
        }

        viewModel.isEmpty().observe(viewLifecycleOwner) { isEmpty: Boolean ->
            binding?.layoutDailyFreeEmpty?.isVisible = isEmpty
        }

        // The loading dialog shows while status is RUNNING and is hidden for any other status.
        viewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            loadingDialogManager.handle(networkState.status == Status.RUNNING)
        }

        // Only unhandled content is acted on, so an event already handled produces no second
        // error.
        viewModel.exception.observe(viewLifecycleOwner) { event: Event<Exception> ->
            event.getContentIfNotHandled()?.run {
                handleDefaultError(view.context)
            }
        }
    }

    /** 리스트 스크롤 위치 최상단으로 이동 */
    private fun scrollToTop() {
        // Position 0 is the header row of the combined adapter, so both the header and the first
        // item come into view.
        binding?.dailyFreeRecyclerview?.scrollToPosition(0)
    }

    private fun moveToDailyFreeIntent(model: DailyFreeSchemeModel) {
        val activity = requireActivity()
        val scheme = model.scheme
        // setFlags overwrites any flags the intent already carried, leaving only CLEAR_TOP.
        activity.createUriIntent(scheme)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .also {
                activity.handleSchemeActivityException {
                    // The intent is started along with its declared parent stack, so back
                    // navigation from the destination passes through its parents.
                    TaskStackBuilder.create(activity)
                        .addNextIntentWithParentStack(it)
                        .startActivities()
                }
            }

        // Logged after the launch attempt, using the category carried by the chosen model.
        NdsEventLogger.eventOnCurrentScreen(model.ndsAppEventCategory)
    }
}
