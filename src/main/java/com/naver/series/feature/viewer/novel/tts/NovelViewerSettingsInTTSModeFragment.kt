/*
 * Shows the controls for the viewer in TTS mode: a top bar with the title and a bottom settings
 * bar hosted as a child fragment. Tapping the centre area shows or hides both bars. onViewCreated
 * wires the tap listener, attaches the bottom bar and starts collecting state from the TTS view
 * model, and all three need the binding created in onCreateView. showControls and hideControls run
 * slide animations on both bars and update controlsVisible, so each tap flips between the two.
 * Only the running state changes the view, by setting the title.
 */
package com.naver.series.feature.viewer.novel.tts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.NovelViewerSettingsInTtsModeFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class NovelViewerSettingsInTTSModeFragment : Hilt_NovelViewerSettingsInTTSModeFragment() {

    /**
     * Null before onCreateView and after onDestroyView. Every use goes through ?. so late animation or
     * click callbacks do nothing.
     */
    private var binding: NovelViewerSettingsInTtsModeFragmentBinding? = null

    /**
     * Scoped to the hosting activity, so this fragment reads the same view model instance as any
     * other fragment of that activity that uses activityViewModels.
     */
    private val viewModel by activityViewModels<NovelViewerTTSViewModel>()

    // TOP/BOTTOM 컨트롤 영역의 표시 상태.
    private var controlsVisible = true

    // 가운데 영역 클릭 시 TOP/BOTTOM 영역을 숨기거나 노출합니다.
    private fun setupAreaClickListener() {
        binding?.apply {
            areaToViewer.setOnClickListener {
                // The choice goes by the flag, not by view visibility, so a tap during a running
                // animation starts the opposite one at once.
                if (controlsVisible) {
                    hideControls()
                } else {
                    showControls()
                }
            }
        }
    }

    private fun showControls() {
        val topAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.viewer_settings_anim_top_show)
        topAnim.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // Made visible when the animation starts, because a bar left GONE by hideControls
                // would not draw the slide-in.
                binding?.topbar?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        binding?.topbar?.startAnimation(topAnim)

        val bottomAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.viewer_settings_anim_bottom_show)
        bottomAnim.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                binding?.settingBottomBar?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animation?) { }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })
        binding?.settingBottomBar?.startAnimation(bottomAnim)

        // Set as soon as the animations start rather than when they end, so the next tap always
        // picks the other direction.
        controlsVisible = true
    }

    private fun hideControls() {
        val topAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.viewer_settings_anim_top_dismiss)
        topAnim.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}
            override fun onAnimationEnd(p0: Animation?) {
                // Hidden only when the animation ends, so the bar stays drawn while it slides out.
                binding?.topbar?.visibility = View.GONE
            }
            override fun onAnimationRepeat(p0: Animation?) {}
        })
        binding?.topbar?.startAnimation(topAnim)

        val bottomAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.viewer_settings_anim_bottom_dismiss)
        bottomAnim.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}
            override fun onAnimationEnd(p0: Animation?) {
                binding?.settingBottomBar?.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        })
        binding?.settingBottomBar?.startAnimation(bottomAnim)

        controlsVisible = false
    }

    // viewModel.uiState 를 구독하고 실행 중 상태이면 타이틀을 표시합니다.
    private fun listenUiState() {
        // Null states are dropped, so nothing happens until a real state arrives. Collection is
        // tied to the view lifecycle: it runs only while the view is at least STARTED and stops
        // when the view is destroyed.
        viewModel.uiState
            .filterNotNull()
            .onEach { uiState ->
                when (uiState) {
                    is NovelViewerTTSViewModel.UiState.TTSRunning -> {
                        binding?.title?.setText(uiState.title)
                    }
                    is NovelViewerTTSViewModel.UiState.TTSReleased -> {
                    }
                    // The loading and released states leave the last title in place.
                    NovelViewerTTSViewModel.UiState.TTSLoading -> {
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // 하단 설정 바프래그먼트를 붙입니다.
    private fun addBottomBarFragment() {
        childFragmentManager.beginTransaction().apply {
            // Uses replace rather than add, so a repeated call swaps the fragment in the
            // setting_bottom_bar container instead of stacking a second one.
            replace(R.id.setting_bottom_bar, NovelViewerSettingsBottomBarInTTSModeFragment())
        }.commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NovelViewerSettingsInTtsModeFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so that the fragment, which can outlive its view, stops holding the
        // old view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAreaClickListener()
        addBottomBarFragment()
        // Runs only here because viewLifecycleOwner exists only after the view has been created.
        listenUiState()
    }
}
