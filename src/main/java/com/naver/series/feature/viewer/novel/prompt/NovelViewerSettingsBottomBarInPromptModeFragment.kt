/*
 * Renders the bottom control bar for the prompt reading mode from the activity-scoped view model
 * and turns button taps into view model calls, each reported through Analytics. State flows in
 * through uiState, which sets the play/pause icon, speed label, progress bar and highlight-style
 * label, and rebinds the play/pause and speed buttons for the current state. A separate
 * once-per-second ticker shows the timer countdown and stops playback when the timer expires. Each
 * picker or confirm dialog pauses playback while open and resumes it on dismiss, sharing the
 * resumeOnDismiss flag. The binding exists only between onCreateView and onDestroyView, and
 * listeners and collectors are started in onViewCreated.
 */
package com.naver.series.feature.viewer.novel.prompt

import alert.CommonDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.naver.series.extension.showDialog
import databinding.NovelViewerSettingsBottomBarBinding
import databinding.NovelViewerTimerSettingBinding
import java.time.Duration
import java.time.Instant
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import model.Speed
import picker.showSinglePickerDialog
import pickeradapter.HourAdapter
import pickeradapter.MinuteAdapter
import pickeradapter.SpeedPickerBuilder
import com.naver.series.feature.viewer.novel.prompt.StylePickerBuilder
import res.R
import tracking.Analytics

class NovelViewerSettingsBottomBarInPromptModeFragment : NovelViewerSettingsBaseFragment() {
    /**
     * Scoped to the activity, so this fragment and anything else in that activity share one
     * instance and one playback state.
     */
    private val viewModel: NovelViewerPromptViewModel by activityViewModels()
    /**
     * Null outside the view lifecycle; every later access uses a safe call, so callbacks that
     * arrive after onDestroyView change nothing.
     */
    private var binding: NovelViewerSettingsBottomBarBinding? = null

    // Set when a dialog paused playback, so it is resumed once the dialog is dismissed
    private var resumeOnDismiss = false

    /**
     * Only buttons whose action never depends on state are wired here; play/pause and speed are
     * rebound on every render in renderUiState.
     */
    private fun NovelViewerSettingsBottomBarBinding.bindClickListeners() {
        previousSentenceButton.setOnClickListener { onPreviousSentenceClicked(it) }
        nextSentenceButton.setOnClickListener { onNextSentenceClicked(it) }
        styleSettingsButton.setOnClickListener { onStyleSettingClicked(it) }
        timeSettingsButton.setOnClickListener { onTimerSettingClicked(it) }
        cancelTimerButton.setOnClickListener { onCancelTimerClicked(it) }
    }

    /**
     * flowWithLifecycle collects only while the view lifecycle is at least STARTED and restarts
     * collection when it returns there.
     */
    private fun observeUiState() {
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::process)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Refreshes the remaining time every second and stops playback once the timer has expired
    private fun observeTimer() {
        // The ticker channel runs in the view lifecycle scope's context and emits once per second,
        // with its first tick after one second, so the label is only refreshed after that first
        // second.
        ticker(1000, context = viewLifecycleOwner.lifecycleScope.coroutineContext).receiveAsFlow()
            .onEach {
                val timer = viewModel.timer
                if (timer == null) {
                    binding?.timeSettingsButton?.text =
                        resources.getString(R.string.novel_viewer_timer)
                } else if (Instant.now().isAfter(viewModel.timer)) {
                    viewModel.cancelTimer()
                    viewModel.stop()
                } else {
                    // If the deadline passes between the check above and this line, the duration
                    // is negative and this tick is skipped; the next tick takes the expiry branch.
                    val remainingTimeSeconds =
                        Duration.between(Instant.now(), viewModel.timer).seconds.takeIf { it >= 0 }
                            ?: return@onEach
                    // Example: 3725 seconds left gives 1 hour, 2 minutes and 5 seconds, shown as
                    // "01:02:05".
                    val hour = remainingTimeSeconds / 3600
                    val minute = (remainingTimeSeconds % 3600) / 60
                    val seconds = remainingTimeSeconds % 60
                    val timerText = "%02d:%02d:%02d".format(hour, minute, seconds)
                    binding?.timeSettingsButton?.text = timerText
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun process(uiState: NovelViewerPromptViewModel.UiState) {
        binding?.renderUiState(uiState)
    }

    /**
     * Only Playing and Paused are handled; any other state leaves every view as it was.
     */
    private fun NovelViewerSettingsBottomBarBinding.renderUiState(state: NovelViewerPromptViewModel.UiState) {
        if (state is NovelViewerPromptViewModel.UiState.Playing) {
            speedButton.text = state.speed.toString()
            updateProgress(state.progress)
            showHighlightStyle(state.highlightStyle)
            playPauseButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_viewer_pause_light_24
                )
            )
            // Rebinding here means the same button pauses while playing and plays while paused.
            playPauseButton.setOnClickListener { onPauseClicked(it) }
            // This overwrites the toString text set above, so the label the user sees is
            // displayText.
            speedButton.text = state.speed.displayText()
            speedButton.setOnClickListener {
                onSpeedClickedWhilePlaying(
                    state,
                    it
                )
            }
        } else if (state is NovelViewerPromptViewModel.UiState.Paused) {
            speedButton.text = state.speed.toString()
            updateProgress(state.progress)
            showHighlightStyle(state.highlightStyle)
            playPauseButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_viewer_play_light_24
                )
            )
            playPauseButton.setOnClickListener { onPlayClicked(it) }
            speedButton.text = state.speed.displayText()
            speedButton.setOnClickListener {
                onSpeedClickedWhilePaused(
                    state,
                    it
                )
            }
        }
    }

    private fun onPlayClicked(view: View) {
        Analytics.trackEvent("autoFlipPlay")
        viewModel.resume()
    }

    /**
     * The cast holds because this handler is only attached in the Paused branch of renderUiState;
     * the Playing variant mirrors it.
     */
    private fun onSpeedClickedWhilePaused(state: NovelViewerPromptViewModel.UiState, view: View) {
        Analytics.trackEvent("autoFlipSpeedSetting")
        showSpeedPicker((state as NovelViewerPromptViewModel.UiState.Paused).speed)
    }

    private fun onPauseClicked(view: View) {
        Analytics.trackEvent("autoFlipPause")
        viewModel.pause()
    }

    private fun onSpeedClickedWhilePlaying(state: NovelViewerPromptViewModel.UiState, view: View) {
        Analytics.trackEvent("autoFlipSpeedSetting")
        showSpeedPicker((state as NovelViewerPromptViewModel.UiState.Playing).speed)
    }

    /**
     * The when is exhaustive over the two styles, so a new style value would not compile until it
     * gets a label here.
     */
    private fun showHighlightStyle(model: NovelViewerPromptViewModel.HighlightStyle) {
        binding?.styleSettingsButton?.let {
            it.text = resources.getString(
                when (model) {
                    NovelViewerPromptViewModel.HighlightStyle.BACKGROUND -> R.string.novel_viewer_prompt_mode_style_background
                    NovelViewerPromptViewModel.HighlightStyle.UNDERLINE -> R.string.novel_viewer_prompt_mode_style_underline
                }
            )
        }
    }

    /**
     * Progress is scaled to a 0 to 100 bar. Example: 0.456 becomes 46, and 1.2 becomes 120 and is
     * capped at 100.
     */
    private fun updateProgress(progress: Float) {
        binding?.prgOnlyImmersiveAutoScroll?.let {
            it.max = 100
            it.progress = (progress * 100).roundToInt().coerceAtMost(100)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NovelViewerSettingsBottomBarBinding
            .inflate(layoutInflater, container, false)
        // The binding was assigned on the line above, so it is non-null here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not held by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.bindClickListeners()
        observeUiState()
        observeTimer()
    }

    private fun onPreviousSentenceClicked(view: View) {
        Analytics.trackEvent("autoFlipPreviousSentence")
        viewModel.moveSentence(NovelViewerPromptViewModel.SentenceDirection.Previous)
    }

    private fun onNextSentenceClicked(view: View) {
        Analytics.trackEvent("autoFlipNextSentence")
        viewModel.moveSentence(NovelViewerPromptViewModel.SentenceDirection.Next)
    }

    private fun onStyleSettingClicked(view: View) {
        Analytics.trackEvent("autoFlipStyleSetting")
        showStylePicker()
    }

    /**
     * The same button opens the picker when no timer is set and offers to cancel when one is
     * running.
     */
    private fun onTimerSettingClicked(view: View) {
        Analytics.trackEvent("autoFlipTimerSetting")
        if (viewModel.timer == null) {
            showTimerPicker()
        } else {
            showTimerCancelDialog()
        }
    }

    /**
     * Unlike confirming in the cancel dialog, this also stops playback at once, as timer expiry
     * does.
     */
    private fun onCancelTimerClicked(view: View) {
        viewModel.cancelTimer()
        viewModel.stop()
    }

    private fun showTimerCancelDialog() {
        CommonDialog.build(requireContext()) {
            message(getString(R.string.novel_viewer_timer_cancel_message))
            // Confirming only clears the timer; playback goes on and is resumed by the dismiss
            // listener if the dialog paused it.
            positive(R.string.confirm) { viewModel.cancelTimer(); true }
            negative(R.string.cancel) { true }
        }.apply {
            // Pausing on show and resuming on dismiss keep reading still while the dialog is open.
            setOnShowListener { pauseIfPlaying() }
            setOnDismissListener { resumeIfPaused() }
        }.also {
            showDialog(it)
        }
    }

    private fun showStylePicker() {
        // Playback is paused before the dialog is built rather than in a show listener.
        StylePickerBuilder().also { builder ->
            pauseIfPlaying()
            requireContext().showSinglePickerDialog {
                adapter(builder)
                title(getString(R.string.novel_viewer_prompt_mode_style_change_title))
                positiveListener {
                    // The reported index comes from the builder's own selection.
                    Analytics.trackEvent("autoFlipStyle${builder.selectedIndex()}")
                    viewModel.setStyle(
                        when (it) {
                            StylePickerBuilder.StyleItem.BACKGROUND -> NovelViewerPromptViewModel.HighlightStyle.BACKGROUND
                            StylePickerBuilder.StyleItem.UNDERLINE -> NovelViewerPromptViewModel.HighlightStyle.UNDERLINE
                        }
                    )
                }
                // Preselects position 0 for BACKGROUND and 1 for UNDERLINE, the same pairing the
                // positive listener maps back to a style.
                selectedPosition(
                    when (viewModel.getStyle()) {
                        NovelViewerPromptViewModel.HighlightStyle.BACKGROUND -> 0
                        NovelViewerPromptViewModel.HighlightStyle.UNDERLINE -> 1
                    }
                )
                dismissListener { resumeIfPaused() }
            }
        }
    }

    private fun showSpeedPicker(speed: Speed) {
        SpeedPickerBuilder().also { builder ->
            pauseIfPlaying()
            requireContext().showSinglePickerDialog {
                title(getString(R.string.novel_viewer_prompt_speed_setting_title))
                adapter(builder)
                positiveListener {
                    // indexOf gives -1 if the chosen speed is not in the builder's list, which
                    // would then be sent in the event name.
                    val index = builder.items().indexOf(it)
                    Analytics.trackEvent("autoFlipSpeed$index")
                    viewModel.setSpeed(it)
                }
                // The current speed is looked up the same way, so a speed missing from the list
                // yields position -1.
                selectedPosition(builder.items().indexOf(speed))
                dismissListener { resumeIfPaused() }
            }
        }
    }

    private fun showTimerPicker() {
        val binding = NovelViewerTimerSettingBinding.inflate(layoutInflater, null, false)
        // 24 hour rows from "00" to "23" and 60 minute rows from "00" to "59", each holding its
        // numeric value.
        val hourItems = (0..23).map { HourAdapter.HourItem("%02d".format(it), it) }
        val hourAdapter = HourAdapter(hourItems) {
        }
        val minuteItems = (0..59).map {
            MinuteAdapter.MinuteItem(
                "%02d".format(it),
                it
            )
        }
        val minuteAdapter = MinuteAdapter(minuteItems) {
        }
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)

        binding.timerTitleTextView.text = getString(R.string.novel_viewer_timer_setting_title)
        binding.prgHour.adapter = hourAdapter
        binding.prgMinute.adapter = minuteAdapter
        binding.btnCancelTimer.setOnClickListener { dialog.dismiss() }
        binding.btnConfirmTimer.setOnClickListener {
            // With no selected row, hour and minute fall back to 0, and a zero-length timer is
            // still passed to setTimer.
            val hour = hourAdapter.selectedItem()?.value() ?: 0
            val minute = minuteAdapter.selectedItem()?.value() ?: 0

            viewModel.setTimer(
                NovelViewerPromptViewModel.Timer(
                    hours = hour,
                    minutes = minute
                )
            )
            dialog.dismiss()
        }

        dialog.setOnShowListener {
            pauseIfPlaying()
            binding.prgMinute.y1(10)
        }
        dialog.setOnDismissListener { resumeIfPaused() }
        // Opening fully expanded and skipping the collapsed state means a drag down dismisses the
        // sheet instead of leaving it half shown.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        dialog.show()
    }

    /**
     * Only a pause made here sets the flag, so a book the user had already paused is not resumed
     * when a dialog closes.
     */
    private fun pauseIfPlaying() {
        if (viewModel.uiState.value is NovelViewerPromptViewModel.UiState.Playing) {
            viewModel.pause()
            resumeOnDismiss = true
        }
    }

    /**
     * The flag is cleared on every call, so a second dismiss callback cannot resume twice.
     */
    private fun resumeIfPaused() {
        if (resumeOnDismiss) {
            viewModel.resume()
        }
        resumeOnDismiss = false
    }
}
