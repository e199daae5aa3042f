/*
 * Shows the bottom control bar for the novel viewer's auto-advancing reading mode: play and pause,
 * previous and next sentence, speed, highlight style, a sleep timer and a progress bar. The shared
 * view model's uiState flow feeds process(), which redraws the bar, while taps call back into the
 * same view model. A once-per-second ticker reads the timer's end time, updates the countdown text
 * and stops playback once that time has passed. Every picker and alert dialog pauses playback
 * while it is shown and resumes it on dismiss, through the resumePlaybackOnDismiss flag. They also
 * share one dialog field, so onDestroyView can close whatever is still open.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.app.Dialog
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
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.SinglePickerDialogBuilder
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.adapter.NovelViewerPromptSpeedPickerAdapter
import com.naver.series.feature.viewer.novel.adapter.NovelViewerPromptStylePickerAdapter
import com.naver.series.feature.viewer.novel.adapter.NovelViewerPromptTimerHourPickerAdapter
import com.naver.series.feature.viewer.novel.adapter.NovelViewerPromptTimerMinutePickerAdapter
import com.naver.series.feature.viewer.novel.databinding.NovelViewerSettingsBottombarInPromptModeFragmentBinding
import com.naver.series.feature.viewer.novel.databinding.NovelViewerSettingsDurationPickerDialogBinding
import com.naver.series.feature.viewer.novel.dialog.NovelViewerDefaultAlertDialog
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerPromptViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerPromptHighlightStyle
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerPromptUiState
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import java.time.Instant
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
internal class NovelViewerSettingsBottomBarInPromptModeFragment : Hilt_NovelViewerSettingsBottomBarInPromptModeFragment() {
    /**
     * Set only between onCreateView and onDestroyView; every use goes through a null-safe call, so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: NovelViewerSettingsBottombarInPromptModeFragmentBinding? = null
    /**
     * Scoped to the activity, so any other fragment of the same activity that asks for this view
     * model gets the same instance, and its state outlives this fragment's view.
     */
    private val viewModel by activityViewModels<NovelViewerPromptViewModel>()

    /**
     * Holds the one picker or alert currently shown; each show method stores its dialog here and
     * its dismiss listener clears it again.
     */
    private var dialog: Dialog? = null

    /**
     * Set only by pauseIfPlaying when it actually paused playback, then read and reset by
     * resumePlaybackIfNeeded, so closing a dialog restarts playback only if opening it stopped it.
     */
    private var resumePlaybackOnDismiss = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The local val shadows the field; also copies the inflated binding into the field before
        // the root is returned.
        val binding = NovelViewerSettingsBottombarInPromptModeFragmentBinding.inflate(
            layoutInflater,
            container,
            false
        ).also { this.binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Dismissing here still triggers the dismiss listener the show method installed, which may
        // resume playback and clears the dialog field.
        dialog?.dismiss()
        dialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().getSettingLayerBaseColor())
        // Listeners are bound before the collectors start, and both collectors run in the view
        // lifecycle scope, so they end with the view.
        bindClickListeners()
        observeUiState()
        observeTimerTicker()
    }

    /**
     * The play button and speed text are not bound here, because their action depends on the
     * current state; process() rebinds them on each emission.
     */
    private fun bindClickListeners() = binding?.also { binding ->
        binding.movePreviousSentenceButton.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("autoFlipPreviousSentence")
            viewModel.moveTo(NovelViewerPromptViewModel.MoveToWhere.PreviousSentence)
        }
        binding.moveNextSentenceButton.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("autoFlipNextSentence")
            viewModel.moveTo(NovelViewerPromptViewModel.MoveToWhere.NextSentence)
        }
        binding.styleText.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("autoFlipStyleSetting")
            showStylePicker()
        }
        binding.timerText.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("autoFlipTimerSetting")
            // A null end time means no timer is running, so a tap sets one; otherwise the same tap
            // offers to cancel it.
            if (viewModel.timerEndTime == null) {
                showTimerPicker()
            } else {
                showCancelTimerDialog()
            }
        }
        binding.closeButton.setOnClickListener {
            // The timer is cancelled before release, the same pair of calls the ticker makes when
            // the timer runs out.
            viewModel.cancelTimer()
            viewModel.release()
        }
    }

    private fun observeUiState() {
        // flowWithLifecycle collects only while the view is at least STARTED, so states emitted
        // while the view is stopped are not drawn until it restarts.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                process(uiState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Refreshes the remaining sleep-timer time every second and stops playback once it has passed.
    private fun observeTimerTicker() {
        // With an initial delay of 0 the first tick fires at once, then every 1000 ms; the
        // producer runs with the view lifecycle scope's context, so it is cancelled with that
        // scope.
        ticker(
            delayMillis = 1000L,
            initialDelayMillis = 0L,
            context = viewLifecycleOwner.lifecycleScope.coroutineContext
        )
            .receiveAsFlow()
            .onEach {
                // The end time is read on every tick instead of coming from uiState, so a timer
                // that is set or cancelled shows up within a second.
                val endTime = viewModel.timerEndTime
                if (endTime == null) {
                    binding?.timerText?.text = resources.getString(R.string.novel_viewer_timer)
                } else {
                    // Once the end time has passed, playback is stopped and the countdown text is
                    // left as it was.
                    if (Instant.now().isAfter(endTime)) {
                        viewModel.cancelTimer()
                        viewModel.release()
                        return@onEach
                    }

                    // For example, 3725 seconds left formats as 01:02:05. The non-negative check
                    // skips a tick where the end time passes between the two Instant.now() reads;
                    // the next tick then takes the expiry branch.
                    val duration = Duration.between(Instant.now(), endTime).seconds
                    if (duration >= 0L) {
                        binding?.timerText?.text = "%02d:%02d:%02d".format(
                            duration / 3600,
                            (duration % 3600) / 60,
                            duration % 60
                        )
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only Playing and InPause redraw the bar; any other state leaves it as last drawn. Each
     * branch replaces the play button's icon, description and click action, so the button toggles
     * with the state.
     */
    private fun process(uiState: NovelViewerPromptUiState) {
        when (uiState) {
            is NovelViewerPromptUiState.Playing -> {
                binding?.also { binding ->
                    binding.speedText.text = uiState.speed.toString()
                    renderProgress(uiState.progress)
                    renderStyleLabel(uiState.highlightStyle)

                    binding.playButton.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_viewer_pause_light_24)
                    )
                    binding.playButton.contentDescription =
                        getString(R.string.novel_viewer_prompt_mode_pause_content_description)
                    // The listener is replaced on every emission, so a tap always matches the
                    // state currently drawn.
                    binding.playButton.setOnClickListener {
                        NdsEventLogger.eventOnCurrentScreen("autoFlipPause")
                        viewModel.pause()
                    }

                    // The picker opened from here preselects the speed carried by this emission.
                    binding.speedText.text = uiState.speed.label
                    binding.speedText.setOnClickListener {
                        NdsEventLogger.eventOnCurrentScreen("autoFlipSpeedSetting")
                        showSpeedPicker(uiState.speed)
                    }
                }
            }

            is NovelViewerPromptUiState.InPause -> {
                // Mirrors the Playing branch, with the play icon and a play action instead of
                // pause.
                binding?.also {
                    binding ->
                    binding.speedText.text = uiState.speed.toString()
                    renderProgress(uiState.progress)
                    renderStyleLabel(uiState.highlightStyle)
                    binding.playButton.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_viewer_play_light_24)
                    )
                    binding.playButton.contentDescription =
                        getString(R.string.novel_viewer_prompt_mode_play_content_description)
                    binding.playButton.setOnClickListener {
                        NdsEventLogger.eventOnCurrentScreen("autoFlipPlay")
                        viewModel.play()
                    }

                    binding.speedText.text = uiState.speed.label
                    binding.speedText.setOnClickListener {
                        NdsEventLogger.eventOnCurrentScreen("autoFlipSpeedSetting")
                        showSpeedPicker(uiState.speed)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The when is used as an expression over the enum, so it has to cover every style value for
     * the code to compile.
     */
    private fun renderStyleLabel(style: NovelViewerPromptHighlightStyle) {
        binding?.also { binding ->
            binding.styleText.text = resources.getString(
                when (style) {
                    NovelViewerPromptHighlightStyle.BACKGROUND -> R.string.novel_viewer_prompt_mode_style_background

                    NovelViewerPromptHighlightStyle.UNDERLINE -> R.string.novel_viewer_prompt_mode_style_underline
                }
            )
        }
    }

    private fun renderProgress(progress: Float) {
        binding?.also { binding ->
            binding.progressBar.max = 100
            // The progress is a fraction scaled to percent and capped at 100: 0.456 becomes 45.6
            // and rounds to 46, while 1.02 becomes 102 and is capped to 100.
            binding.progressBar.progress = (progress * 100f).roundToInt().coerceAtMost(100)
        }
    }

    private fun showSpeedPicker(speed: NovelViewerTTSSpeed) {
        val adapter = NovelViewerPromptSpeedPickerAdapter()
        // Playback is paused before the dialog is built; the dismiss listener undoes this through
        // resumePlaybackIfNeeded.
        pauseIfPlaying()
        dialog = SinglePickerDialogBuilder<NovelViewerTTSSpeed>(requireContext()).apply {
            setTitle(getString(R.string.novel_viewer_prompt_speed_setting_title))
            setAdapter(adapter)
            setOnSelectListener {
                val pos = adapter.items.indexOf(it)
                // The event name carries the chosen item's index, so the third speed logs
                // autoFlipSpeed2; a speed not found in the adapter gives -1 both here and as the
                // initial position.
                NdsEventLogger.eventOnCurrentScreen("autoFlipSpeed$pos")
                viewModel.setTtsSpeed(it)
            }
            setInitialPosition(adapter.items.indexOf(speed))
            setOnDismissListener {
                resumePlaybackIfNeeded()
                dialog = null
            }
        }.createDialog().also { it.showDialogSafely() }
    }

    private fun showStylePicker() {
        val adapter = NovelViewerPromptStylePickerAdapter()
        pauseIfPlaying()
        // Follows the same pause, select and resume pattern as the speed picker, with the
        // highlight style as the value.
        dialog = SinglePickerDialogBuilder<NovelViewerPromptStylePickerAdapter.Item>(requireContext()).apply {
            setAdapter(adapter)
            setTitle(getString(R.string.novel_viewer_prompt_mode_style_change_title))
            setOnSelectListener {
                // The event suffix is the picked item's enum ordinal, not a value looked up in the
                // adapter.
                NdsEventLogger.eventOnCurrentScreen("autoFlipStyle${it.ordinal}")
                when (it) {
                    NovelViewerPromptStylePickerAdapter.Item.BACKGROUND -> {
                        viewModel.setHighlightStyle(NovelViewerPromptHighlightStyle.BACKGROUND)
                    }

                    NovelViewerPromptStylePickerAdapter.Item.UNDERLINE -> {
                        viewModel.setHighlightStyle(NovelViewerPromptHighlightStyle.UNDERLINE)
                    }
                }
            }
            // Preselects row 0 for BACKGROUND or row 1 for UNDERLINE, based on the style the view
            // model currently holds.
            setInitialPosition(
                when (viewModel.highlightStyle) {
                    NovelViewerPromptHighlightStyle.BACKGROUND -> 0

                    NovelViewerPromptHighlightStyle.UNDERLINE -> 1
                }
            )
            setOnDismissListener {
                resumePlaybackIfNeeded()
                dialog = null
            }
        }.createDialog().also { it.showDialogSafely() }
    }

    private fun showTimerPicker() {
        // The hours run from 0 to 23 and the minutes from 0 to 59, labelled zero-padded, for
        // example 07. The click callbacks are empty, because the values are read only on confirm.
        val hourPicker = NovelViewerPromptTimerHourPickerAdapter((0..23).map {
            NovelViewerPromptTimerHourPickerAdapter.Item(
                "%02d".format(it),
                it
            )
        }) {
        }
        val minutePicker = NovelViewerPromptTimerMinutePickerAdapter(
            items = (0..59).map { NovelViewerPromptTimerMinutePickerAdapter.Item("%02d".format(it), it) },
            onClickItem = {}
        )
        val dialogBinding = NovelViewerSettingsDurationPickerDialogBinding.inflate(layoutInflater, null, false)
        val dialog = BottomSheetDialog(requireContext()).apply {
            setContentView(dialogBinding.root)
        }
        dialogBinding.titleText.setText(getString(R.string.novel_viewer_timer_setting_title))
        dialogBinding.hourPicker.setAdapter(hourPicker)
        dialogBinding.minutePicker.setAdapter(minutePicker)
        dialogBinding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.confirmButton.setOnClickListener {
            // A picker with nothing selected counts as 0.
            val hour = hourPicker.getSelectedItem()?.item ?: 0
            val minute = minutePicker.getSelectedItem()?.item ?: 0
            val timer = NovelViewerPromptViewModel.Timer(
                hours = hour,
                minutes = minute
            )
            viewModel.setSleepTimer(timer)
            // With a zero timer the flag is cleared, so the dismiss that follows leaves playback
            // paused.
            if (timer.isZero()) {
                resumePlaybackOnDismiss = false
            }
            dialog.dismiss()
        }
        // Unlike the speed and style pickers, this sheet pauses playback when it is shown rather
        // than when it is built.
        dialog.setOnShowListener {
            pauseIfPlaying()
            dialogBinding.minutePicker.scrollToPosition(10)
        }
        dialog.setOnDismissListener {
            resumePlaybackIfNeeded()
            // A qualified this is needed here, because the local val dialog shadows the field.
            this@NovelViewerSettingsBottomBarInPromptModeFragment.dialog = null
        }

        // The sheet opens fully expanded, and skipCollapsed makes a downward drag dismiss it
        // instead of stopping half-open.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        dialog.showDialogSafely()
        // The field is assigned only after the show call.
        this@NovelViewerSettingsBottomBarInPromptModeFragment.dialog = dialog
    }

    private fun showCancelTimerDialog() {
        NovelViewerDefaultAlertDialog.create(requireContext()) {
            setMessage(getString(R.string.novel_viewer_timer_cancel_message))
            setConfirmButton(R.string.confirm) {
                // Only the confirm button cancels the timer; the cancel button just closes the
                // alert.
                viewModel.cancelTimer()
                true
            }
            setCancelButton(R.string.cancel) {
                true
            }
        }.apply {
            setOnShowListener {
                // Playback is paused when the alert appears, so the countdown keeps running while
                // the user decides.
                pauseIfPlaying()
            }
            setOnDismissListener {
                resumePlaybackIfNeeded()
                dialog = null
            }
            showDialogSafely()
            dialog = this
        }
    }

    private fun pauseIfPlaying() {
        // The state is read once. If playback is already paused, the flag is left unchanged.
        val currentState = viewModel.uiState.value
        if (currentState is NovelViewerPromptUiState.Playing) {
            viewModel.pause()
            resumePlaybackOnDismiss = true
        }
    }

    private fun resumePlaybackIfNeeded() {
        if (resumePlaybackOnDismiss) {
            viewModel.play()
        }
        // The flag is reset on every call, so a second dismiss cannot resume playback twice.
        resumePlaybackOnDismiss = false
    }
}
