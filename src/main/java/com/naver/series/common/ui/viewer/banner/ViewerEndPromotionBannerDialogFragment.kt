/*
 * Shows a promotion banner as a full-screen dialog over a dimmed window. The companion's show
 * packs the banner into the arguments and adds the dialog under a fixed tag. onCreateDialog and
 * onStart shape the window, and onViewCreated reads the banner back, loads its image, records its
 * hiding through the view model and wires the close and image clicks.
 */
package com.naver.series.common.ui.viewer.banner

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.ViewerEndPromotionDialogBinding
import com.naver.series.common.ui.event.EventIdParcelable
import com.naver.series.common.ui.extension.openUriString
import com.naver.series.core.ui.image.loadImageWithResId
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.extension.android.putParcelableListExtra
import com.naver.series.extension.android.ui.setOnThrottleClickListener
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ViewerEndPromotionBannerDialogFragment :
    Hilt_ViewerEndPromotionBannerDialogFragment(R.layout.viewer_end_promotion_dialog) {

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: ViewerEndPromotionBannerViewModel by viewModels()

    companion object {

        private const val TAG = "ViewerEndPromotionDialog"
        private const val KEY_PROMOTION_BANNER = "promotionBanner"

        /**
         * 이미 쌓여있는 프래그먼트 dialog가 없는지 확인하고 dialog를 보여줍니다.
         */
        fun show(
            fragmentManager: FragmentManager,
            banner: ViewerEndPromotionBannerParcel,
        ) {
            // Skips showing when a fragment with the same tag is already registered, so repeated
            // calls never stack a second dialog.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                ViewerEndPromotionBannerDialogFragment().apply {
                    // The banner travels in the arguments bundle, which the framework restores
                    // with the fragment, so onViewCreated can read it again after recreation.
                    arguments = bundleOf(KEY_PROMOTION_BANNER to banner)
                }.show(fragmentManager, TAG)
            }
        }
    }

    private fun dismissOnClick(v: View) {
        dismiss()
    }

    /**
     * Picks the destination from the target type and leaves the dialog open; nothing happens when
     * the fragment has no activity.
     */
    private fun handleImageClick(promotionBanner: ViewerEndPromotionBannerParcel, v: View) {
        activity?.let { activity ->
            when (promotionBanner.targetType) {
                TargetType.CONTENTS -> {
                    // For CONTENTS the target value must parse as an Int, e.g. "123" becomes
                    // contentsNo 123.
                    activity.startActivity(
                        navigator.getIntent(activity, IntentProvider.UniqueName.CONTENTS_HOME).putExtra(
                            "contentsNo",
                            promotionBanner.targetValue.toInt(),
                        ),
                    )
                }
                TargetType.EVENT -> {
                    // For EVENT the target value is parsed as a Long and wrapped as a
                    // single-element event list.
                    activity.startActivity(
                        navigator.getIntent(activity, IntentProvider.UniqueName.EVENT_DETAIL).putParcelableListExtra(
                            "eventList",
                            arrayListOf<Parcelable>(EventIdParcelable(promotionBanner.targetValue.toLong())),
                        ),
                    )
                }
                TargetType.URISCHEME -> {
                    activity.openUriString(promotionBanner.targetValue)
                }
                else -> {
                    Timber.e("targetType is wrong. ${promotionBanner.targetType}")
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Outside touches no longer close the dialog; the title feature is dropped here because
        // window features must be requested before the dialog's content is set.
        setCanceledOnTouchOutside(false)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Dims the screen behind to 30 percent; with a full-size layout and transparent
            // background, only the inflated layout draws the visible dialog.
            setDimAmount(0.3f)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ViewerEndPromotionDialogBinding.bind(view)

        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getter is used; older versions use a safe cast, so a
                // missing or wrong-typed value becomes null and reaches the dismiss branch.
                args.getParcelable(KEY_PROMOTION_BANNER, ViewerEndPromotionBannerParcel::class.java)
            } else {
                args.getParcelable<Parcelable>(KEY_PROMOTION_BANNER) as? ViewerEndPromotionBannerParcel
            }
        }?.let { promotionBanner ->
            binding.imageViewPopup.loadImageWithResId(
                url = promotionBanner.imageUrl,
                fallbackDrawableResId = R.drawable.placeholder_thumbnail,
            )

            // Runs on every view creation for a valid banner, not on close, so recreating the view
            // saves the hiding again.
            viewModel.savePromotionBannerHiding(promotionBanner.bannerNo)

            with(binding) {
                closeButton.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) {
                    dismissOnClick(it)
                }
                imageViewPopup.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) { v: View ->
                    handleImageClick(promotionBanner, v)
                }
            }
        } ?: run {
            Timber.e("promotion banner is null")
            dismiss()
        }
    }
}
