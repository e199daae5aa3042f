/*
 * Shows a full-screen popup for a home front banner, taken from the activity-scoped popup view
 * model's loaded state. Once its view exists, the dialog binds the first banner whose exposure
 * window holds the current service time, or dismisses itself when none does. A banner click logs
 * an event and opens a target chosen by the banner's target type. Every dismissal, from any button
 * or path, runs the caller's onClosePopup callback through onDismiss.
 */
package com.naver.series.feature.home.recommend.popup

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.event.EventIdParcelable
import com.naver.series.common.ui.extension.startUriActivity
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.recommend.FrontBanner
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.showToast
import com.naver.series.feature.home.R
import com.naver.series.feature.home.databinding.PopupHomeDialogBinding
import com.naver.series.navigator.IntentProvider.UniqueName
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import com.naver.series.resource.R as resR

@AndroidEntryPoint
class FrontBannerDialogFragment(
    private val onClosePopup: () -> Unit
) : Hilt_FrontBannerDialogFragment(R.layout.popup_home_dialog) {

    /**
     * Scoped to the host activity, so the state observed here comes from the activity's view model
     * instance rather than one owned by this dialog.
     */
    private val viewModel: HomePopupViewModel by activityViewModels()

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sharedPreference: DefaultSharedPreference

    @Inject
    lateinit var serviceClock: ServiceClock

    /**
     * Back press and outside taps cannot close the popup, so it closes only through the dismiss()
     * calls below. The no-title feature is requested here because a window feature must be set
     * before the dialog gets its content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this@FrontBannerDialogFragment.setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * The callback runs after the framework's own dismiss work, so the caller is told of every
     * close, whichever path triggered it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosePopup()
    }

    /**
     * The window exists by onStart, so it is styled here: it is stretched to full screen with a
     * transparent background over a 70% dim.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0.7f)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The page name is set each time the dialog starts, so logs sent from this popup are
        // tagged HOME/RECOMMENDATION.
        clientLogger.setPageName("HOME", "RECOMMENDATION")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = PopupHomeDialogBinding.bind(view)
        observePopupUiState(viewBinding)
    }

    /**
     * Only Loaded states are handled. Collection is tied to the view lifecycle and stops below
     * STARTED. It restarts when the dialog returns to STARTED, which runs the banner choice again.
     */
    private fun observePopupUiState(viewBinding: PopupHomeDialogBinding) {
        viewModel.homePopupUiState
            .filterIsInstance<HomePopupUiState.Loaded>()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                // Show the first banner whose exposure period covers the current time
                uiState.frontBannerList?.firstOrNull { banner ->
                    val startDate = banner.exposeStartDate
                    // Both bounds are inclusive. With a start of 1000 and an end of 2000, a clock
                    // reading of 2000 still shows the banner, but 2001 does not. The clock is read
                    // once for each banner checked.
                    val endDate = banner.exposeEndDate
                    val currentDate = serviceClock.getCurrentTimeMillis()
                    startDate <= currentDate && currentDate <= endDate
                }?.let { bindBanner(viewBinding, it) } ?: run {
                    // This runs when the list is null, when it is empty, or when no banner is
                    // inside its window, so a Loaded state with nothing to show closes the popup
                    // at once.
                    dismiss()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindBanner(viewBinding: PopupHomeDialogBinding, frontBanner: FrontBanner) {
        viewBinding.imgBanner.loadImageWithDefault(
            frontBanner.bannerImageUrl,
            ContextCompat.getDrawable(viewBinding.root.context, R.drawable.placeholder_thumbnail)
        )
        // A tap on the banner area goes to handleBannerClick, which decides the navigation and
        // whether the dialog closes.
        viewBinding.sectionBanner.setOnClickListener {
            handleBannerClick(frontBanner)
        }
        viewBinding.closeWithBlock.setOnClickListener {
            // The banner's sequence is stored through addDontShowAgainPopup before closing. The
            // plain close button below skips this step.
            sharedPreference.addDontShowAgainPopup(frontBanner.bannerSequence)
            dismiss()
        }
        viewBinding.close.setOnClickListener {
            dismiss()
        }

        viewBinding.sectionBanner.contentDescription =
            getString(resR.string.popup_front_banner_content_description)

        // These views are made visible only here, after a banner has been bound to them.
        viewBinding.sectionBanner.isVisible = true
        viewBinding.closeWithBlock.isVisible = true
        viewBinding.close.isVisible = true

        // Impression logging is handed to ImpressionTracker on the root view, together with this
        // banner's integration logs.
        ImpressionTracker(viewBinding.root) {
            clientLogger.onImpression(
                areaName = "ITEM",
                elementName = "POPUP_BANNER",
                integrationLogList = frontBanner.integrationLogList
            )
        }
    }

    /**
     * The click is logged before any navigation, so it is recorded even when the navigation then
     * throws.
     */
    private fun handleBannerClick(frontBanner: FrontBanner) {
        clientLogger.onClick(
            areaName = "ITEM",
            elementName = "POPUP_BANNER",
            integrationLogList = frontBanner.integrationLogList ?: emptyList()
        )
        try {
            // For CONTENTS, targetValue is parsed as an Int contents number. For EVENT, it is
            // parsed as a Long event id. Any other type passes targetValue to startUriActivity as
            // a URI.
            when (TargetType.fromString(frontBanner.targetType)) {
                TargetType.CONTENTS -> {
                    navigator.getIntent(requireContext(), UniqueName.CONTENTS_HOME)
                        .putExtra(
                            EXTRA_CONTENTS_NO,
                            frontBanner.targetValue.toInt()
                        ).startActivity(requireContext())
                }

                TargetType.EVENT -> {
                    navigator.getIntent(requireContext(), UniqueName.EVENT_DETAIL)
                        .putParcelableArrayListExtra(
                            EXTRA_EVENT_LIST,
                            arrayListOf<Parcelable>(
                                EventIdParcelable(
                                    frontBanner.targetValue.toLong()
                                )
                            )
                        )
                        .startActivity(requireContext())
                }

                else -> {
                    startUriActivity(frontBanner.targetValue)
                }
            }
            // This is reached only when navigation did not throw. After any exception, the dialog
            // stays open, the error is logged, and a toast is shown instead.
            dismiss()
        } catch (e: Exception) {
            Timber.e(e)
            showToast(R.string.invalid_popup_behavior)
        }
    }

    companion object {
        private const val EXTRA_EVENT_LIST = "eventList"
        private const val EXTRA_CONTENTS_NO = "contentsNo"
    }
}
