/*
 * Shows the end-of-viewer recommendation banner as a full-screen dialog with a light dim and a
 * transparent window background. It shares the activity-scoped ViewerViewModel with its host
 * activity, so the banner data and the hide and issue actions come from the same view model the
 * viewer uses. The companion functions find the dialog by FRAGMENT_TAG and pass the service type
 * as its enum name in the arguments. onViewCreated rebuilds the view model from that type, binds
 * the banner as it arrives and wires the close and issue buttons. Issuing shows a loading dialog,
 * which success, an API error or a failed network state dismisses.
 */
package com.naver.series.viewer

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.naver.series.R
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.databinding.ViewerEndRecommendDialogBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.EndActivity
import com.naver.series.extension.getTAG
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.repository.remote.model.Status
import com.naver.series.viewer.model.ViewerEndRecommendBannerResponseData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ViewerEndRecommendDialogFragment : Hilt_ViewerEndRecommendDialogFragment() {

    companion object {
        /**
         * Every companion function looks the dialog up by this tag, so it is also what keeps a
         * second copy from being added.
         */
        const val FRAGMENT_TAG = "ViewerEndRecommendDialog"

        fun dismissIfShowing(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? DialogFragment)?.dismiss()
        }

        /**
         * Does nothing when no tagged dialog exists. Otherwise it dismisses the old instance and
         * shows a new one, so onViewCreated reads the new service type.
         */
        fun refreshIfShowing(fragmentManager: FragmentManager, serviceType: ServiceType) {
            val fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? DialogFragment
                ?: return
            fragment.dismiss()

            ViewerEndRecommendDialogFragment().apply {
                arguments = bundleOf("serviceType" to serviceType.name)
            }.show(fragmentManager, FRAGMENT_TAG)
        }

        fun show(fragmentManager: FragmentManager, serviceType: ServiceType) {
            // Shows only when nothing holds the tag yet, so repeated calls don't stack dialogs.
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                ViewerEndRecommendDialogFragment().apply {
                    // Stored as the enum name; onViewCreated turns it back into a ServiceType with
                    // ServiceType.getType.
                    arguments = bundleOf("serviceType" to serviceType.name)
                }
                    .show(fragmentManager, FRAGMENT_TAG)
            }
        }
    }

    @Inject
    lateinit var viewerViewModelFactory: ViewerViewModel.ViewerViewModelFactory
    lateinit var binding: ViewerEndRecommendDialogBinding
    lateinit var viewerViewModel: ViewerViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Touches outside the dialog don't close it. Closing through recommendClose is what
            // also calls hideRecommendBanner.
            setCanceledOnTouchOutside(false)

            // requestFeature must run before the content view is set, and DialogFragment sets the
            // content only after this method returns.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.viewer_end_recommend_dialog,
            container,
            false
        )
        // Lets binding expressions in the layout follow LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this@ViewerEndRecommendDialogFragment

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. It stretches the window to the whole screen with a 30% dim and
        // removes the default background, so only the layout's own shapes show.
        dialog?.window?.apply {
            setDimAmount(0.3f)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing or getType yields null, the view model factory can't be
        // built, so the dialog closes at once.
        val serviceType = arguments?.getString("serviceType")?.let { ServiceType.getType(it) }
        if (serviceType == null) {
            Timber.tag(getTAG()).e("serviceType is null")
            dismiss()
            return
        }
        // ViewModelProvider is keyed to the activity, so this returns the viewer's existing
        // instance. The factory, and with it serviceType, is used only if no instance exists yet.
        viewerViewModel = requireActivity().run {
            val viewerViewModelFactory =
                ViewerViewModel.provideFactory(viewerViewModelFactory, serviceType)
            ViewModelProvider(this, viewerViewModelFactory)
                .get(ViewerViewModel::class.java)
        }

        // A null banner closes the dialog through bindRecommendBanner.
        viewerViewModel.endRecommendBanner.observe(viewLifecycleOwner, this::bindRecommendBanner)

        // Tracks the close only when a banner is bound, then closes the dialog and asks the view
        // model to hide the banner.
        binding.recommendClose.setOnSingleClickListener {
            binding.response?.trackingInfo?.let { trackingInfo ->
                AdjustEventHelper.viewerBannerCloseClick(trackingInfo)
            }

            dismiss()
            viewerViewModel.hideRecommendBanner()
        }

        val loadingDialog = LoadingDialogManager(binding.root.context)
        binding.recommendPopUp.setOnSingleClickListener {
            loadingDialog.show()
            // Each tap sends a new issue request and adds new observers to the LiveData that
            // request returns.
            val currentRecommendBannerResult = viewerViewModel.issueRecommendBanner()
            currentRecommendBannerResult.data.observe(viewLifecycleOwner          ) { currentRecommendBannerResponse ->
                binding.response?.trackingInfo?.let { trackingInfo ->
                    AdjustEventHelper.viewerBannerClick(trackingInfo)
                }
                loadingDialog.dismiss()
                // On success it opens the end screen for the issued contents with the issue
                // response, then finishes the viewer activity.
                startActivity(
                    EndActivity.createActivityIntent(
                        context = binding.root.context,
                        contentsNo = currentRecommendBannerResponse.contentsNo,
                        currentRecommendBannerModel = currentRecommendBannerResponse,
                    )
                )
                activity?.finish()
            }

            currentRecommendBannerResult.error.observe(viewLifecycleOwner) { apiError ->
                if (apiError == null) return@observe

                loadingDialog.dismiss()

                AlertDialogHelper.showConfirmDialog(
                    requireContext(),
                    null,
                    apiError.message
                ) {
                    // After the user confirms the message, only these two codes also close the
                    // banner dialog. Any other API error leaves it open for another tap.
                    if (apiError.code == 5003 ||
                        apiError.code == 5004
                    ) {
                        dismiss()
                    }
                }
            }
        }

        // Failures that are not API errors arrive here. They only hide the loading dialog, and the
        // banner stays up.
        viewerViewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            dismissOnFailure(loadingDialog, networkState)
        }

    }

    /**
     * Each non-null emission records an impression before binding, so a re-emitted banner is
     * counted again.
     */
    private fun bindRecommendBanner(currentRecommendBannerResponse: ViewerEndRecommendBannerResponseData?) {
        if (currentRecommendBannerResponse == null) {
            Timber.tag(getTAG()).e("RecommendBanner not found")
            dismiss()
            return
        }

        AdjustEventHelper.viewerBannerImp(currentRecommendBannerResponse.trackingInfo)
        binding.response = currentRecommendBannerResponse
    }

    private fun dismissOnFailure(
        loadingDialog: LoadingDialogManager,
        networkState: NetworkState
    ) {
        // Any other status leaves the loading dialog as it is.
        if (networkState.status == Status.FAILED) {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
