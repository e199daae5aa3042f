/*
 * Shows a paged list of volumes that the user can pick for download, with tap, drag, check-all and
 * sort controls. onCreateView builds an activity-scoped DownloadSelectViewModel from the
 * arguments, and onViewCreated wires the observers, the drag touch listener and the adapter. Each
 * emitted DownloadSelectModel binds the list controls and starts a load; a COMPLETE status then
 * starts observing the paged local volumes that feed the adapter. While a drag is in progress, the
 * shared ItemCheckReceiver calls back into checkItemState and onDragSelected, which update visible
 * checkboxes and a provisional count. When the drag ends, the whole order-number range is
 * committed to the view model at once.
 */
package com.naver.series.end.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.dragselectrecyclerview.DragSelectTouchListener
import com.afollestad.dragselectrecyclerview.Mode
import com.google.android.material.appbar.AppBarLayout
import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.common.ui.CollapsingDragSelectTouchListener
import com.naver.series.databinding.DownloadSelectFragmentBinding
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.download.viewmodel.DownloadSelectApiStatus
import com.naver.series.end.download.viewmodel.DownloadSelectViewModel
import com.naver.series.end.download.viewmodel.DownloadSelectViewModelFactory
import com.naver.series.end.download.viewmodel.FilterType
import com.naver.series.end.model.v2.VolumeModelResult
import com.naver.series.extension.toOnOffString
import com.naver.series.extension.toast
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

@AndroidEntryPoint
class DownloadSelectFragment : Hilt_DownloadSelectFragment() {

    /**
     * Hilt injects this builder; it creates the factory that passes contentsNo, the user id and
     * the filter type to the view model.
     */
    @Inject
    lateinit var downloadSelectViewModelFactoryBuilder: DownloadSelectViewModelFactory.Builder
    /**
     * Read from the "contentsNo" argument in onCreateView; stays 0 when the argument is absent.
     */
    private var contentsNo: Int = 0

    lateinit var binding: DownloadSelectFragmentBinding
    lateinit var downloadSelectViewModel: DownloadSelectViewModel
    lateinit var adapter: DownloadSelectListAdapter
    /**
     * Latest model from the view model, or null until the first emission; the network-error
     * refresh button uses this to choose between reloading the model and reloading only the items.
     */
    private var downloadSelectModel: DownloadSelectModel? = null
    /**
     * Must be assigned by initTouchListener before setupAdapter runs, because every adapter
     * instance is built with it.
     */
    lateinit var touchListener: CollapsingDragSelectTouchListener

    /**
     * One more than the highest adapter position attached so far, reset to one page (15) whenever
     * the order changes; the expired toggle rounds it up to whole pages.
     */
    private var initialLoadCount = 0
    /**
     * True from the first drag callback until the drag-end lambda runs; while true, the
     * checked-count observer adds the provisional drag increment.
     */
    private var dragSelecting = false

    /**
     * Shared by the drag listener, the scroll listener and every adapter; it asks checkItemState
     * for row state and reports range changes to onDragSelected.
     */
    private val receiver = ItemCheckReceiver(null, ::checkItemState, ::onDragSelected)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 진입한 콘텐츠의 번호를 전달 받음.
        contentsNo = arguments?.getInt("contentsNo") ?: 0
        // Scoped to the activity, so the factory and its arguments are only used when this
        // activity has no DownloadSelectViewModel yet.
        downloadSelectViewModel = ViewModelProvider(
                requireActivity(),
                downloadSelectViewModelFactoryBuilder.create(
                        contentsNo,
                        SLoginManager.userIdOrEmpty,
                        arguments?.getSerializable(FILTER_TYPE) as FilterType? ?: FilterType.SERVICE_NONRIGHT_COST                )
        ).get(DownloadSelectViewModel::class.java)
        // The argument order may be null here; user taps on the sort buttons call the same method
        // with true instead of false.
        downloadSelectViewModel.updateVolumeOrder(arguments?.getSerializable(VOLUME_ORDER_BY) as VolumeOrder?, false)

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.download_select_fragment,
                container,
                false
        )
        binding.filterType = arguments?.getSerializable(FILTER_TYPE) as FilterType? ?: FilterType.SERVICE_NONRIGHT_COST
        binding.viewModel = downloadSelectViewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Order matters: setupAdapter needs touchListener from initTouchListener. The model observer
     * is registered first, but LiveData delivers only once the view is started, which is after the
     * adapter exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDownloadSelectModel()
        initTouchListener()
        setupAdapter()
        observeApiStatus()
    }

    /**
     * downloadSelectModel 가져오기.
     */
    private fun observeDownloadSelectModel() {
        downloadSelectViewModel.downloadSelectModel.observe(viewLifecycleOwner) {
            downloadSelectModel = it
            bindDownloadSelectModel(it)
        }
    }

    /**
     * Starts the load and passes a toast callback to the view model's loading timer. Arrival of
     * the list, an empty result, a failure and a network failure each stop that timer.
     */
    private fun initItems(downloadSelectModel: DownloadSelectModel) {
        loadItems()
        downloadSelectViewModel.startLoadingTimer(
            {
                toast(R.string.message_download_select_loading)
            },
            downloadSelectModel.serviceType
        )
    }

    /**
     * api 상태 관찰.
     */
    private fun observeApiStatus() {
        // Statuses not listed here leave the screen unchanged.
        downloadSelectViewModel.status.observe(viewLifecycleOwner) { status ->
            when (status) {
                DownloadSelectApiStatus.NOTHING -> {
                    showEmptyState()
                }
                DownloadSelectApiStatus.COMPLETE -> {
                    showContent()
                }
                DownloadSelectApiStatus.NETWORK_FAIL -> {
                    showNetworkError()
                }
                DownloadSelectApiStatus.FAIL -> {
                    handleFailStatus()
                }
                else -> {}
            }
        }
    }

    /**
     * Does nothing outside DownloadSelectActivity. Inside it, the app bar's vertical offset and
     * the height of its child view are passed to touchListener whenever they change.
     */
    private fun setupAppBarListeners() {
        if (!isInDownloadSelectActivity()) {
            return
        }

        val activity = activity as DownloadSelectActivity

        activity.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            touchListener.offset = verticalOffset
        })

        activity.appbarChildView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            touchListener.collapsingHeight = v.height
        }
    }

    /**
     * drag selection 시 동작할 아이템 선택 리스너 초기화.
     */
    private fun initTouchListener() {
        // PATH mode reports selection along the path of the drag; the auto-scroll flag is stored
        // on the receiver so that the scroll listener knows when the list moves under a stationary
        // finger.
        val selectionTouchListener = DragSelectTouchListener.create(requireContext(), receiver)

        selectionTouchListener.apply {
            mode = Mode.PATH
            setAutoScrollListener { scroll ->
                receiver.autoScroll = scroll
            }
        }

        // The trailing lambda ends a drag. The range is committed by volume order numbers (the
        // second value of each pair), not adapter positions. If either endpoint is missing,
        // nothing is committed, but the receiver is still reset.
        this.touchListener = CollapsingDragSelectTouchListener(0, 0, selectionTouchListener) {
            dragSelecting = false
            val start = receiver.startIndexAndOrderNo
            val end = receiver.endIndexAndOrderNo
            if (start != null && end != null) {
                downloadSelectViewModel.updateCheckedItemList(start.second, end.second, receiver.selectMode)
            }
            receiver.reset()
        }
    }

    private fun setupDownloadList() {
        binding.listDownloadableContents.addOnItemTouchListener(touchListener)
        binding.listDownloadableContents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // During auto-scroll the finger does not move, so the last touch point is
                // hit-tested again to extend the selection to whichever row is now under it.
                receiver.run {
                    if (autoScroll) {
                        // 드래그 포지션 업데이트
                        binding.listDownloadableContents.findChildViewUnder(
                            touchListener.touchX,
                            touchListener.touchY
                        )?.let {
                            setSelected(binding.listDownloadableContents.getChildAdapterPosition(it), receiver.selectMode)
                        }

                        // At the bottom of the list the app bar is collapsed and the last adapter
                        // item is selected, so a drag that reaches the end also covers the final
                        // row.
                        if (!recyclerView.canScrollVertically(1)) {
                            if (isInDownloadSelectActivity()) {
                                val onScrollView = requireActivity() as DownloadSelectActivity
                                onScrollView.appbar.setExpanded(false, true)
                            }
                            recyclerView.adapter?.let { setSelected(it.itemCount - 1, receiver.selectMode) }
                        }
                    }
                }
            }
        })

        binding.listDownloadableContents.addOnChildAttachStateChangeListener(object:
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Example: when the row at position 22 attaches, initialLoadCount becomes at least
                // 23; it never shrinks here.
                initialLoadCount = max(binding.listDownloadableContents.getChildAdapterPosition(view) + 1, initialLoadCount)
            }
            override fun onChildViewDetachedFromWindow(view: View) {

            }
        })

        with(downloadSelectViewModel) {
            // Checks the radio button that matches the order. This change is not a press, so the
            // isPressed guard in the sort listeners below ignores it.
            volumeOrder.observe(viewLifecycleOwner) {
                if (it == VolumeOrder.FIRST) {
                    binding.btnSortByFirst
                } else {
                    binding.btnSortByNew
                }.apply {
                    isChecked = true
                }
                // 한 페이지 분량
                initialLoadCount = 15
            }
            checkedItemCount.observe(viewLifecycleOwner) {
                // Mid-drag the label shows committed plus provisional counts; for example, 10
                // checked and an increment of 4 shows 14. Outside a drag the null falls back to
                // the committed count.
                binding.itemSelectionCount = (if(dragSelecting) it + (dragSelectionIncrement.value ?: 0) else null) ?: it
            }
            dragSelectionIncrement.observe(viewLifecycleOwner) {
                // This always adds the committed count, even outside a drag.
                binding.itemSelectionCount = it + (checkedItemCount.value ?: 0)
            }
        }

        with(binding) {
            viewModel = downloadSelectViewModel
            listDownloadableContents.isNestedScrollingEnabled = true

            listDownloadableContents.adapter = adapter
            listDownloadableContents.itemAnimator = null
            // isPressed filters out programmatic checks, so only a user tap clears loaded checks,
            // scrolls to the top and reloads in the new order. The LAST button below does the
            // same.
            btnSortByFirst.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked && button.isPressed) {
                    setAllItemsChecked(false)
                    listDownloadableContents.scrollToPosition(0)
                    downloadSelectViewModel.updateVolumeOrder(VolumeOrder.FIRST, true)
                }
            }
            btnSortByNew.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked && button.isPressed) {
                    setAllItemsChecked(false)
                    listDownloadableContents.scrollToPosition(0)
                    downloadSelectViewModel.updateVolumeOrder(VolumeOrder.LAST, true)
                }
            }
        }

            // Re-emits the current order, or FIRST if none is set yet, which also runs the
            // volumeOrder observer above.
            downloadSelectViewModel.updateVolumeOrder(downloadSelectViewModel.volumeOrder.value ?: VolumeOrder.FIRST, false)

    }

    /**
     * downloadSelectModel을 기본 데이터로 하여 기타 값을 바인딩한다 .
     */
    private fun bindDownloadSelectModel(downloadSelectModel: DownloadSelectModel) {
        // Called on every model emission, so listeners and observers are registered again each
        // time the model changes.
        bindCheckAllListener(downloadSelectModel)
        setupDownloadList()
        setupExpiredToggle(downloadSelectModel)
        initItems(downloadSelectModel)
        setupAppBarListeners()
    }

    private fun isInDownloadSelectActivity(): Boolean {
        return activity != null && activity is DownloadSelectActivity
    }

    /**
     * Both steps run in one callable on the IO scheduler, so checks are always cleared before the
     * list is loaded; the result is discarded.
     */
    private fun loadItems() {
        Timber.tag("DOWNLOAD_SELECT").d("loadItems")
        // 1. 체크 상태 초기화
        Single.fromCallable {
            downloadSelectViewModel.initCheckedVolumes()
            //     2. 목록 로딩
            downloadSelectViewModel.loadVolumeList()
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun observeLocalVolumes() {
        downloadSelectViewModel.localVolumeLiveData.observe(
            viewLifecycleOwner
        ) { volumeList: PagedList<VolumeModelResult>? ->
            // 보여줄 다운로드 가능 아이템이 하나도 없을 경우
            binding.itHasItems = (volumeList?.size ?: 0) > 0
            // Shows the empty layout when the list is null or has no items.
            binding.layoutNoDownloadable.visibility = if ((volumeList?.size ?: 0) > 0) View.GONE else View.VISIBLE

            // 데이터를 가져오면 loading 처리를 멈춤.
            downloadSelectViewModel.stopLoadingTimer()
            // The receiver needs the total item count to bound its selection.
            receiver.itemCount = volumeList!!.size

            // 첫 항목이 바뀐 경우에만 어댑터를 새로 만든다.
            val newFirst = volumeList.firstOrNull()
            val currentFirst = adapter.currentList?.firstOrNull()
            // The adapter is replaced only when both lists have a first item and their volumeNo
            // differ, for example after switching between first and last order. The first
            // submission goes to the adapter from setupAdapter, because its currentList is still
            // null.
            val updateAdapter = newFirst != null && currentFirst != null && newFirst.volume.volumeNo != currentFirst.volume.volumeNo
            Timber.tag("DOWNLOAD_SELECT").d("volumeList submit. ${volumeList.size}")
            if (updateAdapter) {
                adapter = DownloadSelectListAdapter(
                    downloadSelectViewModel,
                    receiver,
                    touchListener,
                    viewLifecycleOwner
                )
                adapter.setHasStableIds(true)
                // The new adapter starts empty, and the submitList call below fills it.
                binding.listDownloadableContents.adapter = adapter
            }
            adapter.submitList(volumeList)
        }
    }

    /**
     * Called through the receiver each time the drag range changes; selected is the state being
     * applied to the range.
     */
    internal fun onDragSelected(index: Int, selected: Boolean) {
        updateVisibleCheckboxes(selected)
        updateCheckedCounts(selected)
        dragSelecting = true
    }

    private fun showContent() {
        // Registers the paged-list observer when the status is COMPLETE.
        observeLocalVolumes()
        binding.layoutNetworkErrorDownload.root.visibility = View.GONE
        binding.listPreload.visibility = View.GONE
        binding.layoutNoDownloadable.visibility = View.GONE
        binding.toggleExpired.isEnabled = true
    }

    private fun handleFailStatus() {
        downloadSelectViewModel.stopLoadingTimer()
    }

    private fun showNetworkError() {
        downloadSelectViewModel.stopLoadingTimer()
        // 로컬에 한건이라도 가져온 데이터가 있는 경우엔 오류 표시하지 않음.
        if (adapter.itemCount > 0) {
            return
        }
        binding.layoutNetworkErrorDownload.root.visibility = View.VISIBLE
        binding.layoutNoDownloadable.visibility = View.GONE
        binding.itHasItems = false
        binding.layoutNetworkErrorDownload.refreshBtn.setOnClickListener {
            binding.listPreload.visibility = View.VISIBLE
            binding.layoutNetworkErrorDownload.root.visibility = View.GONE
            // If no model ever arrived, its reload triggers a full bind and load through the model
            // observer; otherwise only the items are reloaded.
            if (downloadSelectModel == null) {
                downloadSelectViewModel.loadDownloadSelectModel()
            } else {
                loadItems()
            }
        }
    }

    private fun showEmptyState() {
        binding.layoutNetworkErrorDownload.root.visibility = View.GONE
        binding.listPreload.visibility = View.GONE
        binding.layoutNoDownloadable.visibility = View.VISIBLE
        // Disabling the toggle also blocks the row click that flips it in setupExpiredToggle.
        binding.toggleExpired.isEnabled = false
        binding.itHasItems = false
        downloadSelectViewModel.stopLoadingTimer()
    }


    /**
     * Changes only the loaded items in place, skipping null placeholders in the paged list, then
     * redraws every row. The view model's own check state is handled separately, in applyCheckAll.
     */
    private fun setAllItemsChecked(isChecked: Boolean) {
        adapter.currentList?.forEach { volume ->
            volume?.apply {
                this.isChecked = isChecked
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Rows inside the drag range show the value being dragged; other rows show their item's stored
     * state. Every child is cast to DownloadSelectViewHolder.
     */
    private fun updateVisibleCheckboxes(isChecked: Boolean) {
        for (i in 0 until binding.listDownloadableContents.childCount) {
            val view = binding.listDownloadableContents.getChildAt(i)
            val holder = binding.listDownloadableContents.getChildViewHolder(view) as DownloadSelectViewHolder
            holder.binding.checkboxSelect.isChecked = if (receiver.contains(holder.bindingAdapterPosition)) {
                isChecked
            } else {
                holder.binding.item?.isChecked ?: false
            }
        }
    }

    /**
     * Counts the already-checked order numbers inside the drag range, from the smaller to the
     * larger endpoint, with -1 for a missing endpoint. Example: a drag over orders 3..7 with a
     * selectionCount of 5 and 2 already checked gives +3 when checking and -2 when unchecking.
     */
    private fun updateCheckedCounts(isChecked: Boolean) {
        val checkedCountInSelectionRange = downloadSelectViewModel.checkedItemOrderNos.value?.count {
            val start = receiver.startIndexAndOrderNo
            val end = receiver.endIndexAndOrderNo
            it in (min(
                start?.second ?: -1,
                end?.second ?: - 1
            )..max(
                start?.second ?: -1,
                end?.second ?: -1
            ))
        } ?: 0

        downloadSelectViewModel.dragSelectionIncrement.value = if(isChecked) receiver.selectionCount - checkedCountInSelectionRange else -checkedCountInSelectionRange

        val checkedCountInSelectionRangeInLoaded = downloadSelectViewModel.checkedItemOrderNosInLoaded.value?.count {
            val start = receiver.startIndexAndOrderNo
            val end = receiver.endIndexAndOrderNo
            it in (min(
                start?.second ?: -1,
                end?.second ?: - 1
            )..max(
                start?.second ?: -1,
                end?.second ?: -1
            ))
        } ?: 0

        // When checking, the rows in the range are added to the loaded checked count; the checked
        // rows already in the range are subtracted on the next line, so they are not counted
        // twice.
        val checkedCountAmongLoaded = if (isChecked) receiver.selectionCount + (downloadSelectViewModel.checkedItemOrderNosInLoaded.value?.size ?: 0) else (downloadSelectViewModel.checkedItemOrderNosInLoaded.value?.size ?: 0)

        // Example: 15 loaded, 8 checked, and a drag that checks a range of 9 containing 2 checked
        // gives 9 + 8 - 2 = 15, so checkedAll becomes true. A null loaded count compares against
        // -1.
        downloadSelectViewModel.checkedAll.value = checkedCountAmongLoaded - checkedCountInSelectionRangeInLoaded == (downloadSelectViewModel.loadedVolumeCount.value ?: -1)
    }

    /**
     * Returns the order number and current checkbox state of the row at index, or null when that
     * position has no bound DownloadSelectViewHolder or the row has no order number.
     */
    internal fun checkItemState(index: Int): Pair<Int, Boolean>? {
        val holder = binding.listDownloadableContents.findViewHolderForAdapterPosition(index) as? DownloadSelectViewHolder
        return holder?.binding?.item?.volume?.volumeOrderNo?.let {
            Pair(it.toInt(), holder.binding.checkboxSelect.isChecked)
        }
    }

    private fun setupAdapter() {
        adapter = DownloadSelectListAdapter(
            downloadSelectViewModel,
            receiver,
            touchListener,
            viewLifecycleOwner
        )
        // Stable ids are set before the adapter is attached; the rebuilt adapter in
        // observeLocalVolumes does the same.
        adapter.setHasStableIds(true)
    }

    /**
     * The view model update and log run on the IO scheduler, while the visible rows are changed at
     * once on the main thread.
     */
    private fun bindCheckAllListener(downloadSelectModel: DownloadSelectModel) {
        binding.checkboxSelectAll.setOnClickListener {
            val checked = (it as CheckBox).isChecked
            Single.fromCallable {
                applyCheckAll(checked, downloadSelectModel)
            }.subscribeOn(Schedulers.io())
                .subscribe()
            setAllItemsChecked(checked)
        }
    }

    private fun setupExpiredToggle(downloadSelectModel: DownloadSelectModel) {
        with(downloadSelectViewModel) {
            // Setting isChecked from this observer also fires the toggle's change listener below
            // whenever the value actually changes.
            includeExpiredVolume.observe(viewLifecycleOwner) { updateExpiredToggle(it) }
        }

        binding.layoutShowExpired.setOnClickListener {
            if (binding.toggleExpired.isEnabled) {
                binding.toggleExpired.isChecked = !binding.toggleExpired.isChecked
            }
        }

        // Runs for both user and programmatic changes. It updates the expired option and logs
        // "moreOn" or "moreOff".
        binding.toggleExpired.setOnCheckedChangeListener { _, checked ->
            val initLoadCountMultipleOfPageSize: Int? = initialLoadCount % 15

            // 한 페이지(15개) 단위로 올림
            val requiredLoadCount = if (initLoadCountMultipleOfPageSize != null && initLoadCountMultipleOfPageSize > 0) {
                // Rounds up to a whole page; for example, 23 % 15 = 8 gives 23 - 8 + 15 = 30, and
                // 30 stays 30. The value is only logged.
                initialLoadCount - initLoadCountMultipleOfPageSize + 15
            } else {
                initialLoadCount
            }

            Timber.tag("DOWNLOAD_SELECT").d("initial load count = $requiredLoadCount")
            downloadSelectViewModel.updateExpiredRightOption(checked)
            downloadSelectViewModel.sendNdsLog(downloadSelectModel.serviceType, if (checked) "moreOn" else "moreOff")
        }
    }

    private fun updateExpiredToggle(isChecked: Boolean) {
        binding.toggleExpired.isChecked = isChecked
    }

    /**
     * Runs on the IO scheduler from bindCheckAllListener; the log label is "all" followed by the
     * on/off text from toOnOffString.
     */
    private fun applyCheckAll(isChecked: Boolean, downloadSelectModel: DownloadSelectModel) {
        downloadSelectViewModel.setCheckChangeAll(isChecked)
        downloadSelectViewModel.sendNdsLog(downloadSelectModel.serviceType, "all${isChecked.toOnOffString()}")
    }

    companion object {
        /**
         * Argument keys for the filter type and initial volume order, both read in onCreateView.
         */
        const val FILTER_TYPE = "FILTER_TYPE"
        const val VOLUME_ORDER_BY = "VOLUME_ORDER_BY"
    }
}
