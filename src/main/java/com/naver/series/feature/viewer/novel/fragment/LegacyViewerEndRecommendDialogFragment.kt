/*
 * Shows a full-screen recommendation popup at the end of the novel viewer and fills it from the
 * activity-scoped NovelViewerViewModel's endViewPopupFlow. When that flow yields no banner, the
 * popup dismisses itself. Tapping the body disables both buttons and asks the view model to issue
 * the recommended item. On success it opens the contents home screen with that item and finishes
 * the activity; on an API error it shows an OK dialog that may close the popup. The companion
 * functions manage one instance under the tag "ViewerEndRecommendDialog".
 */
package com.naver.series.feature.viewer.novel.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.common.ui.databinding.ViewerEndRecommendDialogBinding
import com.naver.series.common.ui.purchase.UseTypeLabel
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.ui.image.loadImageWithResId
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.domain.model.common.RunningStatus
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
internal class LegacyViewerEndRecommendDialogFragment : Hilt_LegacyViewerEndRecommendDialogFragment() {

    /**
     * Assigned in onCreateView, so anything that touches it must run after that and while the view
     * exists.
     */
    private lateinit var binding: ViewerEndRecommendDialogBinding

    /**
     * Scoped to the hosting activity, so this popup shares the viewer's view model instance and
     * its state.
     */
    private val viewModel: NovelViewerViewModel by activityViewModels()

    @Inject
    lateinit var navigator: Navigator

    private fun enableButtons() {
        binding.recommendClose.isEnabled = true
        binding.recommendBody.isEnabled = true
    }

    /**
     * Turning off both buttons keeps further taps from starting another issue request while one is
     * pending. They are turned back on after a success, after an API error, or when scrapState
     * reports FAILED.
     */
    private fun disableButtons() {
        binding.recommendClose.isEnabled = false
        binding.recommendBody.isEnabled = false
    }

    /**
     * Dismisses the popup first, then tells the view model to hide the banner so it is not shown
     * again from the flow.
     */
    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
        viewModel.hideRecommendBanner()
    }

    private fun onBodyClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        disableButtons()

        // Runs in the view's lifecycle scope, so the request is cancelled if the view is destroyed
        // mid-call.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A null result makes requireNotNull throw IllegalArgumentException, which the
                // last catch only logs.
                val issue = requireNotNull(viewModel.issueRecommendBanner())
                enableButtons()

                val context = binding.root.context
                // The contents number and the whole issued object travel as extras to the contents
                // home screen.
                startActivity(
                    navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
                        .putExtra("contentsNo", issue.contentsNo)
                        .putExtra("viewerEndRecommendInfo", issue)
                )

                activity?.finish()
            } catch (e: SeriesApiException) {
                // The server's message is shown in an OK dialog, and pressing OK hands the error
                // to dismissOnErrorCode.
                val error = e.apiError
                enableButtons()
                showConfirmDialog(requireContext(), error.message) {
                    dismissOnErrorCode(error, it)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Only codes 5003 and 5004 close the popup. For example, 5003 dismisses it, while any other
     * code leaves it open with the buttons re-enabled. The dialog argument goes unused here
     * because onPositiveClicked closes the alert itself.
     */
    private fun dismissOnErrorCode(error: ApiError, dialog: DialogInterface) {
        when (error.code) {
            5003, 5004 -> dismiss()
        }
    }

    private fun showConfirmDialog(context: Context, message: String?, actionPositive: ((DialogInterface) -> Unit)?) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, i -> onPositiveClicked(actionPositive, dialog, i) }
            .showAlertDialogSafely()
    }

    /**
     * Runs the caller's action before closing the alert. The button index i is ignored.
     */
    private fun onPositiveClicked(actionPositive: ((DialogInterface) -> Unit)?, dialog: DialogInterface, i: Int) {
        actionPositive?.invoke(dialog)
        dialog.dismiss()
    }

    /**
     * Touches outside the popup do not close it. requestFeature must run before the window gets
     * its content, which is why it happens here and not in onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewerEndRecommendDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Window sizing is applied in onStart, once the dialog window exists. The popup fills the
        // screen on a transparent background with a light 0.3 dim, so the layout decides what is
        // visible.
        dialog?.window?.run {
            setDimAmount(0.3f)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null state or a null recommendBanner maps to null, and that closes the popup with
        // dismissAllowingStateLoss because the emission can arrive after state is saved.
        viewModel.endViewPopupFlow
            .map {
                (it as NovelViewerUiState.Success?)?.recommendBanner
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { banner ->
                banner ?: return@onEach dismissAllowingStateLoss()

                binding.imageViewPopup.loadImageWithResId(banner.thumbnail, R.drawable.placeholder_thumbnail)

                binding.textViewMappingTitle.setBadgeResources(
                    banner.mappingTitle,
                    null,
                    null,
                    R.drawable.viewer_end_recommend_pop_up_badge,
                )

                binding.textViewTitle.text = banner.title

                // Formats the label text from banner.useType together with issueCount.
                binding.textViewIssueCount.text = getString(
                    R.string.viewer_end_recommend_pop_up_free_issue,
                    getString(UseTypeLabel.getType(banner.useType).textResId),
                    banner.issueCount,
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.recommendClose.setThrottledClickListener(
            viewLifecycleOwner.lifecycleScope,
            onClick = ::onCloseClicked,
        )
        binding.recommendBody.setThrottledClickListener(
            viewLifecycleOwner.lifecycleScope,
            onClick = ::onBodyClicked,
        )

        // Null states and non-failed states are filtered out; only a FAILED status re-enables the
        // buttons.
        viewModel.scrapState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { it?.status == RunningStatus.FAILED }
            .onEach { enableButtons() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Acts only when a DialogFragment already holds the tag. It dismisses that fragment and
         * shows a fresh instance, and if none exists, nothing is shown.
         */
        fun showDialog(fragmentManager: FragmentManager, serviceType: ServiceType) {
            val fragment = fragmentManager.findFragmentByTag("ViewerEndRecommendDialog") as? DialogFragment
                ?: return
            fragment.dismiss()
            LegacyViewerEndRecommendDialogFragment().apply {
                arguments = bundleOf("serviceType" to serviceType.name)
            }.show(fragmentManager, "ViewerEndRecommendDialog")
        }

        /**
         * Avoids duplicates by showing a new instance only when no fragment holds the tag. The
         * service type is stored by its enum name.
         */
        fun showDialogIfAbsent(fragmentManager: FragmentManager, serviceType: ServiceType) {
            if (fragmentManager.findFragmentByTag("ViewerEndRecommendDialog") == null) {
                LegacyViewerEndRecommendDialogFragment().apply {
                    arguments = bundleOf("serviceType" to serviceType.name)
                }.show(fragmentManager, "ViewerEndRecommendDialog")
            }
        }

        /**
         * Does nothing when no fragment has the tag or when that fragment is not a DialogFragment.
         */
        fun dismissDialog(fragmentManager: FragmentManager) {
            val fragment = fragmentManager.findFragmentByTag("ViewerEndRecommendDialog") as? DialogFragment
            fragment ?: return
            fragment.dismiss()
        }
    }
}
