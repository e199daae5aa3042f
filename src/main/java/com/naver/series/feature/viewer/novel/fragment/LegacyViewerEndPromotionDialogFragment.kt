/*
 * Shows a full-screen, dimmed dialog with an end-of-viewer promotion banner taken from the
 * activity-scoped NovelViewerViewModel, and routes a banner tap to a contents home screen, an
 * event detail screen or a URI. While its view exists it collects endViewPopupFlow. A null banner
 * dismisses the dialog. Otherwise the image loads and the view model is told to hide the banner.
 * Taps read the banner from uiState.endPromotionBanner, not from the flow. Companion helpers keep
 * at most one instance under TAG and pass the service type name as an argument.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.databinding.ViewerEndPromotionDialogBinding
import com.naver.series.common.ui.event.EventIdParcelable
import com.naver.series.common.ui.extension.openUriString
import com.naver.series.core.ui.image.loadImageWithResId
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class LegacyViewerEndPromotionDialogFragment : Hilt_LegacyViewerEndPromotionDialogFragment() {
    @Inject
    lateinit var navigator: Navigator

    /**
     * Scoped to the hosting activity, so this dialog shares banner state with the viewer screen
     * instead of owning its own.
     */
    private val viewModel: NovelViewerViewModel by activityViewModels()

    /**
     * Assigned in onCreateView and used only from onViewCreated onward, including by the click
     * handlers.
     */
    private lateinit var binding: ViewerEndPromotionDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only outside touches are blocked from cancelling. The title feature is requested here,
        // before any content is set, as requestFeature requires.
        return super.onCreateDialog(savedInstanceState).also {
            it.setCanceledOnTouchOutside(false)
            it.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ViewerEndPromotionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The window is sized in onStart because the dialog's window exists by then. MATCH_PARENT plus
     * a transparent background lets the layout fill the screen under a 0.3 dim.
     */
    override fun onStart() {
        super.onStart()
        dialog?.also {
            it.window?.apply {
                setDimAmount(0.3f)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null emission, or a Success with no promotionBanner, maps to null and closes the
        // dialog. Collection is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.endViewPopupFlow
            .map { (it as NovelViewerUiState.Success?)?.promotionBanner }
            .onEach { banner ->
                if (banner == null) {
                    dismiss()
                    return@onEach
                }
                binding.imageViewPopup.loadImageWithResId(
                    banner.imageUrl,
                    R.drawable.placeholder_thumbnail
                )
                // Runs after every image load, so each non-null emission is followed by a
                // hidePromotionBanner call.
                viewModel.hidePromotionBanner()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.closeButton.setThrottledClickListener(viewLifecycleOwner.lifecycleScope, onClick = ::onCloseClicked)
        binding.imageViewPopup.setThrottledClickListener(viewLifecycleOwner.lifecycleScope, onClick = ::onBannerClicked)
    }

    /**
     * Close only dismisses the dialog; it does not call hidePromotionBanner.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onBannerClicked(view: View) {
        // Returns silently when there is no banner or the fragment is no longer attached to an
        // activity.
        val banner = viewModel.uiState.value.endPromotionBanner ?: return
        val context = activity ?: return
        when (banner.targetType) {
            // targetValue is parsed as an Int contents number, e.g. "123" becomes contentsNo 123.
            TargetType.CONTENTS -> {
                context.startActivity(
                    navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
                        .putExtra("contentsNo", banner.targetValue.toInt())
                )
            }

            // Event detail receives a one-element list holding the event id parsed as a Long.
            TargetType.EVENT -> {
                context.startActivity(
                    navigator.getIntent(context, IntentProvider.UniqueName.EVENT_DETAIL)
                        .putParcelableArrayListExtra(
                            "eventList",
                            arrayListOf<Parcelable>(
                                EventIdParcelable(
                                    banner.targetValue.toLong()
                                )
                            )
                        )
                )
            }

            TargetType.URISCHEME -> context.openUriString(banner.targetValue)
            else -> {
                // Any other target type is only logged, and the dialog stays open.
                Timber.e("targetType is wrong. ${banner.targetType}")
            }
        }
    }

    companion object {
        const val TAG = "ViewerEndPromotionDialog"
        const val EXTRA_SERVICE_TYPE = "serviceType"

        /**
         * A no-op when no DialogFragment is registered under TAG.
         */
        fun dismissDialog(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.run {
                dismiss()
            }
        }

        /**
         * Dismisses any existing instance first, so the freshly shown dialog starts a new
         * collection of the banner flow.
         */
        fun replaceAndShow(fragmentManager: FragmentManager, serviceType: ServiceType) {
            (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.run {
                dismiss()
            }
            LegacyViewerEndPromotionDialogFragment().apply {
                arguments = bundleOf(
                    EXTRA_SERVICE_TYPE to serviceType.name
                )
            }.show(fragmentManager, TAG)
        }

        /**
         * Leaves an existing instance untouched; a new one is shown only when nothing holds TAG.
         */
        fun showIfAbsent(fragmentManager: FragmentManager, serviceType: ServiceType) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                LegacyViewerEndPromotionDialogFragment().apply {
                    arguments = bundleOf(
                        EXTRA_SERVICE_TYPE to serviceType.name
                    )
                }.show(fragmentManager, TAG)
            }
        }
    }
}
