/*
 * Shows a settings overlay above the novel viewer, with a top bar and a bottom bar held in a child
 * fragment. It reads the activity-scoped prompt view model to keep the title current. Tapping the
 * open area toggles both bars with animations. The settingsVisible flag is shared by the tap
 * toggle and the generic-motion gate. Status bar visibility follows the bars, the user setting and
 * multi-window mode. Playback is paused whenever the fragment pauses.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.common.applyToolBarInsets
import com.naver.series.common.ui.extension.setStatusBarVisible
import com.naver.series.common.ui.viewer.ToolbarVisibility
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.NovelViewerSettingsInPromptModeFragmentBinding
import com.naver.series.feature.viewer.novel.delegate.NovelViewerOverlayInputPolicy
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerPromptViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerPromptUiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class NovelViewerSettingsInPromptModeFragment : Hilt_NovelViewerSettingsInPromptModeFragment(), ToolbarVisibility {

    /**
     * Scoped to the activity, so the uiState read here and the pause() calls act on the same
     * instance other fragments of that activity use.
     */
    private val viewModel: NovelViewerPromptViewModel by activityViewModels()

    /**
     * Holds a value only between onCreateView and onDestroyView, so every use goes through safe
     * calls and does nothing once the view is gone.
     */
    private var binding: NovelViewerSettingsInPromptModeFragmentBinding? = null

    /**
     * Starts true because both bars are visible on creation. It flips as soon as an animation
     * starts, not when it ends, so a second tap during an animation reverses it at once.
     */
    private var settingsVisible = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        return NovelViewerSettingsInPromptModeFragmentBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.topbar?.setBackgroundColor(
            requireContext().getSettingLayerBaseColor()
        )
        bindMotionListener()
        bindClickAndInsets()
        showBottomBar()
        listenViewModelUiState()
    }

    private fun listenViewModelUiState() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // restarts collection on return, so the current state is applied again.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Only Playing and InPause change the title. Any other state leaves the last title
                // on screen.
                when (it) {
                    is NovelViewerPromptUiState.Playing -> {
                        binding?.titleText?.text = it.title
                    }
                    is NovelViewerPromptUiState.InPause -> {
                        binding?.titleText?.text = it.title
                    }
                    // Loading, Done and Released carry no title.
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showBottomBar() {
        // replace, rather than add, keeps a single bottom bar in the container when the view is
        // recreated. The child manager ties that bar's lifecycle to this fragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.setting_bottom_bar, NovelViewerSettingsBottomBarInPromptModeFragment())
            .commit()
    }

    private fun bindMotionListener() {
        // A clickable root consumes taps instead of passing them to views behind it. The
        // listener's return value decides whether a generic motion event is consumed, and the gate
        // input is true only while the root is on screen and the bars are marked visible.
        binding?.root?.apply {
            isClickable = true
            isFocusable = true

            // The input policy decides from whether the settings overlay is currently shown
            setOnGenericMotionListener { view, _ ->
                NovelViewerOverlayInputPolicy.passesOverlayGate(view.isShown && settingsVisible)
            }
        }
    }

    private fun bindClickAndInsets() {
        // Toggles on the flag, not on actual view visibility, so mid-animation taps follow the
        // last requested state.
        binding?.areaToViewer?.setOnClickListener {
            if (settingsVisible) {
                hideSettings()
            } else {
                showSettings()
            }
        }
        // Insets are applied only when the user setting hides the status bar, the case in which
        // hideSettings removes it and showSettings brings it back over the top bar.
        if (!viewModel.isStatusBarVisible) {
            binding?.topbar?.applyToolBarInsets()
        }
    }

    private fun showSettings() {
        AnimationUtils.loadAnimation(requireContext(), R.anim.viewer_settings_anim_top_show).apply {
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // Made visible at animation start so the bar is drawn while it slides in.
                        // The status bar appears at the same moment.
                        binding?.topbar?.isVisible = true

                        activity?.window?.setStatusBarVisible(true)
                    }

                    override fun onAnimationEnd(animation: Animation?) {}

                    override fun onAnimationRepeat(animation: Animation?) {}
                }
            )
        }.let { binding?.topbar?.startAnimation(it) }

        AnimationUtils.loadAnimation(requireContext(), R.anim.viewer_settings_anim_bottom_show).apply {
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        binding?.settingBottomBar?.isVisible = true
                    }

                    override fun onAnimationEnd(animation: Animation?) {}

                    override fun onAnimationRepeat(animation: Animation?) {}
                }
            )
        }.let { binding?.settingBottomBar?.startAnimation(it) }

        settingsVisible = true
    }

    fun hideSettings() {
        AnimationUtils.loadAnimation(requireContext(), R.anim.viewer_settings_anim_top_dismiss).apply {
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // The status bar is hidden only if both checks hold. In multi-window mode
                        // it stays visible even when the user setting is off.
                        val isNotMultiWindowMode = activity?.isInMultiWindowMode != true
                        val isNotStatusBarVisibleByUserSetting = viewModel.isStatusBarVisible.not()
                        if (isNotStatusBarVisibleByUserSetting && isNotMultiWindowMode) {
                            activity?.window?.setStatusBarVisible(false)
                        }
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Hidden only at the end so the dismiss animation stays visible while it
                        // plays.
                        binding?.topbar?.isVisible = false
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                }
            )
        }.let { binding?.topbar?.startAnimation(it) }

        AnimationUtils.loadAnimation(requireContext(), R.anim.viewer_settings_anim_bottom_dismiss).apply {
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        binding?.settingBottomBar?.isVisible = false
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                }
            )
        }.let { binding?.settingBottomBar?.startAnimation(it) }

        settingsVisible = false
    }

    /**
     * During a dismiss animation this still reports true, because the top bar is hidden only in
     * onAnimationEnd.
     */
    override val isToolbarVisible: Boolean
        get() = isVisible && binding?.topbar?.isVisible == true

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onPause() {
        // Only Playing is paused. InPause and the other states are left unchanged, and the pause
        // happens before the superclass call.
        if (viewModel.uiState.value is NovelViewerPromptUiState.Playing) {
            viewModel.pause()
        }
        super.onPause()
    }
}
