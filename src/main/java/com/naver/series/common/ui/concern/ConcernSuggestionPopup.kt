/*
 * Shows a full-screen popup suggesting the user add a work to their concern list, and reports the
 * outcome through an activity-scoped ConcernSuggestionViewModel. On creation it records that the
 * popup was exposed and sets a SHOWN state. Cancel logs the click and closes. OK logs the click
 * and asks the view model to register; on success it closes with a CONCERNED state, and on failure
 * it shows an alert. The companion finds the popup by a fixed tag, so callers need no reference to
 * it.
 */
package com.naver.series.common.ui.concern

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.databinding.FavoriteAlarmPopupBinding
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.concern.ConcernedState
import com.naver.series.domain.model.concern.ConcernedStatus
import com.naver.series.extension.android.ui.showMessageTextAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 작품의 관심작품 등록 제안 팝업 다이얼로그 프래그먼트
 */
@AndroidEntryPoint
class ConcernSuggestionPopup : Hilt_ConcernSuggestionPopup() {

    private lateinit var binding: FavoriteAlarmPopupBinding

    /**
     * Scoped to the host activity, so the state set here stays readable after the popup is gone.
     */
    private val viewModel: ConcernSuggestionViewModel by activityViewModels()

    @Inject
    lateinit var clientLogger: ClientLogger

    init {
        // Registered at construction and run once the fragment reaches CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.setConcernSuggestionExposed()
            viewModel.setConcernedState(ConcernedState(ConcernedStatus.SHOWN))
        }
    }

    private fun onCancelClick(view: View) {
        clientLogger.onClick(
            areaName = "POPUP_FAVORITE",
            elementName = "CANCEL"
        )

        NdsEventLogger.eventOnCurrentScreen("FavPopupN")

        dismiss()
    }

    private fun onConfirmClick(view: View) {
        clientLogger.onClick(
            areaName = "POPUP_FAVORITE",
            elementName = "OK"
        )

        NdsEventLogger.eventOnCurrentScreen("FavPopupY")

        // The result comes back through the two callbacks below, and the popup stays open unless
        // registration succeeds.
        viewModel.switchFavorite(isRegister = true, ::onConcernSuccess, ::onConcernError)
    }

    private fun onConcernSuccess(`in`: Boolean, message: String) {
        // The message from the register call is passed along with the CONCERNED state.
        viewModel.setConcernedState(ConcernedState(ConcernedStatus.CONCERNED, message))

        dismiss()
    }

    private fun onConcernError(error: Exception) {
        showError(error)
    }

    private fun showError(error: Exception) {
        // Prefers the API error's message for SeriesApiException. If the message is null or there
        // is no context, nothing is shown.
        error
            .let {
                if (it is SeriesApiException) it.apiError.message
                else it.message
            }
            ?.let { message ->
                context?.let {
                    AlertDialog
                        .Builder(it)
                        .showMessageTextAlert(message)
                }
            }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Only the buttons close the popup; touches outside it are ignored.
            setCanceledOnTouchOutside(false)

            // Drops the title bar; requestFeature must run before the dialog's content is set.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FavoriteAlarmPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set once the dialog window exists: full-screen size, a transparent background and a 0.3
        // dim behind it.
        dialog?.window?.run {
            setDimAmount(0.3f)
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.favoritePopupCancel.setOnClickListener { onCancelClick(it) }
        binding.favoritePopupOk.setOnClickListener { onConfirmClick(it) }
    }

    companion object {

        private const val TAG = "ConcernSuggestionPopup"

        fun showPopup(manager: FragmentManager) {
            // If a fragment already holds this tag, a second popup is not added.
            if (manager.findFragmentByTag(TAG) != null) return
            ConcernSuggestionPopup().show(manager, TAG)
        }

        fun dismissPopup(manager: FragmentManager) {
            (manager.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
        }
    }
}
