/*
 * Shows the user's favorited contents as a paged list, with service-type and sort menus, a link to
 * an edit screen, per-item alarm toggles, and covers for the empty and network-error states. The
 * view model supplies paging data, UI state and adult-certification state, and observeData feeds
 * each of them into the current adapter or the header buttons. Changing a filter or the sort order
 * resets the saved position, builds a fresh adapter through resetAdapter, and only then passes the
 * new option to the view model. Each adapter's load states drive the covers, and onStart refreshes
 * the list whenever the fragment starts.
 */
package com.naver.series.feature.locker.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.common.ui.dialog.OsNotificationDialogFragment
import com.naver.series.common.ui.extension.addMaxWidthDecoration
import com.naver.series.common.ui.widget.InstantCoverView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.menu.showSortingMenu
import com.naver.series.core.ui.widget.recyclerview.TopScroller
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.locker.FavoriteContents
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.removeItemAnimator
import com.naver.series.extension.android.ui.scrollToTop
import com.naver.series.extension.android.ui.showMessageDialogWithText
import com.naver.series.extension.android.ui.showToast
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.feature.locker.PageLoadUiState
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.toPageLoadUiState
import com.naver.series.feature.locker.databinding.ContentsItemLockerFavoriteBinding
import com.naver.series.feature.locker.databinding.LockerFavoriteListFragmentBinding
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects the navigator, the handler manager and the logger before the fragment's lifecycle
 * methods use them.
 */
@AndroidEntryPoint
class FavoriteContentsFragment : Hilt_FavoriteContentsFragment() {

    private var binding by autoCleared<LockerFavoriteListFragmentBinding>()

    /**
     * resetAdapter replaces this on every filter or sort change, and lambdas read the field when
     * they run, so they always reach the adapter that is currently shown.
     */
    private lateinit var adapter: FavoritePagingDataAdapter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Cleared in onDestroyView so that a later onSaveInstanceState, with no view, skips saving the
     * scroller's state.
     */
    private var topScroller: TopScroller? = null

    @Inject
    lateinit var clientLogger: ClientLogger

    private val viewModel by viewModels<FavoriteViewModel>()
    /**
     * Collects load states for the current adapter only, and is cancelled before a replacement
     * adapter is created.
     */
    private var loadJob: Job? = null

    private fun bindUiState(uiState: FavoriteContentsUiState) = binding.run {
        btnServiceTypeFilter.text = getString(uiState.serviceTypeFilter.labelResId)
        btnSortingOption.text = getString(uiState.sortOrder.labelResId)
    }

    /**
     * The service-type button is not touched here, so it stays usable while the list is empty.
     */
    private fun setControlsEnabled(enable: Boolean) = binding.run {
        textviewFavoriteListHeaderEdit.isEnabled = enable
        btnSortingOption.isEnabled = enable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LockerFavoriteListFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        topScroller = null
    }

    override fun onResume() {
        super.onResume()

        NdsEventLogger.site("libraryLike")
        clientLogger.onPageTabView("LIBRARY", "LIKE", null)

        // The handler is registered against the view lifecycle, and its answer is whatever
        // scrollToTop returns.
        stackPriorityHandlerManager.registerHandler(
            "GNB_CLICK",
            viewLifecycleOwner.lifecycle
        ) { canHandleGnbClick() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        topScroller?.saveState(outState)
        // onSaveInstanceState can run after onDestroyView, when the binding can no longer be read.
        if (view == null) return

        // Stores the first visible item; NO_POSITION (-1), which shows up for an empty list, is
        // not saved.
        binding.recyclerView.layoutManager.let { it as? LinearLayoutManager }
            ?.findFirstVisibleItemPosition()
            ?.takeUnless { it == RecyclerView.NO_POSITION }
            ?.let { viewModel.saveLockerItemPosition(it) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the return from the edit screen, so the list is reloaded
        // each time it becomes visible again.
        adapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
        observeData()
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        // Must come before observeData, which submits paging data into the adapter field.
        resetAdapter()

        binding.recyclerView.run {
            addMaxWidthDecoration()
            removeItemAnimator()
            hasFixedSize()
        }

        // savedInstanceState is null on first creation; restoreState receives it as it is.
        topScroller = TopScroller(binding.btnScrollTop, binding.recyclerView).also {
            it.restoreState(savedInstanceState)
        }

        with(binding) {
            textviewFavoriteListHeaderEdit.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) {
                openEditScreen(it)
            }
            btnServiceTypeFilter.setOnClickListener { showServiceTypeMenu(it, this) }
            btnSortingOption.setOnClickListener { showSortMenu(it, this) }
        }
    }

    private fun showServiceTypeMenu(anchor: View, binding: LockerFavoriteListFragmentBinding) {
        anchor.showSortingMenu(
            sortingOptions = ListOptions.ServiceTypeOption.list,
            gravity = Gravity.START,
            menuClickCallback = { onServiceTypeSelected(it as ListOptions.SortTypeUiState, binding) },
        )
    }

    /**
     * Picking the option that is already active does nothing. Otherwise the position is reset to 0
     * and the adapter is replaced before saveServiceType, so any paging data emitted afterwards
     * lands in the fresh adapter.
     */
    private fun onServiceTypeSelected(item: ListOptions.SortTypeUiState, binding: LockerFavoriteListFragmentBinding) {
        if (viewModel.uiState.value.serviceTypeFilter == item) {
            return
        }

        viewModel.saveLockerItemPosition(0)
        resetAdapter()
        viewModel.saveServiceType(item)

        // Sets the label at once; bindUiState sets it again from uiState when that state emits.
        binding.btnServiceTypeFilter.setText(item.labelResId)
    }

    private fun showSortMenu(anchor: View, binding: LockerFavoriteListFragmentBinding) {
        anchor.showSortingMenu(
            sortingOptions = ListOptions.LockerFavoriteSort.list,
            gravity = Gravity.START,
            menuClickCallback = { onSortSelected(it as ListOptions.SortTypeUiState, binding) },
        )
    }

    /**
     * Follows the same steps as onServiceTypeSelected, but for the sort order.
     */
    private fun onSortSelected(item: ListOptions.SortTypeUiState, binding: LockerFavoriteListFragmentBinding) {
        if (viewModel.uiState.value.sortOrder == item) {
            return
        }

        viewModel.saveLockerItemPosition(0)
        resetAdapter()
        viewModel.saveSortType(item)
        binding.btnSortingOption.setText(item.labelResId)
    }

    private fun openEditScreen(view: View) {
        // Stops any fling so that the position and offset captured below match what is on screen.
        binding.recyclerView.stopScroll()

        activity?.run {
            val it = Intent(context, FavoriteEditActivity::class.java)

            // Sends the first visible position and its top pixel offset, along with the filter and
            // sort names. All extras are added only when the layout manager is a
            // LinearLayoutManager, and the position pair is added only when an item is visible.
            binding.recyclerView.layoutManager.let { it as? LinearLayoutManager }?.run {
                val position = findFirstVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) {
                    it.putExtra("locker_item_position", position)
                    it.putExtra("locker_item_offset", findViewByPosition(position)?.top)
                }
                it.putExtra("serviceType", viewModel.uiState.value.serviceTypeFilter.name)
                it.putExtra("sortType", viewModel.uiState.value.sortOrder.name)
            }
            // Launched from the host activity with request code 1000.
            startActivityForResult(it, 1000)
        }
    }

    private fun canHandleGnbClick(): Boolean {
        return binding.recyclerView.scrollToTop()
    }

    private fun resetAdapter() {
        // Cancels the old adapter's load-state collection so its states can no longer change the
        // covers.
        loadJob?.cancel()
        val currentRecyclerView = binding.recyclerView
        val newAdapter = createAdapter()

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED.
        loadJob = newAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { updateCoverView(it.toPageLoadUiState()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        adapter = newAdapter
        currentRecyclerView.adapter = newAdapter
    }

    /**
     * The new alarm state is the inverse of contents.push. The push-setting dialog appears only
     * when the alarm is being turned on and concernPush is false or null. For example, push=false
     * with concernPush=null gives enableConcern=true and a setting that counts as off, so the
     * dialog is shown.
     */
    private fun toggleAlarm(contents: FavoriteContents, binding: ContentsItemLockerFavoriteBinding) {
        lifecycleScope.launch {
            val enableConcern = !contents.push
            val isPushSettingEnabled = viewModel.getPushSettings().concernPush ?: false

            // 알림을 켜려는데 푸시 설정이 꺼져 있으면 푸시 설정 변경 여부를 묻는다.
            val isPushSettingChangeByUser =
                if (!enableConcern || isPushSettingEnabled) false else showPushSettingDialog()

            if (isPushSettingChangeByUser) {
                // A failure to enable the setting is only logged; the alarm update below still
                // runs.
                runCatching { viewModel.enableConcernPushSetting() }
                    .onFailure { Timber.e(it) }
            }

            // The callback updates contents.push in place. It redraws the icon only if the item's
            // view is still attached, because a detached binding may no longer show this item.
            viewModel.updateFavoriteAlarm(contents.contentsNo, enableConcern) {
                contents.push = enableConcern

                if (ViewCompat.isAttachedToWindow(binding.root)) {
                    binding.layoutAlarm.bindAlarmIcon(enableConcern)
                }

                showToast(if (enableConcern) R.string.alarm_enabled else R.string.alarm_disabled)
            }
            // Reads the push settings again after the update, and checks the OS-level notification
            // permission only when the concern push is now on.
            if (enableConcern && (viewModel.getPushSettings().concernPush ?: false)) {
                showOsNotificationDialog(requireContext())
            }
        }
    }

    private fun openContentsHome(favoriteContents: FavoriteContents) {
        // Does nothing when the fragment is not attached to a context.
        context?.let {
            val intent = navigator.getIntent(it, IntentProvider.UniqueName.CONTENTS_HOME)
            intent.putExtra("contentsNo", favoriteContents.contentsNo)
            startActivity(intent)
        }
    }

    private fun updateCoverView(uiState: PageLoadUiState) {
        // The error cover is shown for Error and hidden for every other state; its reload button
        // refreshes whichever adapter is current.
        view.let { it as ViewGroup }.also {
            InstantCoverView.showNetworkError(
                root = it,
                show = uiState is PageLoadUiState.Error,
                reloader = { adapter.refresh() },
            )
        }

        when (uiState) {
            is PageLoadUiState.Loading -> Unit
            is PageLoadUiState.Idle -> {
                // The list counts as empty only when paging has reached its end with no items.
                // With 0 items and more pages still to load, it is not yet treated as empty.
                val isEmpty = uiState.endOfPaginationReached && adapter.itemCount < 1
                setControlsEnabled(!isEmpty)
                InstantCoverView.showLockerEmpty(binding.emptyView.coverLayout, isEmpty)
            }

            is PageLoadUiState.Error -> Unit
        }
    }

    /**
     * agreeAdultAppointed reads the certification value each time the adapter calls it, not once
     * at creation.
     */
    private fun createAdapter() = FavoritePagingDataAdapter(
        agreeAdultAppointed = { viewModel.isAdultCertified.value },
        alarmToggleAction = this::toggleAlarm,
        onClickItem = this::openContentsHome
    )

    private fun showOsNotificationDialog(context: Context) {
        // The dialog appears only when notifications are turned off at the system level.
        if (OSNotificationSettings.isEnablePushFromSystem(context).not()) {
            OsNotificationDialogFragment().show(childFragmentManager, null)
        }
    }

    /**
     * 푸시 설정 변경 여부를 묻는 다이얼로그를 띄운다.
     * @return 사용자가 설정 변경을 선택했는지 여부
     */
    private suspend fun showPushSettingDialog(): Boolean = suspendCoroutine<Boolean> {
        // The string resource holds HTML, which is rendered in legacy mode.
        val message = HtmlCompat.fromHtml(
            getString(R.string.change_update_alarm_setting_message),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        context?.run {
            // The positive button resumes the coroutine with true and the negative button with
            // false.
            AlertDialog.Builder(this)
                .showMessageDialogWithText(
                    message = message,
                    positiveText = getString(R.string.favorite_settings_change_alert_button_text),
                    negativeText = getString(R.string.no),
                    actionPositive = { _ -> it.resume(true) },
                    actionNegative = { _ -> it.resume(false) }
                )
        }
    }

    private fun observeData() {
        // Emissions go to the adapter field as it stands at that moment, so after resetAdapter the
        // new adapter receives the data. distinctUntilChanged skips re-submitting the same
        // PagingData.
        viewModel.pagingData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { adapter.submitData(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(this::bindUiState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // When certification changes, only the loaded items marked isAppointedRestriction are
        // rebound, by their index in the snapshot. Placeholders are null and are skipped.
        viewModel.isAdultCertified
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                adapter.snapshot()
                    .withIndex()
                    .mapNotNull { item ->
                        item.takeIf { item.value?.data?.isAppointedRestriction == true }
                    }
                    .forEach {
                        adapter.notifyItemChanged(it.index)
                    }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object
}
