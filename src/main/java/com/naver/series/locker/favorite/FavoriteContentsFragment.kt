/*
 * Shows the user's favorited contents as a paged list, with controls to filter by service type,
 * change the sort order, open an edit screen, and toggle a per-item alarm. The view model's
 * favoriteListLiveData feeds FavoriteAdapter. Each committed list turns the edit and sort controls
 * on or off and, after a filter or sort change, scrolls back to the top. Tapping an item's bell
 * runs a coroutine that may first ask the user to enable concern push, then calls
 * updateFavoriteAlarm, and changes the item and its animation only if that call succeeds.
 */
package com.naver.series.locker.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.naver.series.R
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.common.widget.attachSortingMenus
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.ContentsItemLockerFavoriteBinding
import com.naver.series.databinding.LockerFavoriteListFragmentBinding
import com.naver.series.end.EndActivity
import com.naver.series.extension.autoCleared
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.extension.toast
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.TopScroller
import com.naver.series.home.model.Favorite
import com.naver.series.home.model.FavoriteItem
import com.naver.series.recommend.OsNotificationDialogFragment
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.repository.remote.model.Status
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

@AndroidEntryPoint
class FavoriteContentsFragment : Hilt_FavoriteContentsFragment() {
    private val viewModel by viewModels<FavoriteViewModel>()

    private var binding: LockerFavoriteListFragmentBinding by autoCleared()

    /**
     * Created in onViewCreated and nulled in onDestroyView, so callbacks that reach it through a
     * safe call do nothing while no view exists.
     */
    private var adapter: FavoriteAdapter? = null

    // Set when the sort or filter changes so the next submitted list starts from the top
    private var scrollToTopPending: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.locker_favorite_list_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the in-app message manager that onResume registers, so messages can only
        // appear while this screen is resumed.
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(activity)
    }

    override fun onResume() {
        super.onResume()
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(activity)

        NdsEventLogger.site("libraryLike")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycle.addObserver(viewModel)
        binding.viewModel = viewModel

        viewModel.let {
            // These values are set before the observers below are attached, and LiveData still
            // delivers them once the observers start, so the first list also requests a scroll to
            // the top.
            it.serviceTypeFilter.value = ListOptions.ServiceTypeOption.defaultSort
            it.sortOrderType.value = ListOptions.LockerFavoriteSort.defaultSort

            it.favoriteListLiveData.observe(viewLifecycleOwner) { list: PagedList<FavoriteItem>? ->
                adapter?.submitList(list) {
                    // Runs after the diff is committed, so itemCount reflects the new list; it
                    // returns early if the adapter was cleared in the meantime.
                    val itemCount = adapter?.itemCount ?: return@submitList
                    setEditEnabled(itemCount > 0)

                    // The flag is cleared only once a list is committed, so a filter or sort
                    // change scrolls with the list that follows it, not the one showing at the
                    // time.
                    if (scrollToTopPending) {
                        binding.recyclerview.scrollToPosition(0)
                        scrollToTopPending = false
                    }
                }
                // The empty cover shows only when loading has finished and the list is non-null
                // with zero items; a null list compares false against 0.
                InstantCoverView.handleViewForLocker(
                    binding.root.findViewById(R.id.coverView),
                    it.networkState.value == NetworkState.LOADED && list?.size == 0
                )
            }
            // A failed network state shows an error cover whose retry action reloads through the
            // view model.
            it.networkState.observe(viewLifecycleOwner) { state: NetworkState? ->
                InstantCoverView.handleView(
                    view as ViewGroup,
                    isError = state?.status == Status.FAILED
                ) {
                    it.reload()
                }
            }

            it.sortOrderType.observe(viewLifecycleOwner) {
                scrollToTopPending = true
            }
            it.serviceTypeFilter.observe(viewLifecycleOwner) {
                scrollToTopPending = true
            }
        }

        adapter = FavoriteAdapter(requireContext(), viewModel) { item, itemBinding ->
            lifecycleScope.launch {
                // push is the requested new state, the inverse of the item's current flag.
                val push = !item.push
                // Turning an alarm on while concern push is off asks the user to enable it first
                val needOsPermission = if (!push || SeriesPreference.isConcernPush) {
                    false
                } else {
                    showPushSettingDialog()
                }
                if (needOsPermission) {
                    // A failure to enable the concern push setting is only logged, and the alarm
                    // update below still runs.
                    try {
                        viewModel.enableConcernPushSetting()
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                }

                val updated = viewModel.updateFavoriteAlarm(item.contentsNo, push)

                if (updated) {
                    // The item is changed in place only after the server update succeeds, so a
                    // failed call leaves the bell as it was.
                    item.push = push
                    // The coroutine may have been suspended long enough for the row to scroll
                    // away, so the animation runs only while the row is on screen.
                    if (ViewCompat.isAttachedToWindow(itemBinding.root)) {
                        if (push) {
                            itemBinding.layoutAlarm.playAnimation()
                        } else {
                            itemBinding.layoutAlarm.setInitialFrame(true)
                        }
                    }
                    val msgId = if (push) R.string.alarm_enabled else R.string.alarm_disabled
                    toast(msgId)
                }

                // Runs only after concern push is on, either already or just enabled above; the
                // system-level notification check comes last.
                if (push && SeriesPreference.isConcernPush) {
                    showOsNotificationDialogIfNeeded(requireContext())
                }
            }
        }

        binding.recyclerview.also {
            it.adapter = adapter
            // Turns off the default animations for item changes.
            it.itemAnimator = null
            it.hasFixedSize()
            TopScroller(binding.btnScrollTop, binding.recyclerview).bind()
        }

        with(binding) {
            textviewFavoriteListHeaderEdit.setOnSingleClickListener {
                recyclerview.stopScroll()
                (activity as? ComponentActivity)?.let {
                    val intent =
                        Intent(this@FavoriteContentsFragment.context, FavoriteEditActivity::class.java)
                    (recyclerview.layoutManager as? LinearLayoutManager)?.let {
                        // The first visible position and its top offset let the edit screen open
                        // at the same scroll spot; the offset extra is null if that view cannot be
                        // found.
                        it.findFirstVisibleItemPosition().let { pos ->
                            if (pos != RecyclerView.NO_POSITION) {
                                intent.putExtra("locker_item_position", pos)
                                intent.putExtra("locker_item_offset", it.findViewByPosition(pos)?.top)
                            }
                        }
                        intent.putExtra(
                            "serviceType",
                            viewModel.serviceTypeFilter.value?.name
                        )
                        intent.putExtra("sortType", viewModel.sortOrderType.value?.name)
                    }
                    // The request is started from the host activity, so the result goes to that
                    // activity's result callback, not to this fragment.
                    it.startActivityForResult(intent, REQUEST_FAVORITE)
                }
            }

            btnServiceTypeFilter.setOnClickListener {
                // Setting the LiveData value triggers the observer above that marks the next list
                // to scroll to the top.
                it.attachSortingMenus(ListOptions.ServiceTypeOption.list, Gravity.START) {
                    viewModel.serviceTypeFilter.value = it
                    btnServiceTypeFilter.setText(it.labelResId)
                }
            }
            btnSortingOption.setOnClickListener {
                it.attachSortingMenus(ListOptions.LockerFavoriteSort.list, Gravity.START) {
                    viewModel.sortOrderType.value = it
                    btnSortingOption.setText(it.labelResId)
                }
            }
        }
    }

    /**
     * Turns the two-button alert into a suspending call: the positive callback resumes with true,
     * the negative one with false.
     */
    private suspend fun showPushSettingDialog() = suspendCoroutine<Boolean> { continuation ->
        AlertDialogHelper.showAppNotificationAlert(
            requireContext(),
            {
                continuation.resume(true)
            },
            {
                continuation.resume(false)
            }
        )
    }

    /**
     * Shows the OS notification dialog only when notifications are disabled at the system level.
     */
    private fun showOsNotificationDialogIfNeeded(context: Context) {
        if (!OSNotificationSettings.isEnablePushFromSystem(context)) {
            OsNotificationDialogFragment().show(childFragmentManager, null)
        }
    }

    /**
     * Edit and sort are disabled for an empty list, but the service type filter stays enabled so
     * the user can still switch filters.
     */
    private fun setEditEnabled(enable: Boolean) {
        with(binding) {
            textviewFavoriteListHeaderEdit.isEnabled = enable
            btnSortingOption.isEnabled = enable
        }
    }

    class FavoriteItemViewHolder(val dataBinding: ContentsItemLockerFavoriteBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        /**
         * If the bell animation is still running, jumps it to its last frame so the row still
         * shows the finished alarm-on state.
         */
        fun cancelAlarmEnableAnimation() {
            with(dataBinding) {
                layoutAlarm.run {
                    if (isAnimating) {
                        cancelAnimation()
                        frame = maxFrame.toInt()
                    }
                }
            }
        }
    }

    /**
     * Binds FavoriteItem pages to bell and row views; bell taps go to alarmToggleAction, and row
     * taps open the content's end screen.
     */
    class FavoriteAdapter(
        val context: Context,
        val viewModel: FavoriteViewModel,
        val alarmToggleAction: (Favorite, ContentsItemLockerFavoriteBinding) -> Unit
    ) :
        PagedListAdapter<FavoriteItem, FavoriteItemViewHolder>(SearchResultDiffCallback()) {

        private var inflater = LayoutInflater.from(context)
        override fun onBindViewHolder(holder: FavoriteItemViewHolder, position: Int) {
            val item = getItem(position)

            // getItem returns null for rows not yet loaded, and items without data are also
            // skipped, so such rows stay unbound.
            if (item != null && item.data != null) {
                val bind = holder.dataBinding
                // The Lottie composition loads asynchronously, at most once per view that lacks
                // one, and applies the bell frame for the item captured at bind time once it
                // arrives.
                if (bind.layoutAlarm.composition == null) {
                    LottieComposition.Factory.fromRawFile(context, R.raw.series_icon_bell_2) { composition ->
                        if (composition == null) return@fromRawFile
                        holder.dataBinding.layoutAlarm.setComposition(composition)
                        bind.layoutAlarm.setInitialFrame(!item.data.push)
                    }
                }

                with(holder.dataBinding) {
                    favorite = item.data
                    itemPosition = position
                    layoutAlarm.apply {
                        setInitialFrame(!item.data.push)
                        isClickable = true
                        setOnClickListener {
                            // Reads the favorite bound at click time rather than the item captured
                            // here, so a rebound row toggles its current content.
                            favorite?.let {
                                alarmToggleAction(it, holder.dataBinding)
                            }
                        }
                    }

                    root.setOnClickListener {
                        // Opens the content's end screen, keyed by contentsNo.
                        it.context.startActivity(EndActivity.createActivityIntent(it.context, item.data.contentsNo))
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FavoriteItemViewHolder {
            val binding = DataBindingUtil.inflate<ContentsItemLockerFavoriteBinding>(
                inflater,
                R.layout.contents_item_locker_favorite,
                parent,
                false
            )

            return FavoriteItemViewHolder(binding)
        }

        override fun onViewDetachedFromWindow(holder: FavoriteItemViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // Finishes any running bell animation as the row leaves the window, so a reattached
            // row does not resume a partly played animation.
            holder.cancelAlarmEnableAnimation()
        }
    }

    class SearchResultDiffCallback : DiffUtil.ItemCallback<FavoriteItem>() {
        override fun areItemsTheSame(
            oldItem: FavoriteItem,
            newItem: FavoriteItem
        ): Boolean {
            // Rows count as the same item when their contentsNo matches; two items whose data is
            // null also match, since null equals null.
            return oldItem.data?.contentsNo == newItem.data?.contentsNo
        }

        override fun areContentsTheSame(
            oldItem: FavoriteItem,
            newItem: FavoriteItem
        ): Boolean {
            // Content equality relies on FavoriteItem's own equals.
            return oldItem == newItem
        }
    }

    companion object {
        const val REQUEST_FAVORITE = 1000
    }
}
