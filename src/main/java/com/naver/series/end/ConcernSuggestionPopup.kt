/*
 * Dialog fragment offering the user to register a concern, built on a view model shared with the
 * host activity. The first time the fragment reaches STARTED, it reports its exposure and sets the
 * SHOWN state. Cancel logs an event and closes the dialog. OK logs an event and asks the view
 * model to register. On success it publishes CONCERNED with the returned message and closes. On
 * failure it shows a confirm dialog that also closes the popup. The companion show refuses to add
 * a second instance under the same tag.
 */
package com.naver.series.end

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.FavoriteAlarmPopupBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConcernSuggestionPopup : Hilt_ConcernSuggestionPopup() {
    /**
     * Scoped to the activity, so states set here are seen by the activity and its other fragments.
     */
    private val viewModel: ConcernSuggestionViewModel by activityViewModels()
    private lateinit var binding: FavoriteAlarmPopupBinding

    init {
        // Registered in init, so the block runs once per instance, when the lifecycle first
        // reaches STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.reportPopupExposed()
            viewModel.setState(ConcernedState(ConcernedStatus.SHOWN))
        }
    }

    private fun onCancelClicked(view: View) {
        NdsEventLogger.eventOnCurrentScreen("FavPopupN")
        dismiss()
    }

    private fun onOkClicked(view: View) {
        NdsEventLogger.eventOnCurrentScreen("FavPopupY")
        // The callback's first argument is ignored. Only the message is forwarded into the state.
        viewModel.updateConcern(
            isRegister = true,
            callback = { _, message ->
                viewModel.setState(
                    ConcernedState(
                        ConcernedStatus.CONCERNED,
                        message
                    )
                )
                dismiss()
            },
            errorCallback = ::showError,
        )
    }

    private fun showError(error: Exception) {
        // API errors use the server-provided message. A null message shows nothing and leaves the
        // popup open.
        val message = if (error is SeriesApiException) error.apiError.message else error.message
        message ?: return
        // A null context means the fragment is detached, so no error dialog appears.
        context?.let { context ->
            AlertDialogHelper.showConfirmDialog(
                context = context,
                message = message,
            ) {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Outside touches no longer close the dialog. The back key still can, since cancelable
            // is untouched.
            setCanceledOnTouchOutside(false)
            // The window feature must be requested before content is set, which is why this
            // happens here.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FavoriteAlarmPopupBinding.inflate(inflater, container, false)
        // Lets LiveData-based binding expressions in the layout update with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog starts. It is stretched full screen with a
        // transparent background and a 0.3 dim.
        dialog?.window?.let {
            it.setDimAmount(0.3f)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.favoritePopupCancel.setOnClickListener(::onCancelClicked)
        binding.favoritePopupOk.setOnClickListener(::onOkClicked)
    }

    companion object {
        const val FRAGMENT_TAG = "ConcernSuggestionPopup"

        fun show(fragmentManager: FragmentManager) {
            // showNow commits synchronously, so a quick second call already finds the tag and does
            // nothing.
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                ConcernSuggestionPopup().showNow(fragmentManager, FRAGMENT_TAG)
            }
        }

        fun dismissIfShowing(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? DialogFragment)?.dismiss()
        }
    }
}
