/*
 * A bottom bar for the novel viewer's read mode that reflects the shared settings state and sends
 * taps back to it. Every emission of settingsViewModel's UI state goes through applyUiState, which
 * sets seek position, percentage text, enabled flags, tints and the state-dependent click
 * handlers; setupListeners wires the handlers that never change. The binding exists only between
 * onCreateView and onDestroyView, so each method reaches it through a null check. The three view
 * models are activity-scoped, so other fragments of the same activity that request them share
 * their state.
 */
package com.naver.series.feature.viewer.novel.setting

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AttrRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import com.naver.series.feature.viewer.novel.prompt.NovelViewerPromptViewModel
import com.naver.series.feature.viewer.novel.setting.NovelSettings.UiState
import com.naver.series.feature.viewer.novel.setting.NovelSettings.UiState.ContinueState.Mode.OFF
import com.naver.series.feature.viewer.novel.setting.NovelSettings.UiState.ContinueState.Mode.ON
import com.naver.series.feature.viewer.novel.tts.TtsController
import com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSService
import com.naver.series.navigator.DialogCreator
import com.naver.series.navigator.DialogTargets.Type.VIEWER_COMMON_CONFIRM_CONTINUE_MODE
import com.naver.series.navigator.NavigationTargets.Destination.COMMENT
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import databinding.ViewerSettingsBottomBarBinding
import designsystem.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class NovelViewerSettingsBottomBarInReadModeFragment : BaseSettingsFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dialogCreator: DialogCreator

    private val settingsViewModel: NovelSettings by activityViewModels()

    private val ttsViewModel: TtsController by activityViewModels()

    private val promptViewModel: NovelViewerPromptViewModel by activityViewModels()

    private var binding: ViewerSettingsBottomBarBinding? = null

    /**
     * Lazy so requireContext runs only on the first show, when the fragment is attached; the same
     * dialog instance is then reused, and only confirming changes state.
     */
    private val continueDialog by lazy {
        dialogCreator.create(requireContext(), VIEWER_COMMON_CONFIRM_CONTINUE_MODE)
            .onDismiss {
                // Nothing
            }
            .onConfirm {
                Analytics.logEvent("continueOn")
                settingsViewModel.confirmContinue()
            }
            .build()
    }

    /**
     * Registered as a field because launchers must be registered before the fragment is created;
     * the result is ignored and resumeReading waits until the fragment is resumed again.
     */
    private val commentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        lifecycleScope.launchWhenResumed {
            settingsViewModel.resumeReading()
        }
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Progress set by applyUiState is not from the user and already updates the text
            // itself, so only drags are handled here.
            if (!fromUser) return
            binding?.percentText?.text = String.format(getString(R.string.percentage_with_value), progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Nothing
        }

        // The position is committed only on release: dragging to 42 shows 42% while moving and
        // calls seekTo(42) once when the finger lifts.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            Analytics.logEvent("seek")
            settingsViewModel.seekTo(seekBar.progress)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded; this fragment always inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ViewerSettingsBottomBarBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets late callbacks such as seek changes or flow emissions fall
        // through their null checks instead of touching destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeUiState()
    }

    /**
     * Reads typedValue.data, which holds the color only when the attribute resolves to a color
     * value.
     */
    private fun resolveThemeColor(@AttrRes resId: Int): Int {
        val typedValue = TypedValue()
        requireActivity().theme.resolveAttribute(resId, typedValue, true)
        return typedValue.data
    }

    /**
     * Collection runs only while the view lifecycle is at least started and is cancelled with the
     * view's scope, so emissions never reach a destroyed view.
     */
    private fun observeUiState() {
        settingsViewModel
            .uiStateFlow()
            .onEach(::applyUiState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A disabled view always gets v_l01, even when highlight is true; otherwise highlight picks
     * v_t05 over v_t02. Text and every compound drawable share the color.
     */
    private fun setToggleTint(view: TextView, highlight: Boolean = false) {
        val color = if (!view.isEnabled) {
            resolveThemeColor(R.attr.v_l01)
        } else {
            if (highlight) resolveThemeColor(R.attr.v_t05) else resolveThemeColor(R.attr.v_t02)
        }

        view.compoundDrawables.forEach {
            it?.setTint(color)
        }

        view.setTextColor(color)
    }

    private fun setupListeners() {
        val binding = binding ?: return
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        // Tints the TTS button before the first state arrives.
        setToggleTint(binding.buttonTts)
        binding.buttonTts.setOnClickListener {
            // Starts the TTS service, then stops the controller and clears its history with null.
            NovelViewerTTSService.startService(requireContext())
            ttsViewModel.stop()
            ttsViewModel.resetHistory(null)
            Analytics.logEvent("tts")
        }
        binding.buttonStartAutoReadMode.setOnClickListener {
            Analytics.logEvent("autoFlip")
            promptViewModel.requestAutoFlip()
        }
        binding.nextButton.setOnClickListener {
            settingsViewModel.onNext()
        }
        binding.prevButton.setOnClickListener {
            settingsViewModel.onPrev()
        }
    }

    private fun applyUiState(uiState: UiState) {
        val binding = binding ?: return

        binding.seekBar.progress = uiState.progress
        binding.percentText.text = String.format(getString(R.string.percentage_with_value), uiState.progress)

        val comment = uiState.comment
        // The click listener is replaced on every emission so it captures the latest comment data.
        binding.commentButton.text = comment.label.toString()
        binding.commentButton.isEnabled = comment.isEnabled
        binding.commentButton.setOnClickListener {
            openComment(comment)
        }

        binding.buttonTts.isEnabled = uiState.ttsEnabled
        setToggleTint(binding.buttonTts)
        // Auto-read shares the ttsEnabled flag with the TTS button.
        binding.buttonStartAutoReadMode.isEnabled = uiState.ttsEnabled
        setToggleTint(binding.buttonStartAutoReadMode)

        binding.continueToggle.run {
            // Enabled only when both the continue state and TTS allow it.
            isEnabled = uiState.continueState.isEnabled && uiState.ttsEnabled
            setToggleTint(this, uiState.continueState.mode == ON)
            setOnClickListener {
                // Uses the mode captured at this emission; modes other than ON and OFF do nothing.
                when (uiState.continueState.mode) {
                    ON -> {
                        Analytics.logEvent("continueOff")
                        settingsViewModel.cancelContinue()
                    }
                    OFF -> {
                        continueDialog.show()
                    }
                    else -> {
                        // Nothing
                    }
                }
            }
        }

        binding.nextButton.isEnabled = uiState.nextEnabled
        setToggleTint(binding.nextButton)
        binding.prevButton.isEnabled = uiState.prevEnabled
        setToggleTint(binding.prevButton)
    }

    private fun openComment(comment: UiState.Comment) {
        val context = requireContext()
        val intent = navigator.intentFor(context, COMMENT).apply {
            putExtra("title", comment.title)
            // The service type is fixed to NOVEL, while title, contents and volume numbers come
            // from the comment state.
            putExtra("serviceType", "NOVEL")

            putExtra("contentsNo", comment.contentsNo)

            putExtra("volumeNo", comment.volumeNo)
        }

        // Launched through commentLauncher so returning from the comment screen resumes reading.
        commentLauncher.launch(intent)
        Analytics.logEvent("comment")
    }

    companion object
}
