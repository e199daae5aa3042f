/*
 * Shows the gift box contents in a vertically paged list and lets the user claim a gift from any
 * row. A claim goes through the view model, and its state comes back on receiveGiftFlow, which
 * drives a loading dialog, a snackbar or a confirm dialog. After the dialog closes, confirming
 * opens the contents home screen; declining asks the view model for rating properties. Those
 * properties arrive on ratingPropertiesFlow and may trigger a rating popup. Every collector is
 * tied to the view lifecycle, so it stops when the view is destroyed.
 */
package com.naver.series.feature.freebox.tab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.inducerating.InduceRatingPopup
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.SuspendableConfirmDialog
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.freebox.giftbox.GiftBoxContents
import com.naver.series.domain.model.freebox.giftbox.GiftBoxIssueResult
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.toSpanned
import com.naver.series.extension.android.ui.DialogResult
import com.naver.series.extension.android.ui.setBindingContent
import com.naver.series.extension.kotlin.formatDateWithPattern
import com.naver.series.feature.freebox.R
import com.naver.series.feature.freebox.adapter.GiftBoxPagingAdapter
import com.naver.series.feature.freebox.databinding.GiftboxReceiveAlertLayoutBinding
import com.naver.series.feature.freebox.giftbox.GiftBoxViewModel
import com.naver.series.feature.freebox.uistate.ReceiveGiftUiState
import com.naver.series.navigator.IntentProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
internal class GiftBoxTabFragment : Hilt_GiftBoxTabFragment() {

    override val viewModel by viewModels<GiftBoxViewModel>()

    /**
     * This is lazy so the adapter is created on first use and then kept for the fragment's
     * lifetime, across view recreations.
     */
    override val pagingAdapter: GiftBoxPagingAdapter by lazy { createContentsAdapter() }

    /**
     * The cast holds because createLayoutManager builds a LinearLayoutManager; a RecyclerView with
     * any other manager type would make this getter throw ClassCastException.
     */
    val linearLayoutManager: LinearLayoutManager
        get() = binding.recyclerview.layoutManager as LinearLayoutManager

    /**
     * LinearLayoutManager returns RecyclerView.NO_POSITION (-1) when no item is visible, for
     * example while the list is empty.
     */
    override val firstVisibleItemPosition: Int
        get() = linearLayoutManager.findFirstVisibleItemPosition()

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, including the return from the contents home screen
        // opened after a confirmed claim.
        pagingAdapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeGiftBoxState()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun collectUiState(isFirstLoad: Boolean) {
        super.collectUiState(isFirstLoad)
        // flowWithLifecycle stops collecting below STARTED and restarts when the view is started
        // again. Each restart submits the latest cached PagingData to the adapter again.
        viewModel.cachedPagingData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pagingData ->
                pagingAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeGiftBoxState() {
        viewModel.receiveGiftFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    is ReceiveGiftUiState.Failure -> {
                        // The loader is dismissed first. The snackbar is skipped when the fragment
                        // is detached, because activity is then null. The view model is still told
                        // the result was handled, so the failure state is not left pending.
                        finishLoading()
                        activity?.showSnackbarRes(R.string.network_error_message)
                        viewModel.confirmReceivedGift()
                        Timber.e(state.cause)
                    }

                    ReceiveGiftUiState.Idle -> finishLoading()
                    // Only InProgress shows the loader; every other state dismisses it through
                    // finishLoading.
                    ReceiveGiftUiState.InProgress -> loadingDialogManager.show()
                    is ReceiveGiftUiState.Success -> {
                        finishLoading()
                        // onReceivedGift suspends until its dialog closes, so this collector
                        // handles no further claim state until then.
                        onReceivedGift(state)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.ratingPropertiesFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { ratingProperties ->
                viewModel.clearInduceRatingProperties()
                val result = InduceRatingPopup.showIfCan(
                    activity = requireActivity(),
                    screenName = "presentBox",
                    category = "present",
                    isFullVersion = ratingProperties.isFullVersion,
                    lastRatingInducedTime = ratingProperties.lastRatingInducedTime
                )
                // Both Cancel and Ok record the prompt time, so dismissing the popup counts as
                // having shown it; CannotShow leaves the stored time unchanged.
                when (result) {
                    InduceRatingPopup.Result.Cancel,
                    InduceRatingPopup.Result.Ok -> {
                        viewModel.updateLastInduceRatingTime()
                    }

                    InduceRatingPopup.Result.CannotShow -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The fragment's lifecycleScope is used here, not the view's, which matches the lazy adapter
     * that outlives view recreation. The four callbacks route row events back into this fragment.
     */
    private fun createContentsAdapter() = GiftBoxPagingAdapter(
        lifecycleScope,
        ::setThumbnailImage,
        ::onContentsClicked,
        ::logContentsImpression,
        ::onClickGift
    )

    /**
     * This only builds the dialog; the caller shows it and waits for the result with showAndAwait.
     */
    private fun showReceiveAlertDialog(receiveGiftBox: GiftBoxIssueResult) =
        SuspendableConfirmDialog(requireContext()).apply {
            // The dialog is held in a named value so the button listeners inside bind can pass it
            // to the click handlers.
            val suspendableDialog = this
            setBindingContent(
            binding = GiftboxReceiveAlertLayoutBinding.inflate(layoutInflater, null, false),
            bind = { binding ->
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                binding.giftboxReceiveTitle.text = getString(
                    R.string.gift_box_receive_message,
                    when (receiveGiftBox.useType) {
                        // The when is an expression, so it must be exhaustive over UseType; a new
                        // UseType value would stop this from compiling until a label is added.
                        UseType.LEND -> getString(R.string.lend)
                        UseType.BUY -> getString(R.string.buy)
                    },
                    receiveGiftBox.issueCount
                ).toSpanned()
                val endDate = receiveGiftBox.endDate
                if (endDate != null) {
                    // When endDate is null, the date line is hidden instead of left blank.
                    binding.textviewMessage.text = endDate.formatDateWithPattern(
                        formatString = getString(R.string.gift_date_format),
                        formatDate = getString(R.string.second_date_pattern)
                    )
                } else {
                    binding.textviewMessage.visibility = View.GONE
                }
                binding.confirmPositive.setOnClickListener { onAlertConfirmClicked(suspendableDialog, it) }
                binding.confirmNegative.setOnClickListener { onAlertCancelClicked(suspendableDialog, it) }
            }
            )
        }

    private fun onAlertConfirmClicked(dialog: SuspendableConfirmDialog, view: View) {
        // The button's view argument is unused; only the dialog's confirm or cancel path matters
        // to the result that showAndAwait returns.
        dialog.confirm()
    }

    private fun onAlertCancelClicked(dialog: SuspendableConfirmDialog, view: View) {
        dialog.cancel()
    }

    private fun onClickGift(giftBoxContents: GiftBoxContents) {
        // The claim request is sent before logging. Only the IntegrationLog entries of
        // contentsCategories are logged, and a null category list passes null.
        viewModel.requestGift(giftBoxContents)
        clientLogger.onClick(
            areaName = "CONTENTS_LIST",
            elementName = "RECEIVING_GIFT",
            integrationLogList = giftBoxContents.contentsCategories?.filterIsInstance<IntegrationLog>()
        )
    }

    private suspend fun onReceivedGift(uiState: ReceiveGiftUiState.Success) {
        // The list refreshes before the dialog appears, so the claimed item is updated behind it.
        pagingAdapter.refresh()
        // ImagePopup 결과도 텍스트 다이얼로그로 표시하므로 경고 로그를 남긴다.
        if (uiState.result is com.naver.series.domain.model.freebox.giftbox.GiftBoxIssueResult.ImagePopup) {
            Timber.w("무료함 진입 시 v2 ImagePopup 수신 — 텍스트 다이얼로그로 강등 (image/title 폐기)")
        }
        val dialog = showReceiveAlertDialog(uiState.result)
        // Execution suspends here until the user picks a button. confirmReceivedGift then runs for
        // either choice.
        val result = dialog.showAndAwait()
        viewModel.confirmReceivedGift()
        // The contents home screen receives the claimed item's contentsNo as an extra. The
        // rating-properties fetch happens only on the decline branch.
        if (result == DialogResult.OK) {
            NdsEventLogger.eventOnCurrentScreen("receivegiftPopupY")
            startActivity(
                navigator.getIntent(requireContext(), IntentProvider.UniqueName.CONTENTS_HOME)
                    .putExtra("contentsNo", uiState.contentsNo)
            )
        } else {
            NdsEventLogger.eventOnCurrentScreen("receivegiftPopupN")
            viewModel.fetchInduceRatingProperties()
        }
    }
}
