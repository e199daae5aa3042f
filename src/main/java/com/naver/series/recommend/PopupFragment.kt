/*
 * Shows a front popup banner, passed in the arguments, as a fragment. It logs an impression when
 * the view is created and a click when the banner is tapped. A tap routes by target type: contents
 * open ContentsHomeActivity, events open EventDetailActivity, and anything else goes through
 * startUriActivity, after which the popup dismisses itself by popping the back stack. If routing
 * throws, for example on a non-numeric target value, the error is logged and toasted and the popup
 * stays open.
 */
package com.naver.series.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.naver.series.R
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.common.preferences.SeriesPreferences
import com.naver.series.databinding.PopupHomeDialogBinding
import android.content.Intent
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.extension.startUriActivity
import com.naver.series.extension.toast
import com.naver.series.home.model.TargetType
import com.naver.series.home.content.event.detail.EventDetailActivity
import com.naver.series.recommend.model.FrontPopup
import timber.log.Timber

class PopupFragment : Fragment() {
    private var frontPopup: FrontPopup? = null
    private var binding: PopupHomeDialogBinding? = null

    companion object {
        const val TAG = "Popup"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The popup is read under ARG_FRONT_BANNER. If that key is absent, frontPopup stays
            // null, and then taps do nothing and impressions are not logged.
            it.get(ARG_FRONT_BANNER)?.let { popup ->
                frontPopup = popup as FrontPopup
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        frontPopup?.let {
            AdjustEventHelper.wholeBannerImpression(it.trackingInfo)
        }
        binding = PopupHomeDialogBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Lets the binding's observable expressions follow this fragment's lifecycle.
            lifecycleOwner = this@PopupFragment
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Hands the popup to the layout binding so the layout can show it.
            frontPopup = this@PopupFragment.frontPopup
            sectionBanner.setOnClickListener {
                handleBannerClick(it)
            }
            closeWithBlock.setOnClickListener {
                // The !! throws if no popup argument was supplied. Otherwise the banner sequence
                // is recorded so it can be blocked before closing.
                SeriesPreferences.addToBlockList(frontPopup!!.bannerSequence)
                dismiss()
            }
            close.setOnClickListener {
                dismiss()
            }
        }
    }

    fun dismiss() {
        // Pops the most recent back-stack entry of the parent fragment manager; dismissal depends
        // on that entry being the one that showed this popup.
        parentFragmentManager.popBackStack()
    }

    private fun handleBannerClick(view: View) {
        frontPopup?.let {
            AdjustEventHelper.wholeBannerClick(it.trackingInfo)
        }
        try {
            frontPopup?.let { popup ->
                when (TargetType.getType(popup.targetType)) {
                    TargetType.CONTENTS -> {
                        val intent =
                            Intent(view.context, ContentsHomeActivity::class.java)
                                .putExtra("contentsNo", popup.targetValue.toInt())
                        view.context.startActivity(intent)
                    }
                    TargetType.EVENT -> {
                        val intent = EventDetailActivity.newIntent(
                            view.context, popup.targetValue.toLong()
                        )
                        view.context.startActivity(intent)
                    }
                    else -> {
                        requireActivity().startUriActivity(popup.targetValue)
                    }
                }
                // Reached only if navigation did not throw, so a failed route keeps the popup
                // visible.
                dismiss()
            }
        } catch (t: Exception) {
            Timber.e(t)
            toast(R.string.invalid_popup_behavior)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so its views are not held after the view hierarchy is destroyed.
        binding = null
    }
}
