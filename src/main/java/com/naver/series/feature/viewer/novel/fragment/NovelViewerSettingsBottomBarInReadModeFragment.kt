/*
 * Builds the novel viewer's read-mode bottom bar: a reading-progress seek bar, a comment button,
 * text-to-speech, auto-read, a continuous-viewing toggle and previous/next volume buttons.
 * setupViews attaches the fixed click handlers once. observeViewModel then feeds each settings
 * state into bindUiState, which resets enabled flags and colours. bindUiState also re-attaches the
 * comment and continuous-mode handlers so they act on the state bound last. All four view models
 * are activity-scoped, so state changed by other screens of the same activity shows up here. Every
 * view access goes through the nullable binding, so it does nothing outside the view's lifetime.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.domain.model.comment.CommentTicket
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.ui.expandTouchArea
import com.naver.series.extension.android.ui.linkTo
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.NovelViewerSettingsBottombarInReadModeFragmentBinding
import com.naver.series.feature.viewer.novel.service.NovelViewerTTSService
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerPromptViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsBottomBarInReadModeViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerTTSViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.SeriesDialogCreator
import com.naver.series.navigator.SeriesDialogProvider
import com.naver.series.navigator.dialog.SeriesDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 뷰어의 리드모드 하단바를 담당하는 컴포넌트입니다.
 * view model {@link NovelViewerSettingsBottomBarInReadModeViewModel}를 통해 설정 정보를 전달 받아 설정바를 구성합니다.
 *
 **/
@AndroidEntryPoint
class NovelViewerSettingsBottomBarInReadModeFragment : Hilt_NovelViewerSettingsBottomBarInReadModeFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dialogCreator: SeriesDialogCreator

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views between
     * view lifetimes; the safe calls below turn late callbacks into no-ops.
     */
    private var binding: NovelViewerSettingsBottombarInReadModeFragmentBinding? = null

    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that asks for it.
     */
    private val settingsViewModel: NovelViewerSettingsBottomBarInReadModeViewModel by activityViewModels()

    private val ttsViewModel : NovelViewerTTSViewModel by activityViewModels()

    private val promptViewModel: NovelViewerPromptViewModel by activityViewModels()

    private val viewerViewModel: NovelViewerViewModel by activityViewModels()

    /**
     * Built on first use, which happens only when the continuous-mode button is tapped while the
     * mode is off; requireContext then needs the fragment attached, and the same dialog is reused
     * on later taps.
     */
    private val confirmDialog: SeriesDialog by lazy { createConfirmDialog() }

    /**
     * Registered as a property initializer so registration happens during fragment construction,
     * before the fragment is started. The result code is ignored, so any return from the comment
     * screen triggers a refresh.
     */
    private val commentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Defers the refresh until the fragment is at least STARTED, so a result delivered earlier
        // in the lifecycle waits instead of running on a stopped screen.
        lifecycleScope.launchWhenStarted {
            settingsViewModel.refreshNovelViewer()
        }
    }

    /**
     * 시크바 전용 리스너 객체입니다.
     *
     **/
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {

        // Only user drags update the label here; programmatic changes come from bindUiState, which
        // writes the label itself.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                binding?.textSeekbarPercent?.text = getString(R.string.percentage_with_value).format(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        // The view model gets the position only when the finger lifts, so one drag produces a
        // single setProgress call rather than one per step.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            NdsEventLogger.eventOnCurrentScreen("seek")
            settingsViewModel.setProgress(seekBar.progress)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = NovelViewerSettingsBottombarInReadModeFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().getSettingLayerBaseColor())
        // Handlers and initial colours are set before observing, so the first emitted state binds
        // onto fully prepared views.
        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED, and
        // launchIn on the view's scope cancels it when the view is destroyed.
        settingsViewModel.uiState
            .onEach { bindUiState(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * UI 상태에 의해 설정바 UI를 초기화 하고 셋팅합니다.
     *
     **/
    private fun bindUiState(
        uiState: NovelViewerSettingsBottomBarInReadModeViewModel.UiState
    ) = binding?.apply {

        val progress = uiState.progress

        // The thumb is left alone while the user holds it, so an emission arriving mid-drag cannot
        // jump it away from the finger. For example, with the thumb held at 30 and state 25, the
        // thumb stays at 30.
        if (seekbar.isPressed.not() && seekbar.progress != progress) {
            seekbar.progress = progress
        }
        // Unlike the thumb, the label always shows the state value, even during a drag.
        textSeekbarPercent.text = getString(R.string.percentage_with_value).format(progress)



        with(uiState.comment) {
            buttonComment.text = count.toString()
            buttonComment.contentDescription = getString(com.naver.series.resource.R.string.contents_home_comment_count_content_description, count.toString())
            buttonComment.isEnabled = hasContentAndVolume
            // Re-attached on every emission, so a tap opens the comment info from the latest bound
            // state, not the first one.
            buttonComment.setOnClickListener {
                clientLogger.onClick(
                    areaName = "BOTTOMBAR",
                    elementName = "COMMENT",
                    integrationLogList = emptyList(),
                    properties = mapOf("content_type" to "NOVEL"),
                )
                openComment(uiState.comment)
            }
        }

        with(buttonTts) {
            isEnabled = uiState.isBottomMenuEnabled
            // Called after isEnabled is set because applyButtonState chooses its colours from
            // isEnabled.
            applyButtonState()
        }

        with(buttonStartAutoReadMode) {
            isEnabled = uiState.isBottomMenuEnabled
            applyButtonState()
        }

        with(buttonMarathonMode) {
            // Needs both the mode to be available and the bottom menu to be enabled. An ON status
            // passes isChecked = true, which gives the icon the highlight tint.
            isEnabled = uiState.bingeMode.enable && uiState.isBottomMenuEnabled
            applyButtonState(uiState.bingeMode.status == NovelViewerSettingsBottomBarInReadModeViewModel.UiState.BindgeMode.Status.ON)
            setOnClickListener {
                // Branches on the status captured at bind time. ON stops the mode at once, while
                // OFF only opens a confirmation, and the mode starts later in onDialogContinue.
                when (uiState.bingeMode.status) {
                    NovelViewerSettingsBottomBarInReadModeViewModel.UiState.BindgeMode.Status.ON -> {
                        NdsEventLogger.eventOnCurrentScreen("continueOff")
                        settingsViewModel.stopContinueViewingMode()
                    }
                    NovelViewerSettingsBottomBarInReadModeViewModel.UiState.BindgeMode.Status.OFF -> {
                        confirmDialog.show()
                    }
                }
                // The click is logged in both branches, whatever the user later answers in the
                // dialog.
                clientLogger.onClick(
                    areaName = "BOTTOMBAR",
                    elementName = "CONTINUOUS_MODE",
                    integrationLogList = emptyList(),
                    properties = mapOf("content_type" to "NOVEL"),
                )
            }
        }


        with(buttonPrevious) {
            // Only the enabled state and colours follow the state here; the previous and next
            // click handlers are attached once in setupViews.
            isEnabled = uiState.existenceOfPreviousVolume
            applyButtonState()
        }
        // 다음 권 버튼
        with(buttonNext) {
            isEnabled = uiState.existenceOfNextVolume
            applyButtonState()
        }

    }

    /**
     * 하단바 뷰들을 초기화한다.
     *
     **/
    private fun setupViews() = binding?.apply {

        seekbar.setOnSeekBarChangeListener(seekBarListener)
        // Makes the percent label focusable on its own for screen readers.
        ViewCompat.setScreenReaderFocusable(textSeekbarPercent, true)

        seekbar.linkTo(textSeekbarPercent)
        textSeekbarPercent.linkTo(buttonTts)

        listOf(buttonTts, buttonStartAutoReadMode,
            buttonMarathonMode, buttonComment, buttonPrevious, buttonNext).forEach {
            it.expandTouchArea()
        }

        // Gives the TTS button its colours before the first state arrives.
        buttonTts.applyButtonState()

        buttonTts.setOnClickListener {
            clientLogger.onClick(
                areaName = "BOTTOMBAR",
                elementName = "SPEECH",
                integrationLogList = emptyList(),
                properties = mapOf("content_type" to "NOVEL"),
            )
            // The service is started before playback is requested, and the timer is cleared before
            // play is called.
            NovelViewerTTSService.startService(requireContext())
            ttsViewModel.clearTimer()
            // Playback starts from the current page's cfi, or from an empty string when no page
            // state exists yet. resume is read from the settings state at tap time and is true
            // only while continuous mode is ON.
            ttsViewModel.play(
                viewerViewModel.uiState.value.pageState?.cfi.orEmpty(),
                resume = settingsViewModel.uiState.value.bingeMode.status == NovelViewerSettingsBottomBarInReadModeViewModel.UiState.BindgeMode.Status.ON,
            )
            NdsEventLogger.eventOnCurrentScreen("tts")

        }
        buttonStartAutoReadMode.setOnClickListener {
            clientLogger.onClick(
                areaName = "BOTTOMBAR",
                elementName = "PROMPT",
                integrationLogList = emptyList(),
                properties = mapOf("content_type" to "NOVEL"),
            )
            NdsEventLogger.eventOnCurrentScreen("autoFlip")
            promptViewModel.play()
        }
        buttonPrevious.setOnClickListener {
            clientLogger.onClick(
                areaName = "BOTTOMBAR",
                elementName = "PREV",
                integrationLogList = emptyList(),
                properties = mapOf("content_type" to "NOVEL"),
            )
            settingsViewModel.moveToPreviousVolume()
        }
        buttonNext.setOnClickListener {
            clientLogger.onClick(
                areaName = "BOTTOMBAR",
                elementName = "NEXT",
                integrationLogList = emptyList(),
                properties = mapOf("content_type" to "NOVEL"),
            )
            settingsViewModel.moveToNextVolume()
        }
    }


    /**
     * 주어진 상태에 따라 button의 상태를 적용합니다.
     *
     **/
    private fun TextView.applyButtonState(isChecked: Boolean = false) {

        // Disabled beats checked. For example, an enabled, checked button gets v_t11 text and a
        // v_p13 icon, while a disabled, checked one gets v_t12 for both.
        val textColor = if (this.isEnabled) {
            resolveThemeColor(R.attr.v_t11)
        } else {
            resolveThemeColor(R.attr.v_t12)
        }
        val compoundDrawableTint = when {
            this.isEnabled.not() -> {
                resolveThemeColor(R.attr.v_t12)
            }
            isChecked -> {
                resolveThemeColor(R.attr.v_p13)
            }
            else -> {
                resolveThemeColor(R.attr.v_t11)
            }

        }
        // compoundDrawables holds the start, top, end and bottom slots; empty slots are null and
        // are skipped.
        this.compoundDrawables.forEach {
            it?.setTint(compoundDrawableTint)
        }
        this.setTextColor(textColor)
    }

    /**
     * 댓글 버튼이 눌렸을 때 호출됩니다.
     * 전달 받은 댓글의 정보가 유효한지 확인 후에 이동합니다.
     * 유효하값이 아닐 경우 이동하지 않습니다.
     *
     * @param comment 댓글 정보
     *
     **/
    private fun openComment(comment: NovelViewerSettingsBottomBarInReadModeViewModel.UiState.Comment) {

        // Without a content number nothing happens, not even logging; the volume number is passed
        // on unchecked.
        if (comment.contentNumber != null) {
            val intent = navigator.getIntent(requireContext(), IntentProvider.UniqueName.COMMENT)
                .putExtra(
                    "pageId",
                    CommentPageId.createPageId(ServiceType.NOVEL, comment.contentNumber, comment.volumeNumber)
                )
                .putExtra(
                    "serviceTicketId",
                    CommentTicket.toTicketId(ServiceType.NOVEL)
                )

            // Launched through commentLauncher so that coming back from the comment screen
            // refreshes the viewer.
            commentLauncher.launch(intent)
            NdsEventLogger.eventOnCurrentScreen("comment")
        }
    }

    /**
     * 컨텐츠 테마에 따른 resource id(attrs)로 부터 색상을 리턴 받습니다.
     *
     **/
    @ColorInt
    private fun resolveThemeColor(@AttrRes resId: Int): Int {
        // The colour is resolved from the activity theme on each call with references followed, so
        // each bind picks up the activity's current theme values.
        return TypedValue().run {
            requireActivity().theme.resolveAttribute(resId, this, true)
            data
        }
    }

    /**
     * 연속보기를 설정하기 위한 확인 다이얼로그를 생성합니다.
     *
     **/
    private fun createConfirmDialog() = dialogCreator
        .createSeriesDialogBuilder(
            requireContext(),
            SeriesDialogProvider.UniqueName.VIEWER_COMMON_CONFIRM_CONTINUE_MODE
        )
        .setOnNegativeClick(::onDialogNegative)
        .setOnPositiveClick(::onDialogContinue)
        .build()



    /**
     * 부정에 대한 다이얼로그의 버튼을 클릭에 따른 처리를 수행합니다.
     *
     **/
    private fun onDialogNegative(dialog: Dialog) {
        // 아무것도 안함
    }

    /**
     * 긍정에 대한 다이얼로그의 버튼을 클릭에 따른 처리를 수행합니다.
     *
     **/
    private fun onDialogContinue(dialog: Dialog) {
        // The positive button logs the event first and then asks the view model to turn continuous
        // viewing on.
        NdsEventLogger.eventOnCurrentScreen("continueOn")
        settingsViewModel.startContinueViewingMode()
    }

    companion object

}
