/*
 * Shows a full-screen popup for a FrontPopup banner passed in the arguments bundle. onCreate reads
 * the banner and onCreateView logs an impression and inflates the binding. onViewCreated binds the
 * banner and wires three buttons, and onStart sizes the window. A banner tap navigates according
 * to the target type. "Close with block" records the banner sequence in SeriesPreference before
 * closing, and "close" only dismisses.
 */
package com.naver.series.recommend

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.naver.series.R
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.SuspendableConfirmDialogFragment
import com.naver.series.databinding.PopupHomeDialogBinding
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.extension.startUriActivity
import com.naver.series.extension.toast
import com.naver.series.home.content.event.detail.EventDetailActivity
import com.naver.series.recommend.model.FrontPopup

import timber.log.Timber

class PopupDialogFragment : SuspendableConfirmDialogFragment() {

    companion object {
        const val ARG_FRONT_BANNER = "ARG_FRONT_BANNER"

        const val TAG = "Popup"
    }

    private var frontPopup: FrontPopup? = null
    private var binding: PopupHomeDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument, frontPopup stays null, so no tracking happens and a banner tap does
        // nothing. A value of another type throws from the cast.
        arguments?.let { bundle ->
            bundle.get(ARG_FRONT_BANNER)?.let { frontPopup = it as FrontPopup }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The qualified call uses DialogFragment's setCancelable, which then applies it to the
            // dialog, so the back button cannot close the popup.
            this@PopupDialogFragment.setCancelable(false)
            setCanceledOnTouchOutside(false)
            // A window feature must be requested before content is set, which has not happened yet
            // at this point.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The impression is logged each time the view is created, including when it is recreated.
        frontPopup?.let { AdjustEventHelper.wholeBannerImpression(it.trackingInfo) }

        binding = PopupHomeDialogBinding.inflate(inflater, container, false)
            .apply {
                // Setting the lifecycle owner lets LiveData expressions in the layout update.
                lifecycleOwner = this@PopupDialogFragment
            }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.7f)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // A transparent background lets the layout draw its own edges over the 0.7 dim.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("PopupFragment onViewCreated()")

        binding?.let { binding ->
            binding.frontPopup = frontPopup

            binding.sectionBanner.setOnClickListener {
                onSectionBannerClick(it)
            }

            binding.closeWithBlock.setOnClickListener {
                onCloseWithBlockClick(binding, it)
            }

            binding.close.setOnClickListener {
                onCloseClick(it)
            }
        }
    }

    /**
     * The click is tracked before navigation, so it is counted even if navigation fails. For
     * example, CONTENTS with "123" opens contents home with contentsNo 123, EVENT parses the value
     * as a Long, and any other type treats the value as a URI. A non-numeric value throws; the
     * catch logs it and shows a toast, and the popup stays open because dismiss is skipped.
     */
    private fun handlePopupClick(view: View) {
        frontPopup?.let { AdjustEventHelper.wholeBannerClick(it.trackingInfo) }

        try {
            frontPopup?.let { popup ->
                when (TargetType.fromString(popup.targetType)) {
                    TargetType.CONTENTS -> {
                        val intent: Intent? = Intent(view.context, ContentsHomeActivity::class.java).putExtra("contentsNo", popup.targetValue.toInt())
                        view.context.startActivity(intent)
                    }
                    TargetType.EVENT -> {
                        val intent: Intent? =
                            EventDetailActivity.newIntent(view.context, popup.targetValue.toLong())
                        view.context.startActivity(intent)
                    }
                    else -> requireActivity().startUriActivity(popup.targetValue)
                }
                dismiss()
            }
        } catch (e: Exception) {
            Timber.e(e)
            toast(R.string.invalid_popup_behavior)
        }
    }

    private fun onSectionBannerClick(view: View) {
        handlePopupClick(view)
    }

    private fun onCloseWithBlockClick(binding: PopupHomeDialogBinding, view: View) {
        // The non-null assertion requires a popup to be bound.
        SeriesPreference.addDontShowAgainPopup(binding.frontPopup!!.bannerSequence)
        dismiss()
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }
}
