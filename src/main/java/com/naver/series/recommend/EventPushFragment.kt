/*
 * Shows the same push-consent screen as EventPushDialogFragment, but as an ordinary fragment on
 * the back stack. Each button reports the choice to the activity-scoped HomePromotionViewModel and
 * logs an event. Each button then pops the parent back stack. @AndroidEntryPoint lets Hilt inject
 * into this fragment.
 */
package com.naver.series.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LayoutEventPushBinding
import com.naver.series.extension.autoCleared
import com.naver.series.extension.mapTrue
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class EventPushFragment : Fragment() {

    companion object {
        /**
         * Shares its value with EventPushDialogFragment.TAG.
         */
        const val TAG = "PushAgreeDialog"
    }

    /**
     * Scoped to the activity, so it is the same instance that the host and sibling screens use.
     */
    private val viewModel: HomePromotionViewModel by activityViewModels()

    private var binding by autoCleared<LayoutEventPushBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutEventPushBinding.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = this@EventPushFragment
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("EventPushFragment onViewCreated()")
        binding.run {
            eventPushCancel.setOnClickListener { onCancelClicked(it) }
            eventPushOk.setOnClickListener { onOkClicked(it) }
        }
    }

    /**
     * Declining passes only false, without the night checkbox state.
     */
    private fun onCancelClicked(view: View) {
        viewModel.requestAllowPushApi(false)
        NdsEventLogger.eventOnCurrentScreen("adNotiPopupN")
        dismiss()
    }

    /**
     * Accepting sends the night checkbox state and then leaves the same way as declining.
     */
    private fun onOkClicked(view: View) {
        viewModel.requestAllowPushApi(true, binding.eventPushCheckboxNight.isChecked)
        NdsEventLogger.eventOnCurrentScreen("adNotiPopupY")
        // The event name ends in On when the night box is checked and Off otherwise.
        NdsEventLogger.eventOnCurrentScreen("adNightPopup" + (binding.eventPushCheckboxNight.isChecked.mapTrue { "On" } ?: "Off"))
        dismiss()
    }

    /**
     * Pops the top entry of the parent back stack asynchronously. This removes the fragment only
     * if its transaction is that top entry.
     */
    fun dismiss() {
        (parentFragmentManager.popBackStack())
    }
}
