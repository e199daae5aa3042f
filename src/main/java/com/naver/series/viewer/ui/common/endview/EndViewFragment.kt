/*
 * Shows the closing page of a viewer as a list of sections and turns the user's taps there into
 * viewer actions. Each time the viewer publishes a list for the volume it is showing, the list is
 * turned into one child adapter per entry inside a single ConcatAdapter. The meta section is built
 * first and then kept current by later comment, preview, loaded-state and concern updates from
 * EndViewViewModel. Taps on star rating, comments, next volume, concern and discount are passed to
 * the view models or open other screens, and the comment and download results trigger a meta
 * reload through ViewerViewModel.refresh.
 */
package com.naver.series.viewer.ui.common.endview

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.naver.series.R
import com.naver.series.comment.CommentActivity
import com.naver.series.common.livedata.observeEvent
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.DialogResult
import com.naver.series.common.widget.ItemMarginDecoration
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.feature.viewer.common.databinding.FragmentEndViewBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.ConcernSuggestionViewModel
import com.naver.series.end.ConcernedStatus
import com.naver.series.end.download.DownloadSelectActivity
import com.naver.series.extension.TAG
import com.naver.series.extension.autoCleared
import com.naver.series.extension.distinctUntilChanged
import com.naver.series.extension.toast
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.inducerating.InduceRatingPopup
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.repository.remote.model.Status
import com.naver.series.viewer.ViewerViewModel
import com.naver.series.viewer.model.EndViewItem
import com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsItemToContentsAdapter
import com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsUserToContentsAdapter
import com.naver.series.viewer.ui.common.endview.adapter.EndViewAuthorToContentsListAdapter
import com.naver.series.viewer.ui.common.endview.adapter.EndViewMetaAdapter
import com.naver.series.viewer.ui.common.endview.adapter.EndViewRelatedContentsListAdapter
import com.naver.series.viewer.ui.common.endview.adapter.GfpAdsViewAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EndViewFragment : Hilt_EndViewFragment() {

    @Inject
    lateinit var itemClickHandler: ItemClickHandler

    @Inject
    lateinit var navigator: Navigator

    /**
     * Holds the binding for the current view only; it is set in onCreateView and is not available
     * after the view is destroyed.
     */
    private var binding by autoCleared<FragmentEndViewBinding>(this)

    /**
     * All three view models are scoped to the host activity, so their state is shared with other
     * screens of that activity and outlives this fragment's view.
     */
    private val viewerViewModel: ViewerViewModel by activityViewModels()
    private val endViewViewModel: EndViewViewModel by activityViewModels()
    private val concernSuggestionViewModel: ConcernSuggestionViewModel by activityViewModels()

    /**
     * A fragment field, so the same ConcatAdapter instance is reattached when the view is
     * recreated; onDestroyView detaches it from the old RecyclerView.
     */
    private val concatAdapter: ConcatAdapter by lazy { ConcatAdapter() }

    // 다운로드 선택
    private val downloadSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered while the fragment is being constructed, which is when result launchers must
        // be registered.
        handleDownloadSelectResult(it)
    }

    private fun onClickNextVolume(nextVolume: MetaVolumeItem) {
        // Only novels get the extra, and it is written to the activity's intent before
        // selectVolume so that it is already there when the selection is handled.
        if (viewerViewModel.serviceType == ServiceType.NOVEL) {
            // 다음 권 선택 전에 북마크 위치를 처음으로 지정
            requireActivity().intent.putExtra(
                "location",
                "NBOOKMARK://0/0/"
            )
        }
        viewerViewModel.selectVolume(nextVolume)
    }

    private fun onBackgroundClick(section: EndViewRecyclerView.BackgroundClickSection) {
        endViewViewModel.actionBackgroundClickEvent(section)
    }

    // 댓글
    private val commentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCommentResultLaunched(it)
        }

    private fun openCommentActivity(
        contentsNo: Int?,
        volumeNo: Int?,
        serviceType: ServiceType?,
        displayVolumeName: String?,
        subtitle: String?
    ) {
        // Without a contents number or service type no comment screen is opened; volumeNo may
        // still be null.
        if (contentsNo == null || serviceType == null) return

        // The title joins the two parts with a space, treating null as empty: "Vol 3" and null
        // give "Vol 3 " with a trailing space.
        val intent = CommentActivity.createActivityIntent(
            requireActivity(),
            contentsNo,
            volumeNo,
            serviceType.name,
            "${displayVolumeName.orEmpty()} ${subtitle.orEmpty()}"
        )

        commentLauncher.launch(intent)
    }

    private fun onCommentResultLaunched(activityResult: ActivityResult) {
        // Any return from the comment screen reloads the meta, whatever the result code.
        reloadMeta()
    }

    private fun openStarScore() {
        // Runs in the fragment's lifecycleScope because suspendShow suspends until the dialog is
        // closed.
        lifecycleScope.launch {
            val popup = AlertDialogHelper.createStarRatingPopup(
                requireActivity(),
                viewerViewModel::putStarScore
            )
            if (popup.suspendShow() == DialogResult.OK) {
                // Only novels and comics trigger the follow-up popup; for NOVEL the key becomes
                // "viewer_novel_lastpage", and any other type ends the coroutine with no popup.
                val area = when (endViewViewModel.serviceType) {
                    ServiceType.NOVEL -> "novel"
                    ServiceType.COMIC -> "comic"
                    else -> null
                } ?: return@launch

                InduceRatingPopup.showIfCan(requireActivity(), "viewer_${area}_lastpage", "rate")
            }
        }
    }

    private fun reloadMeta() {
        viewerViewModel.refresh()
    }

    private fun setEndParams(serviceType: ServiceType, contentsNo: Int, volumeNo: Int) {
        endViewViewModel.setEndParams(serviceType, contentsNo, volumeNo)
    }

    private fun buildConcatAdapter(list: List<EndViewItem>) {
        // Sizes the view cache to the number of sections so every section's views can stay cached.
        binding.recyclerView.setItemViewCacheSize(list.size)

        // After this loop the concat adapter holds no adapters, so every section below is built
        // anew from the list and added at its index.
        concatAdapter.adapters.forEach { adapter ->
            concatAdapter.removeAdapter(adapter)
        }

        for ((index, item) in list.withIndex()) {
            when (item) {
                is EndViewItem.Meta -> {
                    // The meta adapter is given the fragment's handlers for rating, comments, next
                    // volume, concern, discount and reload; the apply block then fills it from the
                    // item and the view models.
                    val metaAdapter = (concatAdapter.adapters.getOrNull(index) as? EndViewMetaAdapter
                        ?: EndViewMetaAdapter(
                            item,
                            ::openStarScore,
                            ::openCommentActivity,
                            ::onClickNextVolume,
                            ::onClickConcern,
                            ::onClickDiscount,
                            ::reloadMeta
                        ).also { adapter ->
                            concatAdapter.addAdapter(
                                index,
                                adapter
                            )
                        }).apply {
                        // Hands the meta item to EndViewViewModel before the adapter's fields are
                        // filled from it.
                        endViewViewModel.setInitialData(item)
                        isConcern = item.data.concern ?: false
                        volumeName = viewerViewModel.volumeUnitName
                        // Defaults to showing the preview comment while the view model has no
                        // value yet.
                        showPreviewComment = endViewViewModel.showPreviewComment.value ?: true
                        // End parameters need both the contents and the current volume; if either
                        // is missing they are not set and the gap is only logged.
                        if (item.data.contents != null && item.data.volumes?.curVolume != null) {
                            setEndParams(
                                item.data.contents.serviceType,
                                item.data.contents.contentsNo,
                                item.data.volumes.curVolume.volumeNo
                            )
                        } else {
                            Timber.tag(this.TAG)
                                .e("contents or volume is null. ${item.data.contents} ${item.data.volumes}")
                        }
                        // Applies the last comment result already held by the view model, since
                        // the observer only updates adapters that exist when a result arrives.
                        endViewViewModel.commentResult.value?.let {
                            comment = it
                        }
                    }
                }
                is EndViewItem.Ad -> {
                    if (concatAdapter.adapters.getOrNull(index) !is GfpAdsViewAdapter) {
                        concatAdapter.addAdapter(
                            index,
                            GfpAdsViewAdapter(
                                viewerViewModel.serviceType.name,
                                item.data,
                                {
                                    // Click target for an ad: an in-app web view intent with the
                                    // clicked URL passed under EXTRA_KEY_URL.
                                    navigator.getIntent(
                                        requireContext(),
                                        IntentProvider.UniqueName.ADVERTISE_IN_APP_WEB_VIEW
                                    ).apply {
                                        putExtra("EXTRA_KEY_URL", it)
                                    }
                                }
                            )
                        )
                    }
                }
                is EndViewItem.AuthorOtherContents -> {
                    if (concatAdapter.adapters.getOrNull(index) !is EndViewAuthorToContentsListAdapter) {
                        val adapter = EndViewAuthorToContentsListAdapter(itemClickHandler).apply {
                            setItem(item)
                        }
                        concatAdapter.addAdapter(index, adapter)
                    }
                }
                is EndViewItem.RelatedContents -> {
                    // 메타 항목의 다음 권 유무를 연관 작품 어댑터에 전달
                    val metaData = list.find { it is EndViewItem.Meta }
                    if (metaData is EndViewItem.Meta) {
                        if (concatAdapter.adapters.getOrNull(index) !is EndViewRelatedContentsListAdapter) {
                            val adapter = EndViewRelatedContentsListAdapter(
                                viewerViewModel.serviceType,
                                metaData.data.volumes?.nextVolume == null,
                                itemClickHandler
                            ).apply {
                                setItem(item)
                            }
                            concatAdapter.addAdapter(index, adapter)
                        }
                    }
                }
                is EndViewItem.AirsItemToContentsList -> {
                    if (concatAdapter.adapters.getOrNull(index) !is EndViewAirsItemToContentsAdapter) {
                        val adapter = EndViewAirsItemToContentsAdapter(
                            endViewViewModel,
                            itemClickHandler
                        ).apply {
                            setItem(item)
                        }
                        concatAdapter.addAdapter(index, adapter)
                    }
                }
                is EndViewItem.AirsUserToContentsList -> {
                    if (concatAdapter.adapters.getOrNull(index) !is EndViewAirsUserToContentsAdapter) {
                        val adapter = EndViewAirsUserToContentsAdapter(
                            endViewViewModel,
                            itemClickHandler
                        ).apply {
                            setItem(item)
                        }
                        concatAdapter.addAdapter(index, adapter)
                    }
                }
            }
        }
    }

    private fun initObserver() {
        // distinctUntilChanged skips a list equal to the previous one, so an unchanged list causes
        // no rebuild.
        viewerViewModel.endViewList.distinctUntilChanged().observe(viewLifecycleOwner) { list ->
            val viewerState = viewerViewModel.contentsViewUiState.value ?: return@observe
            if (viewerViewModel.volumeNo != viewerState.volumeNo) return@observe
            buildConcatAdapter(list)
        }

        // Comment results and the preview flag below are pushed into the first meta adapter, if
        // one has been built; with no meta adapter they are dropped.
        endViewViewModel.commentResult.observe(viewLifecycleOwner) {
            concatAdapter.adapters.filterIsInstance<EndViewMetaAdapter>().firstOrNull()?.let { metaAdapter ->
                metaAdapter.comment = it
            }
        }

        endViewViewModel.showPreviewComment.observe(viewLifecycleOwner) { showPreviewComment ->
            concatAdapter.adapters.filterIsInstance<EndViewMetaAdapter>().firstOrNull()?.let { metaAdapter ->
                metaAdapter.showPreviewComment = showPreviewComment
            }
        }

        // Consecutive equal concern values produce only one toast, and the flow is collected only
        // while the view lifecycle is at least STARTED.
        endViewViewModel.concernResult.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged()
            .onEach { b ->
                toast(
                    if (b) R.string.viewer_end_concern_on_toast else R.string.viewer_end_concern_off_toast
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only loaded states update the meta adapter, replacing its item and concern flag; other
        // states are filtered out.
        endViewViewModel.endViewUiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterIsInstance<EndViewUiState.EndViewLoadedUiState>().onEach { state ->
                concatAdapter.adapters.filterIsInstance<EndViewMetaAdapter>().firstOrNull()
                    ?.let { metaAdapter ->
                        metaAdapter.setSingleItem(state.metaData)
                        metaAdapter.isConcern = state.concerned
                    }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only FAILED states show a dialog; an API exception supplies its own message, and any
        // other error uses the generic network failure text.
        endViewViewModel.networkState.observeEvent(viewLifecycleOwner) { networkState ->
            if (networkState.status != Status.FAILED) return@observeEvent
            val error = networkState.error
            val message = if (error is SeriesApiException) {
                error.apiError.message
            } else {
                getString(R.string.network_fail_toast_message)
            }
            AlertDialogHelper.showConfirmDialog(requireActivity(), null, message)
        }

        // Only a CONCERNED status marks the contents as concerned in the UI state; other statuses
        // change nothing here.
        concernSuggestionViewModel.concernedState.observe(viewLifecycleOwner) {
            if (it.status == ConcernedStatus.CONCERNED) {
                endViewViewModel.updateConcernUiState(true)
            }
        }
    }

    /**
     * Passes the requested concern value to the view model; the result comes back through
     * concernResult and endViewUiState.
     */
    private fun onClickConcern(contentsNo: Int, concern: Boolean) {
        endViewViewModel.updateConcernSetting(contentsNo, concern)
    }

    private fun onClickDiscount(contentsNo: Int) {
        val intent = DownloadSelectActivity.createIntent(
            requireContext(),
            contentsNo
        )
        downloadSelectLauncher.launch(intent)
    }

    private fun handleDownloadSelectResult(activityResult: ActivityResult) {
        // On RESULT_OK the meta is reloaded and RESULT_OK is also set on the host activity; other
        // result codes are ignored.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            reloadMeta()
            requireActivity().setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Inflates the binding, stores it and returns its root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentEndViewBinding.inflate(layoutInflater, container, false).apply {
        binding = this
        // Uses the fragment, not its view lifecycle owner, as the binding's lifecycle owner.
        lifecycleOwner = this@EndViewFragment
    }.root

    override fun onDestroyView() {
        // autoCleared has already dropped the binding here, so it is looked up from the view.
        DataBindingUtil.getBinding<FragmentEndViewBinding>(requireView())?.recyclerView?.adapter = null
        // Clearing the adapter first lets the RecyclerView release the concat adapter, which is
        // kept by this fragment across view recreations.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and decorations are set before initObserver, so the first list already goes
        // into an attached adapter.
        with(binding.recyclerView) {
            adapter = concatAdapter
            // With four sections, index 0 gets the top margin, indices 1 to 3 get the item margin,
            // and index 3 also gets the bottom padding.
            addItemDecoration(
                ItemMarginDecoration(requireContext(), verticalMarginRes = R.dimen.end_view_item_margin) { _, index ->
                    index != 0
                }
            )
            addItemDecoration(
                ItemMarginDecoration(requireContext(), verticalMarginRes = R.dimen.end_view_top_margin) { _, index ->
                    index == 0
                }
            )
            addItemDecoration(
                ItemMarginDecoration(requireContext(), paddingBottomRes = R.dimen.end_view_bottom_margin) { _, index ->
                    index == concatAdapter.itemCount - 1
                }
            )
            // Taps on the list background go to EndViewViewModel with the section that was tapped.
            setOnBackgroundClickListener(::onBackgroundClick)
            // Without an item animator, changes to sections are drawn at once, with no change
            // animations.
            itemAnimator = null
        }
        initObserver()
    }

    companion object
}
