/*
 * Shows the text-to-speech control bar of the novel viewer. It mirrors the Ready state of the
 * activity-scoped NovelViewerTTSViewModel into the progress, voice, speed, play/pause and timer
 * controls, and turns each tap into a view-model call plus a click log. onViewCreated starts two
 * flows, both bound to the view lifecycle. The state flow stores the timer end and rebinds the
 * listeners, while a one-second ticker reads that stored end to draw a countdown. The binding
 * lives only between onCreateView and onDestroyView, so each use checks it for null, and every
 * picker or dialog is built when it is opened, from the state captured at click time.
 */
package com.naver.series.feature.viewer.novel.tts

import analytics.Analytics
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
import com.naver.series.extension.showSafely
import databinding.TimerDialogBinding
import databinding.TtsBottomBarBinding
import dialog.CommonDialog
import gd0.B
import gd0.U
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import novelviewer.R
import picker.showSinglePickerDialog
import pickerui.PickerDialogBinding
import ttshelp.ContentsItem
import ttsmodel.TtsSpeed
import ttsmodel.TtsVoice
import ttspicker.HourAdapter
import ttspicker.MinuteAdapter
import ttspicker.SpeedAdapter
import ttspicker.VoiceAdapter
import ttsvoice.TtsVoiceProvider

class NovelViewerSettingsBottomBarInTTSModeFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so this bar reads and drives the same TTS state as the rest of
     * the viewer.
     */
    private val viewModel by activityViewModels<NovelViewerTTSViewModel>()

    /**
     * Read only in showVoicePicker; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ttsVoiceProvider: TtsVoiceProvider

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the fragment keeps no
     * views after they are destroyed.
     */
    private var binding: TtsBottomBarBinding? = null

    /**
     * Written by process from each Ready state and read on every tick; null means no timer is set,
     * and the button then shows its plain label.
     */
    private var timerEnd: Instant? = null

    // Refreshes the remaining timer text every second.
    private fun observeTimer() {
        // Collection runs in the view's lifecycle scope and flowWithLifecycle pauses it while the
        // view is below STARTED, so ticks stop with the view.
        ticker(1000L, context = viewLifecycleOwner.lifecycleScope.coroutineContext)
            .U()
            .onEach {
                timerEnd?.let { end ->
                    val duration = Duration.between(Instant.now(), end).seconds

                    // Once the end has passed the value is negative and the text keeps its last
                    // value until a state arrives with no timer end.
                    if (duration >= 0) {
                        val timerText = String.format(
                            "%02d:%02d:%02d",
                            duration / 3600,
                            (duration % 3600) / 60,
                            duration % 60
                        )
                        binding?.timerButton?.text = timerText
                    }
                } ?: run {
                    binding?.timerButton?.text = getString(R.string.novel_viewer_timer)
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeUiState() {
        viewModel
            .uiState
            .B()
            .onEach { uiState -> process(uiState) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun process(uiState: NovelViewerTTSViewModel.UiState) {
        // Any non-Ready state is ignored, which leaves the previous bindings and timerEnd as they
        // were.
        val readyUiState = uiState as? NovelViewerTTSViewModel.UiState.Ready ?: return

        // Stored before the binding check so the ticker sees the newest end even when there is no
        // view.
        timerEnd = readyUiState.timerEnd

        val binding = this.binding ?: return

        // The max is fixed at 100, so progress is read as a percentage.
        binding.progressBar.apply {
            max = 100
            progress = readyUiState.progress
        }

        // Listeners are set again on every state so their closures hold the latest Ready state,
        // and the voice and speed pickers open with current values.
        binding.helpButton.setOnClickListener { onTtsHelpClick(it) }

        binding.voiceText.text = readyUiState.voice?.displayName.orEmpty()
        binding.voiceText.setOnClickListener { onVoiceClick(readyUiState, it) }

        binding.speedText.text = readyUiState.speed.displayName
        binding.speedText.setOnClickListener { onSpeedClick(readyUiState, it) }

        // Only PLAYING shows the pause icon; any other status shows play and starts playback on
        // tap.
        if (readyUiState.status == NovelViewerTTSViewModel.UiState.Ready.PlaybackStatus.PLAYING) {
            binding.playPauseButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_viewer_pause_light_24
                )
            )
            binding.playPauseButton.setOnClickListener { onPauseClick(it) }
        } else {
            binding.playPauseButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_viewer_play_light_24
                )
            )
            binding.playPauseButton.setOnClickListener { onPlayClick(it) }
        }

        // The same button opens the timer setup when no timer is set and asks to cancel while one
        // is running.
        if (readyUiState.timerEnd == null) {
            binding.timerButton.setOnClickListener { onTimerClick(it) }
        } else {
            binding.timerButton.setOnClickListener { onTimerCancelClick(it) }
        }
    }

    private fun onTimerClick(view: View) {
        showTimerSettingDialog()
        Analytics.logClick("timerSetting")
    }

    private fun onTimerCancelClick(view: View) {
        showCancelTimerDialog()
    }

    private fun onTtsHelpClick(view: View) {
        Analytics.logClick("ttsHelp")
        showTtsHelpDialog()
    }

    private fun onVoiceClick(uiState: NovelViewerTTSViewModel.UiState.Ready, view: View) {
        showVoicePicker(uiState.voice, uiState.voices)
        Analytics.logClick("voiceSetting")
    }

    private fun onSpeedClick(uiState: NovelViewerTTSViewModel.UiState.Ready, view: View) {
        showSpeedPicker(uiState.speed)
        Analytics.logClick("speedSetting")
    }

    private fun onPauseClick(view: View) {
        viewModel.pause()
        Analytics.logClick("pause")
    }

    private fun onPlayClick(view: View) {
        viewModel.play()
        Analytics.logClick("play")
    }

    /**
     * These controls don't depend on state, so they are bound once in onViewCreated.
     */
    private fun bindControlListeners() {
        val binding = this.binding ?: return

        binding.nextButton.setOnClickListener { onNextSentenceClick(it) }
        binding.previousButton.setOnClickListener { onPreviousSentenceClick(it) }
        binding.stopButton.setOnClickListener { onStopClick(it) }
    }

    private fun onNextSentenceClick(view: View) {
        viewModel.nextSentence()
        Analytics.logClick("nextSentence")
    }

    private fun onPreviousSentenceClick(view: View) {
        viewModel.previousSentence()
        Analytics.logClick("previousSentence")
    }

    private fun onStopClick(view: View) {
        viewModel.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TtsBottomBarBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound first, then both flows start, and each flow ends with the view
        // lifecycle.
        bindControlListeners()
        observeUiState()
        observeTimer()
    }

    private fun showCancelTimerDialog() {
        CommonDialog.build(requireContext()) {
            message(getString(R.string.novel_viewer_timer_cancel_message))

            // Only confirm cancels the timer; the negative button leaves it running.
            positiveButton(R.string.confirm) {
                viewModel.cancelTimer()
                true
            }
            negativeButton(R.string.cancel) {
                // Do nothing.
                true
            }
        }.showSafely()
    }

    private fun showSpeedPicker(currentSpeed: TtsSpeed) {
        requireContext().showSinglePickerDialog {
            val speedAdapter = SpeedAdapter()
            adapter(speedAdapter)
            title(getString(R.string.novel_viewer_tts_speed_setting_title))
            onSelect { speed ->
                viewModel.setSpeed(speed)
                Analytics.logClick("speed${speed.value}")
            }
            // indexOf yields -1 when the current speed is not among the adapter's items.
            currentIndex(speedAdapter.items.indexOf(currentSpeed))
        }
    }

    private fun showVoicePicker(currentVoice: TtsVoice?, voices: List<TtsVoice>) {
        val binding = PickerDialogBinding.inflate(layoutInflater, null, false)

        // With no voices from the provider, playback is stopped and an error is shown instead of
        // the picker.
        if (ttsVoiceProvider.voices.isEmpty()) {
            viewModel.stop()

            CommonDialog.build(requireContext()) {
                message(getString(R.string.novel_viewer_tts_error_before_playing))

                positiveButton(R.string.confirm) { true }
            }.showSafely()
            return
        }

        val voiceAdapter = VoiceAdapter(voices)

        requireContext().showSinglePickerDialog {
            title(getString(R.string.novel_viewer_tts_voice_setting_title))
            adapter(voiceAdapter)
            onSelect { voice ->
                val voiceIndex = voices.indexOf(voice)
                viewModel.setVoice(voice)
                // The position is logged from one, so the first voice logs "voice1", and a voice
                // not in the list logs "voice0".
                Analytics.logClick("voice${voiceIndex + 1}")
            }
            // A null currentVoice also gives -1 here.
            currentIndex(voices.indexOf(currentVoice))
        }
    }

    private fun showTtsHelpDialog() {
        // Dismissing the help dialog only logs; applying it logs and reports acceptance to the
        // view model.
        ContentsItem(requireContext())
            .onCancel {
                Analytics.logClick("ttsHelpPopupN")
            }
            .onApply {
                Analytics.logClick("ttsHelpPopupY")
                viewModel.onTtsHelpAccepted()
            }
            .build()
            .show()
    }

    private fun showTimerSettingDialog() {
        val binding = TimerDialogBinding.inflate(layoutInflater, null, false)
        // Hours 0 to 23 and minutes 0 to 59, each labelled with two digits, so 7 shows as "07".
        val hourList = (0 until 24).map { HourAdapter.Item(String.format("%02d", it), it) }
        val hourAdapter = HourAdapter(hourList) { _ -> }
        val minuteList = (0 until 60).map { MinuteAdapter.Item(String.format("%02d", it), it) }
        val minuteAdapter = MinuteAdapter(minuteList) { _ -> }
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        binding.titleView.text = getString(R.string.novel_viewer_timer_setting_title)
        binding.hourList.adapter = hourAdapter
        binding.minuteList.adapter = minuteAdapter
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // A list with no selection counts as 0, so confirming with nothing picked calls
            // setTimer(0, 0).
            val hour = hourAdapter.selectedItem?.let { (it.value as Number).toInt() } ?: 0
            val minute = minuteAdapter.selectedItem?.let { (it.value as Number).toInt() } ?: 0

            viewModel.setTimer(hour, minute)

            dialog.dismiss()
        }
        dialog.setOnShowListener {
            // Adjusts the minute list once the dialog is on screen.
            binding.minuteList.y1(10)
        }
        dialog.behavior.Y0(BottomSheetBehavior.STATE_EXPANDED)
        dialog.behavior.X0(true)
        dialog.show()
    }
}
