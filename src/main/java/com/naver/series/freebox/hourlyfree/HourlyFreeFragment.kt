/*
 * Runs the hourly-free screen as one RecyclerView fed by a ConcatAdapter. Its sections, in order,
 * are a state header, a service-type check, a recommend title, the recommend grid, a popular title
 * and the popular grid. LiveData from HourlyFreeViewModel and HourlyFreeStateViewModel drives list
 * submissions, the loading dialog, error handling and the header's ticket bars. Scroll listeners
 * drive two MotionLayout transitions: collapsing the header and revealing the floating
 * service-type button. A favorite change can come back from the end screen or from the view model;
 * either way it is written into the matching recommend item in place. onCreateView must run before
 * onViewCreated, because every later step reads the lateinit binding.
 */
package com.naver.series.freebox.hourlyfree

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SpreadGridLayoutManager
import com.naver.series.R
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.common.livedata.observeEvent
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.drawable.TickProgressDrawable
import com.naver.series.common.widget.extension.setSpanPosition
import com.naver.series.common.widget.recyclerview.OnScrollValueChangeListener
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.databinding.HourlyFreeFragmentBinding
import com.naver.series.end.HourlyFreeInfoDialogFragment
import com.naver.series.extension.fromHtml
import com.naver.series.extension.handleDefaultError
import com.naver.series.extension.toast
import com.naver.series.extension.toastNetworkError
import com.naver.series.freebox.hourlyfree.adapter.HourlyFreePopularAdapter
import com.naver.series.freebox.hourlyfree.adapter.HourlyFreePopularTitleAdapter
import com.naver.series.freebox.hourlyfree.adapter.HourlyFreeRecommendAdapter
import com.naver.series.freebox.hourlyfree.adapter.HourlyFreeRecommendItemType
import com.naver.series.freebox.hourlyfree.adapter.HourlyFreeRecommendTitleAdapter
import com.naver.series.freebox.hourlyfree.adapter.HourlyFreeServiceTypeCheckAdapter
import com.naver.series.freebox.hourlyfree.adapter.HourlyFreeStateAdapter
import com.naver.series.freebox.hourlyfree.model.ConcernResult
import com.naver.series.freebox.hourlyfree.model.HourlyFreeItem
import com.naver.series.inducerating.InduceRatingPopup
import com.naver.series.repository.remote.model.Status
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class HourlyFreeFragment : Hilt_HourlyFreeFragment() {

    companion object {
        /**
         * Used both to show the info dialog and to look it up first, so a second tap never stacks
         * a second dialog.
         */
        const val HOURLY_FREE_DIALOG_TAG = "HOURLY_FREE_INFO"

        const val MIN_ITEM_COUNT = 3
        const val MAX_ITEM_COUNT = 5

        /**
         * These view types are passed into the child adapters. View types are not isolated in the
         * ConcatAdapter, so the numbers share one namespace and must stay distinct. The span
         * lookup also matches on 100 and 200 to give those rows a single span.
         */
        const val CONTENTS_LIST_ITEM_VIEW_TYPE = 100
        const val RECOMMEND_LIST_ITEM_VIEW_TYPE = 200
        const val SERVICE_TYPE_CHECK_ITEM_VIEW_TYPE = 300
        const val CONTENTS_LIST_TITLE_ITEM_VIEW_TYPE = 400
        const val USER_STATE_ITEM_VIEW_TYPE = 500
        const val RECOMMEND_TITLE_ITEM_VIEW_TYPE = 600

        const val SERVICE_TYPE_CHOOSER_POSITION = 1
    }

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HourlyFreeFragmentBinding
    /**
     * Nullable because it is built in onViewCreated. updateConcern reads it through ?. and does
     * nothing while it is unset.
     */
    private var recommendAdapter: HourlyFreeRecommendAdapter? = null
    private var popularAdapter: HourlyFreePopularAdapter? = null
    private var loadingDialogManager: LoadingDialogManager? = null

    private val viewModel by viewModels<HourlyFreeViewModel>()
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. The recommend adapter receives this launcher. On RESULT_OK the
     * callback reads the ConcernResult extra; if the extra is missing it returns without changing
     * anything.
     */
    private val concernLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val result = it.data?.getParcelableExtra<ConcernResult>("end_concern_result") ?: return@registerForActivityResult
                updateConcern(result.contentsNo, result.concern)
            }
        }

    /**
     * Resolves the view model lazily, hooks it to the fragment lifecycle and observes it with
     * viewLifecycleOwner. It must therefore run only after the view exists. Because LiveData
     * delivers only once the owner is started, the observers fire after setupStateViews has
     * installed the tick drawables.
     */
    private fun initHourlyFreeStateViewModel(): HourlyFreeStateViewModel {
        return viewModels<HourlyFreeStateViewModel>().value.also { vm ->
            lifecycle.addObserver(vm)

            vm.hourlyFreeState.observe(viewLifecycleOwner) {
                // Position 0 is the HourlyFreeStateAdapter, the first child of the ConcatAdapter,
                // so this rebinds the header only.
                binding.hourlyPassRecyclerview.adapter?.notifyItemChanged(0)

                binding.stateViewMini.apply {
                    setTicketMaxCount(novelTicketsProgressMini, it.novelTicketMaxCount)
                    setTicketMaxCount(comicTicketsProgressMini, it.comicTicketMaxCount)
                }
            }

            vm.pushPopupMessage.observe(viewLifecycleOwner) {
                if (it != null) {
                    // The preference is set to true in the push_popup_dialog result listener. The
                    // popup keeps being offered until the user answers it once.
                    if (SeriesPreference.isConfirmHourlyFreePushPopupDialog().not()) {
                        HourlyFreePushPopupDialogFragment.createFragment(it.firstString, it.secondString)
                            .show(childFragmentManager, "hourlyFreePushPopupDialog")
                    }
                }
            }
        }
    }

    /**
     * The mini bars get their own TickProgressDrawable here. setTicketMaxCount only updates tick
     * marks when its cast finds that drawable.
     */
    private fun setupStateViews() {
        binding.stateViewMini.apply {
            novelTicketsProgressMini.progressDrawable = createTickProgressDrawable()
            comicTicketsProgressMini.progressDrawable = createTickProgressDrawable()
        }

        // Collapse the header once the list is scrolled past this offset
        val offset =
            resources.getDimensionPixelOffset(R.dimen.hourly_free_minimize_anchor_offset)
        // The value is true once the scroll offset passes the anchor dimension. True moves the
        // header MotionLayout to its end state, and false moves it back to the start.
        binding.hourlyPassRecyclerview.addOnScrollListener(object: OnScrollValueChangeListener<Boolean>() {
            override fun getValue(recyclerView: RecyclerView) = recyclerView.computeVerticalScrollOffset() > offset

            override fun onValueChanged(value: Boolean) {
                if (value) {
                    binding.motionLayoutHourlyFree.transitionToEnd()
                } else {
                    binding.motionLayoutHourlyFree.transitionToStart()
                }
            }
        })
    }

    /**
     * A new drawable is created on each call, so the novel and comic bars never share progress
     * state. The tick spacing and both colors are resolved from resources against the current
     * theme.
     */
    private fun createTickProgressDrawable(): TickProgressDrawable {
        return TickProgressDrawable().apply {
            space =
                resources.getDimensionPixelOffset(R.dimen.hourly_free_progress_space)
            setProgressColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.b26,
                    requireContext().theme
                )
            )
            setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.b24,
                    requireContext().theme
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HourlyFreeFragmentBinding.inflate(inflater, container, false).apply {
            // Data binding expressions follow the view lifecycle, not the fragment's, so they stop
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Adjust
        AdjustEventHelper.hourlyFreeImp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingDialogManager = LoadingDialogManager(view.context)

        val hourlyFreeStateViewModel = initHourlyFreeStateViewModel()

        // This one resource value serves as the grid span count, the view model's recommend size,
        // and the padding target in buildRecommendItems.
        val listItemCount =
            resources.getInteger(R.integer.freeserial_hourlypass_primary_items)
        binding.viewModel = viewModel
        binding.hourlyFreeStateViewModel = hourlyFreeStateViewModel

        popularAdapter = HourlyFreePopularAdapter(CONTENTS_LIST_ITEM_VIEW_TYPE, viewModel)

        recommendAdapter =
            HourlyFreeRecommendAdapter(RECOMMEND_LIST_ITEM_VIEW_TYPE, viewModel, concernLauncher)

        val serviceTypeCheckAdapter =
            HourlyFreeServiceTypeCheckAdapter(SERVICE_TYPE_CHECK_ITEM_VIEW_TYPE, this, viewModel)

        val contentsListTitleAdapter = HourlyFreePopularTitleAdapter(
            CONTENTS_LIST_TITLE_ITEM_VIEW_TYPE,
            viewModel,
            this
        )

        val recommendTitleAdapter =
            HourlyFreeRecommendTitleAdapter(RECOMMEND_TITLE_ITEM_VIEW_TYPE, this, viewModel)

        // With isolation off, getItemViewType on the ConcatAdapter returns the child adapters' own
        // constants. This is what lets the span lookup below recognise content rows.
        val concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build(),
            HourlyFreeStateAdapter(requireContext(), hourlyFreeStateViewModel, viewLifecycleOwner) {
                // Invoked by the state header to open the info dialog, which is guarded against
                // duplicates.
                showHourlyFreeInfoDialog()
            },
            serviceTypeCheckAdapter,
            recommendTitleAdapter,
            recommendAdapter,
            contentsListTitleAdapter,
            popularAdapter
        )
        binding.hourlyPassRecyclerview.layoutManager =
            createRecyclerViewLayoutManager(listItemCount, concatAdapter)
        binding.hourlyPassRecyclerview.adapter = concatAdapter
        // With no animator, the frequent notifyItemChanged(0) calls and list diffs rebind in place
        // without change animations.
        binding.hourlyPassRecyclerview.itemAnimator = null

        val finalViewModel = viewModel
        finalViewModel.recommendContentsSize = listItemCount

        // Each emission pairs the list with a one-shot event. The callback runs after the diff is
        // committed, and the event's content is consumed on first read. So a true flag refreshes
        // the header state and scrolls to the top only once per emission.
        finalViewModel.contentsList.observe(viewLifecycleOwner) { (list, forceUpdate) ->
            popularAdapter?.submitList(list) {
                forceUpdate.contentIfNotHandled?.let {
                    if (it) {
                        hourlyFreeStateViewModel.updateState()

                        // 항상 리스트의 0번째 위치에 표시한다.
                        binding.hourlyPassRecyclerview.scrollToPosition(0)
                    }
                }
            }
        }

        finalViewModel.recommendList.observe(viewLifecycleOwner) {
            // Padded with Empty cells, so a short non-empty list still fills a whole grid row.
            recommendAdapter?.submitList(buildRecommendItems(it, listItemCount))

            // The title follows the raw list: with no recommendations, both the grid and its title
            // disappear.
            if (it.isEmpty()) {
                recommendTitleAdapter.dismiss()
            } else {
                recommendTitleAdapter.show()
            }
        }

        // The event carries contentsNo, the new concern value and an optional HTML message. The
        // recommend item is updated before invalidate is called. Adding a favorite also logs the
        // on event and tries the rating popup in lifecycleScope, so the popup is cancelled if the
        // fragment's lifecycle ends.
        finalViewModel.favoriteChangeResult.observeEvent(viewLifecycleOwner) {
            val contentsNo = it.first
            val concern = it.second
            val message = it.third
            updateConcern(contentsNo, concern)
            viewModel.invalidate()

            message?.run { toast(fromHtml(this).toString()) }
            if (concern) {
                AdjustEventHelper.hourlyFreeFavoriteOn(contentsNo)

                lifecycleScope.launch {
                    InduceRatingPopup.showIfCan(requireActivity(), "freePass", "fav")
                }
            } else {
                AdjustEventHelper.hourlyFreeFavoriteOff(contentsNo)
            }
        }

        finalViewModel.networkState.observe(viewLifecycleOwner) {

            // RUNNING shows the loading dialog, while SUCCESS and FAILED hide it. Only FAILED with
            // a non-null error reaches handleDefaultError, and any other status is ignored.
            when (it.status) {
                Status.RUNNING -> {
                    loadingDialogManager?.show()
                }
                Status.SUCCESS -> {
                    loadingDialogManager?.dismiss()
                }
                Status.FAILED -> {
                    loadingDialogManager?.dismiss()
                    it.error?.run {
                        handleDefaultError(view.context)
                    }
                }
                else -> {}
            }
        }

        finalViewModel.exception.observeEvent(viewLifecycleOwner) {
            // The dialog is dismissed here too, because an exception event may arrive while a
            // RUNNING state is still showing it.
            loadingDialogManager?.dismiss()
            it.handleDefaultError(view.context)
        }

        binding.hourlyPassRecyclerview.addOnScrollListener(object: OnScrollValueChangeListener<Boolean?>() {

            // Read when the listener is built, after the layout manager was assigned above. A
            // SpreadGridLayoutManager is a GridLayoutManager and hence a LinearLayoutManager, so
            // the cast succeeds.
            val layoutManager: LinearLayoutManager? = binding.hourlyPassRecyclerview.layoutManager as? LinearLayoutManager

            // Returns true when the first fully visible position is past 1, for example position
            // 2. It returns null for -1 (no fully visible item), and onValueChanged then leaves
            // the button as it is.
            override fun getValue(recyclerView: RecyclerView): Boolean? {
                val position = layoutManager?.findFirstCompletelyVisibleItemPosition()
                if (position != null && position >= 0) {
                    return position > 1
                }
                return null
            }

            override fun onValueChanged(value: Boolean?) {
                if (value != null) {
                    if(value) {
                        binding.floatingButtonLayout.transitionToEnd()
                    } else {
                        binding.floatingButtonLayout.transitionToStart()
                    }
                }

            }
        })

        binding.floatingButton.setOnClickListener {
            AdjustEventHelper.hourlyFreeServiceTypeClick(
                finalViewModel.toggleServiceType().name
            )
        }


        // The view model is observed by the fragment lifecycle, not the view lifecycle, so it
        // stays attached across view recreation.
        lifecycle.addObserver(viewModel)

        setupStateViews()

        childFragmentManager.setFragmentResultListener("push_popup_dialog", viewLifecycleOwner) { requestKey: String, bundle: Bundle ->
            SeriesPreference.setConfirmHourlyFreePushPopupDialog(true)
            val isPushOn = bundle.getBoolean("push_popup_result")
            Timber.d("childFragmentResult : $isPushOn")

            lifecycleScope.launch {
                // A false result means the push setting was not saved; the user sees a network
                // error toast and nothing is retried.
                val result = hourlyFreeStateViewModel.updateHourlyFreePushSetting(isPushOn)
                if (!result) {
                    toastNetworkError()
                }
            }

            NdsEventLogger.eventOnCurrentScreen(
                if (isPushOn) "freePassNotiPopupOn" else "freePassNotiPopupOff",
            )
        }
    }

    /**
     * Finds the first recommend Item with this contentsNo and sets its concern field on the object
     * already in currentList. No new list is submitted and no notify call is made here. Empty
     * cells and unknown numbers are skipped.
     */
    private fun updateConcern(contentsNo: Int, concern: Boolean) {
        recommendAdapter?.let { adapter ->
            val newItem: HourlyFreeRecommendItemType? = adapter.currentList.find {
                it is HourlyFreeRecommendItemType.Item && it.value.contentsNo == contentsNo
            }
            (newItem as? HourlyFreeRecommendItemType.Item)?.value?.concern = concern
        }
    }

    /**
     * The span count equals listItemCount. Popular and recommend rows take one span, and every
     * other view type takes the whole row. For example, with a count of 3, three recommend cards
     * share a row while each title fills a row alone.
     */
    private fun createRecyclerViewLayoutManager(
        listItemCount: Int,
        concatAdapter: ConcatAdapter
    ): GridLayoutManager {
        return SpreadGridLayoutManager(
            requireContext(),
            listItemCount,
            resources.getDimension(R.dimen.default_grid_outer_margin).toInt(),
            resources.getDimension(R.dimen.default_grid_item_divider).toInt()
        )
            .apply {
                setSpanPosition { pos: Int ->
                    Timber.d("pos = $pos, viewType = ${concatAdapter.getItemViewType(pos)}")
                    when (concatAdapter.getItemViewType(pos)) {
                        CONTENTS_LIST_ITEM_VIEW_TYPE,
                        RECOMMEND_LIST_ITEM_VIEW_TYPE -> 1
                        else -> listItemCount
                    }
                }
            }
    }

    /**
     * A null count falls back to 1 for both the drawable's tick count and the bar's max, so the
     * bar never gets a max of zero from missing data.
     */
    private fun setTicketMaxCount(bar: ProgressBar, integer: Int?) {
        (bar.progressDrawable as? TickProgressDrawable)?.setMaxCount(integer ?: 1)
        bar.max = integer ?: 1
    }

    private fun showHourlyFreeInfoDialog() {
        if (childFragmentManager.findFragmentByTag(HOURLY_FREE_DIALOG_TAG) == null) {
            HourlyFreeInfoDialogFragment().show(
                childFragmentManager,
                HOURLY_FREE_DIALOG_TAG
            )
        }
    }

    /**
     * Pads only when the list is non-empty and shorter than spanCount. For example, 2 items with a
     * span of 3 gain 1 Empty. An empty list stays empty, and 5 items with a span of 3 get no
     * padding, so the last row can stay partial.
     */
    private fun buildRecommendItems(list: List<HourlyFreeItem>, spanCount: Int): MutableList<HourlyFreeRecommendItemType> =
        mutableListOf<HourlyFreeRecommendItemType>().apply {
            addAll(list.map { HourlyFreeRecommendItemType.Item(value =  it) })
            if (isNotEmpty() && list.size < spanCount) {
                repeat(spanCount - list.size) {
                    add(HourlyFreeRecommendItemType.Empty)
                }
            }
        }
}
