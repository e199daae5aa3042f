package com.naver.series.common.ui.viewer.banner

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.R
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.common.ui.databinding.ViewerEndRecommendDialogBinding
import com.naver.series.common.ui.purchase.UseTypeLabel
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.ui.image.loadImageWithResId
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.extension.android.ui.showMessageTextAlert
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class ViewerEndRecommendBannerDialogFragment :
    Hilt_ViewerEndRecommendBannerDialogFragment(R.layout.viewer_end_recommend_dialog) {

    companion object {
        /**
         * Shows the ViewerEndRecommendBannerDialogFragment.
         *
         * @param fragmentManager FragmentManager used to add the dialog
         * @param bannerParcel ViewerEndRecommendBannerParcel containing banner data
         */
        fun show(
            fragmentManager: FragmentManager,
            bannerParcel: ViewerEndRecommendBannerParcel,
        ) {
            val tag = "ViewerEndRecommendDialog"
            // A second call while a dialog with this tag is already attached returns without
            // adding another one, so at most one recommend dialog is found under this tag.
            if (fragmentManager.findFragmentByTag(tag) != null) return

            ViewerEndRecommendBannerDialogFragment()
                .apply {
                    // The parcel goes into arguments under "recommendBanner", the same key
                    // onViewCreated reads back, so it survives fragment recreation along with the
                    // arguments bundle.
                    arguments =
                        bundleOf(
                            "recommendBanner" to bannerParcel,
                        )
                }.also {
                    it.show(fragmentManager, tag)
                }
        }
    }

    /**
     * Nullable because it is only valid between onViewCreated and onDestroyView; the enable and
     * disable helpers go through it with safe calls for that reason.
     */
    private var binding: ViewerEndRecommendDialogBinding? = null
    /**
     * Scoped to this fragment, so the pass-issue state lives as long as the dialog fragment, not
     * the host activity.
     */
    private val viewModel: ViewerEndRecommendBannerViewModel by viewModels()

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touches outside the dialog do not dismiss it; it closes through the close button, a
        // handled error, or a successful issue that finishes the activity.
        dialog.setCanceledOnTouchOutside(false)
        // Requested here, before any content view is attached to the window, which the window
        // requires for requestFeature calls.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart, once the dialog window exists: it fills the screen, dims
        // what is behind by 0.3, and has a transparent background so only the layout's own drawing
        // shows.
        dialog?.window?.apply {
            setDimAmount(0.3f)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ViewerEndRecommendDialogBinding.bind(view)

        // A missing arguments bundle and a missing or wrongly typed parcel are both treated the
        // same way: log and dismiss without binding anything.
        arguments?.let {
            val bannerParcel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later use the typed overload, which returns null when the stored
                    // value is not of this class.
                    it.getParcelable("recommendBanner", ViewerEndRecommendBannerParcel::class.java)
                } else {
                    // Older APIs read a plain Parcelable, and the safe cast turns a value of any
                    // other type into null.
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("recommendBanner") as? ViewerEndRecommendBannerParcel
                }

            if (bannerParcel != null) {
                bindBanner(bannerParcel)
                // Collection starts only after a valid banner is bound, so state changes always
                // act on views that already have their content and listeners.
                collectIssuedResult()
            } else {
                Timber.e("recommendBanner is null")
                dismiss()
            }
        } ?: run {
            Timber.e("recommendBanner is null")
            dismiss()
        }
    }

    private fun collectIssuedResult() {
        // Collection runs only while the view is at least STARTED. Each Issued or Error result
        // calls consumePassIssueUiState once handled.
        viewModel.passIssueUiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    RecommendBannerPassIssueUiState.Idle -> enableCloseAndBody()
                    RecommendBannerPassIssueUiState.Loading -> disableCloseAndBody()
                    is RecommendBannerPassIssueUiState.Issued -> {
                        enableCloseAndBody()
                        val issuedCheckIntent =
                            navigator
                                .getIntent(
                                    requireContext(),
                                    IntentProvider.UniqueName.CONTENTS_HOME,
                                ).putExtra("contentsNo", state.issuedPassResult.contentsNo)
                                .putExtra(
                                    "viewerEndRecommendInfo",
                                    ViewerEndRecommendBannerIssueResponse(
                                        contentsNo = state.issuedPassResult.contentsNo,
                                        issueCount = state.issuedPassResult.issueCount,
                                        title = state.issuedPassResult.title,
                                        useType = state.issuedPassResult.useType.name,
                                        volumeUnitName = state.issuedPassResult.volumeUnitName,
                                        displayVolumeName = state.issuedPassResult.displayVolumeName,
                                        free = state.issuedPassResult.free,
                                        serviceType = state.issuedPassResult.serviceType,
                                        volumeNo = state.issuedPassResult.volumeNo,
                                    ),
                                )
                        // The contents home screen receives both the contents number and a
                        // response object rebuilt from the issued result, with useType passed as
                        // its enum name.
                        startActivity(issuedCheckIntent)
                        // The host activity is finished after the new screen is started, which
                        // also takes this dialog with it.
                        activity?.finish()

                        // Consumed only after navigation has been started, so the ViewModel is
                        // told the result is handled once its effects are under way.
                        viewModel.consumePassIssueUiState()
                    }
                    is RecommendBannerPassIssueUiState.Error -> {
                        // Buttons are re-enabled first, so the user can retry or close even when
                        // no alert follows; a cause that is not a SeriesApiException, or one
                        // without apiError, shows nothing.
                        enableCloseAndBody()
                        (state.cause as? SeriesApiException)?.apiError?.let { apiError ->
                            AlertDialog.Builder(requireContext())
                                .showMessageTextAlert(
                                    apiError.message,
                                ) {
                                    // Confirming the alert dismisses the dialog only for codes
                                    // 5003 and 5004; for any other code the dialog stays open.
                                    when (apiError.code) {
                                        5003, 5004 -> {
                                            dismiss()
                                        }
                                    }
                                }
                        }

                        viewModel.consumePassIssueUiState()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Binds banner data to the UI components of the dialog.
     *
     * @param banner The ViewerEndRecommendBannerParcel containing banner data
     */
    private fun bindBanner(banner: ViewerEndRecommendBannerParcel) {
        binding?.apply {
            // placeholder_thumbnail is passed as the fallback resource for the thumbnail image.
            imageViewPopup.loadImageWithResId(banner.thumbnail, R.drawable.placeholder_thumbnail)
            textViewMappingTitle.setBadgeResources(
                banner.mappingTitle,
                null,
                null,
                R.drawable.viewer_end_recommend_pop_up_badge,
            )
            textViewTitle.text = banner.title
            // The string gets two arguments: the label text for the banner's use type, looked up
            // through UseTypeLabel, then issueCount.
            textViewIssueCount.text =
                getString(
                    R.string.viewer_end_recommend_pop_up_free_issue,
                    getString(UseTypeLabel.getType(banner.useType).textResId),
                    banner.issueCount,
                )

            // Close reports the click and then dismisses. A body click only reports, and the next
            // step comes from passIssueUiState.
            recommendClose.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) {
                // The hiding request is handed to the ViewModel before dismiss; the dialog closes
                // without waiting for that request to finish.
                viewModel.saveRecommendBannerHiding(banner.recommendBannerNo, banner.mappingContentsNo)
                dismiss()
            }

            // Repeated taps are limited by the throttled listener, and once the state turns to
            // Loading both views are disabled until an Idle, Issued or Error state enables them
            // again.
            recommendBody.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) {
                viewModel.issueRecommendBannerPass(banner.recommendBannerNo, banner.mappingContentsNo)
            }
        }
    }

    /**
     * Both views are enabled and disabled together, so close and issue can never be pressed while
     * a request is loading.
     */
    private fun enableCloseAndBody() {
        binding?.recommendClose?.isEnabled = true
        binding?.recommendBody?.isEnabled = true
    }

    private fun disableCloseAndBody() {
        binding?.recommendClose?.isEnabled = false
        binding?.recommendBody?.isEnabled = false
    }
}
