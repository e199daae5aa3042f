package com.naver.series.feature.viewer.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.feature.viewer.common.view.ViewerSettingSwitchView
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivityObserveViewerTitleFlowCollector
import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView
import com.naver.series.feature.viewer.novel.widget.ViewerSettingsToolbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Settings overlay of the novel viewer in read mode: toolbar (back, bookmark, episode list /
 * viewer settings), the settings panel bound to [NovelViewerSettingsViewModel], the list panel
 * (the reading notes: memo, scrap and episode lists) and the bottom bar.
 */
@AndroidEntryPoint
class NovelViewerSettingsInReadModeFragment : Hilt_NovelViewerSettingsInReadModeFragment() {

    private val settingsViewModel: NovelViewerSettingsViewModel by activityViewModels()
    private val viewerViewModel: NovelViewerViewModel by activityViewModels()

    @Inject
    lateinit var clientLogger: ClientLogger

    private var binding: FragmentNovelViewerSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNovelViewerSettingsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.episodeList.id, ViewerSettingsReadingNotesFragment.newInstance())
                .replace(binding.bottomBar.id, NovelViewerSettingsBottomBarInReadModeFragment())
                .commit()
        }
        binding.backgroundView.setOnClickListener { settingsViewModel.dismissSettings() }
        binding.viewerToolbar.apply {
            setOnNavigationBackListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            setOnBookmarkClickListener { NdsEventLogger.eventOnCurrentScreen(if (it) "bookmarkOn" else "bookmarkOff") }
            setOnSelectedChangeListener(settingsViewModel::onToolbarSelected)
        }
        with(binding.viewerSettings) {
            bindLevel(fontScaleLevel, "settingFontSize", settingsViewModel::setFontLevel)
            bindLevel(lineSpaceScaleLevel, "settingLineHeight", settingsViewModel::onLineSpaceScaleChanged)
            bindLevel(horizontalPaddingLevel, "settingHorizontalPadding", settingsViewModel::onHorizontalPaddingChanged)
            bindLevel(verticalPaddingLevel, "settingVerticalPadding", settingsViewModel::onVerticalPaddingChanged)
            fontScaleLevel.setMaxLevel(settingsViewModel.fontScaleScales.value.maxLevel)
            lineSpaceScaleLevel.setMaxLevel(settingsViewModel.lineSpaceScales.value.maxLevel)
            horizontalPaddingLevel.setMaxLevel(settingsViewModel.horizontalPaddingScales.value.maxLevel)
            verticalPaddingLevel.setMaxLevel(settingsViewModel.verticalPaddingScales.value.maxLevel)
            bindSwitch(coverPageHideSwitch, settingsViewModel::onCoverPageHiddenChanged)
            bindSwitch(fontScaleByGestureSwitch, settingsViewModel::onFontScaleByGestureChanged)
            bindSwitch(landscapePageSpreadSwitch, settingsViewModel::onLandscapePageSpreadChanged)
            bindSwitch(orientationFixSwitch, settingsViewModel::onScreenOrientationFixChanged)
            bindSwitch(previewCommentSwitch, settingsViewModel::onPreviewCommentChanged)
            bindSwitch(unfoldedPageSpreadSwitch, settingsViewModel::onUnfoldedPageSpreadChanged)
            bindSwitch(volumeKeySwitch, settingsViewModel::onVolumeKeyMoveChanged)
        }
        observe(binding)
    }

    private fun bindLevel(view: NovelViewerSettingsLevelView, event: String, onChange: (Int) -> Unit) {
        view.setOnCurrentLevelChangeListener { level -> onChange(level) }
        view.setOnButtonClickListener {
            NdsEventLogger.eventOnCurrentScreen(event + if (it == NovelViewerSettingsLevelView.ButtonType.UP) "Up" else "Down")
        }
    }

    private fun bindSwitch(view: ViewerSettingSwitchView, onChange: (Boolean) -> Unit) {
        view.setOnCheckedChangedListener(object : ViewerSettingSwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean, isPressed: Boolean) {
                if (isPressed) onChange(isChecked)
            }
        })
    }

    private fun observe(binding: FragmentNovelViewerSettingsBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect(settingsViewModel.toolbarSelectedFlow) { applySelectedMenu(binding, it ?: ViewerSettingsToolbar.Selected.NONE) }
                collect(settingsViewModel.settingsVisibleFlow.filterNotNull()) { binding.root.isVisible = it }
                collect(settingsViewModel.newDotFlow.filterNotNull()) { binding.viewerToolbar.setShowNewDotSettings(it) }
                collect(settingsViewModel.fontLevelFlow.filterNotNull()) { binding.viewerSettings.fontScaleLevel.setCurrentLevel(it) }
                collect(settingsViewModel.lineSpaceLevelFlow.filterNotNull()) { binding.viewerSettings.lineSpaceScaleLevel.setCurrentLevel(it) }
                collect(settingsViewModel.horizontalPaddingLevelFlow.filterNotNull()) { binding.viewerSettings.horizontalPaddingLevel.setCurrentLevel(it) }
                collect(settingsViewModel.verticalPaddingLevelFlow.filterNotNull()) { binding.viewerSettings.verticalPaddingLevel.setCurrentLevel(it) }
                collect(settingsViewModel.fontScaleByGestureFlow.filterNotNull()) { binding.viewerSettings.fontScaleByGestureSwitch.checkedValue = it }
                collect(settingsViewModel.previewEnabledFlow.filterNotNull()) { binding.viewerSettings.previewCommentSwitch.checkedValue = it }
                collect(viewerViewModel.uiState) { binding.viewerToolbar.setBookmarkChecked(it.pageState?.bookmarks?.isNotEmpty() == true) }
                // The toolbar names the shown volume's work and volume.
                launch { viewerViewModel.uiStateFlow.collect(NovelViewerActivityObserveViewerTitleFlowCollector { binding.viewerToolbar.setTitle(it, viewerViewModel.uiStateFlow.value?.contentsSubtitle) }) }
            }
        }
    }

    private fun <T> kotlinx.coroutines.CoroutineScope.collect(flow: Flow<T>, action: (T) -> Unit) {
        launch { flow.collect { action(it) } }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
