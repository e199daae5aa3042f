/*
 * Shows a full-screen promotion dialog over the viewer that displays the banner held by the
 * activity's shared ViewerViewModel. The service type arrives through the fragment arguments and
 * is needed in onViewCreated to obtain that view model. An observer on endPromotionBanner then
 * binds the banner, or dismisses the dialog when the value is null. Tapping the image opens a
 * screen chosen by the banner's targetType, and the close button dismisses; both report analytics
 * through AdjustEventHelper. Companion helpers find the dialog by FRAGMENT_TAG to show, replace or
 * dismiss it.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.databinding.ViewerEndPromotionDialogBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.end.EndActivity
import com.naver.series.extension.getTAG
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.extension.startUriActivity
import com.naver.series.home.content.event.detail.EventDetailActivity
import com.naver.series.viewer.model.ViewerEndPromotionBannerResponseData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ViewerEndPromotionDialogFragment : Hilt_ViewerEndPromotionDialogFragment() {

    private lateinit var binding: ViewerEndPromotionDialogBinding

    @Inject
    lateinit var viewerViewModelFactory: ViewerViewModel.ViewerViewModelFactory
    lateinit var viewerViewModel: ViewerViewModel
    /**
     * Outside touches do not cancel the dialog. The title feature has to be requested before the
     * window's content is set, so it is done here rather than in onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setCanceledOnTouchOutside(false)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets LiveData-backed bindings in the layout, such as
        // response, update while the view is alive.
        binding = ViewerEndPromotionDialogBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@ViewerEndPromotionDialogFragment
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // The dialog window is only sized after it is shown, so this runs in onStart. The
        // transparent background and full-screen layout leave the visible frame to the layout,
        // behind a 0.3 dim.
        dialog?.window?.apply {
            setDimAmount(0.3f)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or an unmatched type dismisses the dialog and returns early, so no
        // view model or listeners are set up.
        val serviceType = arguments?.getString(ARG_SERVICE_TYPE)?.let { ServiceType.getType(it) } ?: run {
            Timber.tag(this.getTAG()).e("serviceType is null")
            dismiss()
            return
        }
        // Scoping to requireActivity shares the viewer's existing instance, so the factory's
        // serviceType only matters if the instance is created here.
        viewerViewModel = ViewModelProvider(requireActivity(), ViewerViewModel.provideFactory(viewerViewModelFactory, serviceType)).get(ViewerViewModel::class.java)

        viewerViewModel.endPromotionBanner.observe(viewLifecycleOwner) { response -> bindPromotionBanner(this, response) }
        val btnClose = binding.btnClose
        btnClose.setOnSingleClickListener {
            // The close click is logged only when a banner is loaded, but the dialog is dismissed
            // either way.
            viewerViewModel.endPromotionBanner.value?.run { AdjustEventHelper.autocookieViewerCloseClick(mapOf("ITEM_ID" to bannerNo.toString())) }
            dismiss()
        }

        // For CONTENTS the targetValue string is parsed with toInt, and for EVENT with toLong, so
        // it must be numeric for those types. A URISCHEME value is passed through unchanged.
        binding.imageviewPopup.setOnSingleClickListener {
            viewerViewModel.endPromotionBanner.value?.let { data ->
                activity?.let { activity ->
                    when (data.targetType) {
                        TargetType.CONTENTS -> {
                            activity.startActivity(EndActivity.createActivityIntent(activity, data.targetValue.toInt()))
                        }
                        TargetType.EVENT -> {
                            activity.startActivity(EventDetailActivity.createSingleEventIntent(activity, data.targetValue.toLong()))
                        }
                        TargetType.URISCHEME -> {
                            activity.startUriActivity(data.targetValue)
                        }
                        else -> {
                            Timber.tag(activity.getTAG()).e("targetType is wrong. ${data.targetType}")
                        }
                    }
                }
                // The click is logged even for an unhandled targetType or a detached activity, and
                // the dialog stays open after navigating.
                AdjustEventHelper.autocookieViewerClick(mapOf("ITEM_ID" to data.bannerNo.toString()))
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "ViewerEndPromotionDialog"
        private const val ARG_SERVICE_TYPE = "serviceType"

        /**
         * The tag check prevents stacking a second dialog when one is already added.
         */
        fun show(fragmentManager: FragmentManager, serviceType: ServiceType) {
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                ViewerEndPromotionDialogFragment().apply {
                    this.arguments = bundleOf(ARG_SERVICE_TYPE to serviceType.name)
                }.show(fragmentManager, FRAGMENT_TAG)
            }
        }

        /**
         * Does nothing if no dialog is present. Otherwise it swaps the dialog for a new one
         * carrying the given serviceType, which rebinds from the view model.
         */
        fun refreshIfShowing(fragmentManager: FragmentManager, serviceType: ServiceType) {
            (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? DialogFragment)?.run {
                dismiss()
                ViewerEndPromotionDialogFragment().apply {
                    this.arguments = bundleOf(ARG_SERVICE_TYPE to serviceType.name)
                }.show(fragmentManager, FRAGMENT_TAG)
            }
        }


        fun dismissIfShowing(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? DialogFragment)?.dismiss()
        }

        /**
         * Runs on every emission of endPromotionBanner. A non-null banner logs an impression, is
         * set on the binding, and calls hidePromotionBanner on the view model. A null banner
         * dismisses the dialog.
         */
        private fun bindPromotionBanner(fragment: ViewerEndPromotionDialogFragment, data: ViewerEndPromotionBannerResponseData?) {
            data?.let { promotionBanner ->
                AdjustEventHelper.autocookieViewerImp(mapOf("ITEM_ID" to promotionBanner.bannerNo.toString()))
                fragment.binding.response = promotionBanner
                fragment.viewerViewModel.hidePromotionBanner()
            } ?: run {
                Timber.tag(fragment.getTAG()).e("PromotionBanner not found")
                fragment.dismiss()
            }
        }

    }

}
