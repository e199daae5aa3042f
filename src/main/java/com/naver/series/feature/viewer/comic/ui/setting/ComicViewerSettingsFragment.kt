/*
 * Overlays the comic viewer with a top toolbar, a settings panel, a volume list and a bottom menu,
 * and shows and hides them with slide animations. When the view is created, the fragment reads its
 * arguments to pick the starting mode. It then wires listeners that push user changes into
 * ComicViewerSettingsViewModel and ComicViewerEventViewModel, and collects their flows and
 * ViewerViewModel's to write state back into the widgets while the view is at least STARTED. The
 * three view models are activity-scoped, so state is shared with the viewer and outlives this
 * fragment. Dismissal either waits two seconds through settingsHideJob or animates out at once,
 * and ends by removing the fragment; touches on the toolbar or bottom controls cancel a pending
 * delayed hide.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.common.applyToolBarInsets
import com.naver.series.common.ui.extension.setStatusBarVisible
import com.naver.series.common.ui.viewer.ToolbarVisibility
import com.naver.series.common.ui.viewer.ViewerViewModel
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.data.model.common.ContentsViewingData
import com.naver.series.domain.model.comment.CommentTicket
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.viewer.ComicViewerType
import com.naver.series.domain.model.viewer.comic.ComicViewerTouchSection
import com.naver.series.extension.applyTo
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.clicks
import com.naver.series.extension.android.ui.hide
import com.naver.series.extension.android.ui.postAndAwait
import com.naver.series.extension.android.ui.setAccessibilityLabel
import com.naver.series.extension.kotlin.throttleFirst
import com.naver.series.extension.kotlin.toOnOffString
import com.naver.series.feature.viewer.comic.R
import com.naver.series.feature.viewer.comic.databinding.ComicViewerBottomMenuBinding
import com.naver.series.feature.viewer.comic.databinding.ComicViewerSettingsBinding
import com.naver.series.feature.viewer.comic.databinding.LayoutComicViewerBrightnessNightModeBinding
import com.naver.series.feature.viewer.comic.databinding.LayoutComicViewerSettingsBinding
import com.naver.series.feature.viewer.comic.databinding.LayoutComicViewerSettingsTouchSectionBinding
import com.naver.series.feature.viewer.comic.databinding.LayoutComicViewerSplitPagesBinding
import com.naver.series.feature.viewer.comic.databinding.LayoutComicViewerToolbarBinding
import com.naver.series.feature.viewer.comic.databinding.LayoutComicViewerUnfoldedSplitPagesBinding
import com.naver.series.feature.viewer.comic.databinding.LayoutViewerComicVolumeListBinding
import com.naver.series.feature.viewer.comic.databinding.LayoutViewerSettingsOrientationBinding
import com.naver.series.feature.viewer.comic.databinding.LayoutViewerVolumeKeyBinding
import com.naver.series.feature.viewer.comic.ui.setting.volume.ViewerVolumeListAdapter
import com.naver.series.feature.viewer.comic.ui.setting.volume.ViewerVolumeListUiState
import com.naver.series.feature.viewer.common.databinding.LayoutViewerSettingsEffectBinding
import com.naver.series.feature.viewer.common.databinding.LayoutViewerSettingsResetBinding
import com.naver.series.feature.viewer.common.extension.createSettingLayerGradient
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor
import com.naver.series.feature.viewer.common.extension.isOrientationChangeIgnored
import com.naver.series.feature.viewer.common.fold.supportsHingeAngleSensor
import com.naver.series.feature.viewer.common.setting.arrangeTwoColumnSettings
import com.naver.series.feature.viewer.common.view.ViewerSettingSwitchView
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.SeriesDialogCreator
import com.naver.series.navigator.SeriesDialogProvider
import com.naver.webtoon.toonviewer.transition.TransitionType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ComicViewerSettingsFragment : Hilt_ComicViewerSettingsFragment(), ToolbarVisibility {
    /**
     * All three view models are activity-scoped. Values written here reach the viewer screen, and
     * settings state survives this fragment being removed and added again.
     */
    private val viewerViewModel by activityViewModels<ViewerViewModel>()
    private val settingsViewModel by activityViewModels<ComicViewerSettingsViewModel>()
    private val eventViewModel by activityViewModels<ComicViewerEventViewModel>()

    /**
     * Assigned in onCreateView; toolbarBinding, volumeListBinding, layoutViewerSettingsBinding and
     * bottomMenuBinding all read through it, so they are only usable while the view exists.
     */
    private var binding by autoCleared<ComicViewerSettingsBinding>()
    /**
     * The pending delayed dismissal started by scheduleHideSettings. A new schedule cancels the
     * old job first, and cancelHideSettingsDelay cancels it and sets it back to null.
     */
    private var settingsHideJob: Job? = null

    /**
     * Used only by openComment, to build the intent for the comment screen.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Used only to build the confirm dialog shown when continue-viewing mode is turned on.
     */
    @Inject
    lateinit var dialogCreator: SeriesDialogCreator

    /**
     * Sends the click analytics for the toolbar, bottom bar and volume list items.
     */
    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Both conditions must hold: the fragment must be added and not hidden, and its root must be
     * visible. The root is set invisible at the end of the dismiss animation, so this becomes
     * false before the removal commits.
     */
    override val isToolbarVisible: Boolean
        get() = isVisible && binding.root.isVisible

    /**
     * Inflates without attaching to the container, and stores the binding before returning the
     * root, so onViewCreated and every later call can reach the views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComicViewerSettingsBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    /**
     * Called when a show or hide transaction toggles this fragment. Only becoming shown acts:
     * showSettings resets the toolbar toggles and replays the slide-in animations. Hiding leaves
     * the views as they are.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            showSettings()
        }
    }

    /**
     * The order matters. The initial mode is applied first, then touch and inset handling, then
     * listeners in setupViews, and last the flow observers that write state into the already-bound
     * views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupViews attaches the toolbar checked-change listeners. Setting
        // viewerSettings.isChecked here therefore triggers neither updateMenuVisibility nor any
        // logging, which is why the panel and bottom menu visibility are set by hand in this
        // method.
        handleInitialSettingsMode()
        attachOutsideTouchEffectTo()
        handleTopToolbarVisibility()
        setupViews()
        observeAll()
    }

    /**
     * KEY_SETTINGS_VISIBLE is a one-shot argument. If it is present and false, for example
     * {key_settings_visible=false}, a removal transaction is committed; the commit runs later, so
     * the rest of this method still executes. The key is then removed, so a view recreated from
     * the same arguments does not dismiss again. If it is present and true, only the key is
     * removed. If it is absent, this step is skipped.
     */
    private fun handleInitialSettingsMode() {
        if (arguments?.containsKey(KEY_SETTINGS_VISIBLE) == true) {
            if (arguments?.getBoolean(KEY_SETTINGS_VISIBLE) != true) {
                dismissFragment()
            }
            arguments?.remove(KEY_SETTINGS_VISIBLE)
        }
        // Opens the settings panel directly: the settings toggle is checked, the panel is shown,
        // the bottom menu is hidden and the episode list toggle is cleared, mirroring what
        // updateMenuVisibility would do on a checked settings toggle.
        if (!isHidden && openSettingsOption) {
            with(binding) {
                layoutViewerToolbar.viewerSettings.isChecked = true
                layoutViewerSettings.root.isVisible = true
                comicViewerBottomMenu.root.isVisible = false
                layoutViewerToolbar.viewerEpisodeList.isChecked = false
            }
        }
    }

    // Touching the toolbar or bottom controls keeps the settings open.
    private val outsideTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            cancelHideSettingsDelay()
        }
        // Returning false only observes the touch; the touched view still handles the event as
        // usual.
        return@OnTouchListener false
    }

    /**
     * The listener is handed to the toolbar root, both toolbar toggles, the seek bar and the
     * continue-viewing button.
     */
    private fun attachOutsideTouchEffectTo() {
        binding.run {
            outsideTouchListener.applyTo(
                layoutViewerToolbar.root,
                layoutViewerToolbar.viewerEpisodeList,
                layoutViewerToolbar.viewerSettings,
                comicViewerBottomMenu.viewerSeekbar,
                comicViewerBottomMenu.continueViewing
            )
        }
    }

    /**
     * Removes this fragment at once, without animation, through the parent fragment manager. Only
     * the initial-mode check uses it; user dismissals go through dismissSettingsAnimated.
     */
    private fun dismissFragment() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * Insets are applied to the toolbar root only when the viewer keeps the status bar hidden;
     * with a visible status bar the toolbar is left as laid out.
     */
    private fun handleTopToolbarVisibility() {
        if (!viewerViewModel.isStatusBarVisibleState) {
            binding.layoutViewerToolbar.root.applyToolBarInsets()
        }
    }

    /**
     * Read once per fragment instance, on first access, and never cleared. Null arguments or a
     * missing key both give false. Because the value is cached, every view created by this
     * instance while it is not hidden reopens the settings panel.
     */
    private val openSettingsOption: Boolean by lazy {
        val keyOpenSettingsOption = "key_open_settings_option"
        arguments?.getBoolean(keyOpenSettingsOption) ?: return@lazy false
    }

    /**
     * Every observer launches in viewLifecycleOwner.lifecycleScope, so all of them stop when the
     * view is destroyed and are launched again by the next onViewCreated.
     */
    private fun observeAll() {
        observeViewerData()
        observeUiStates()
        observeVolumeListUiState()
        observeBottomMenu()
        observeDismissEvent()
        observeDismissScrollGuideEvent()
    }

    /**
     * Null values are skipped until the viewer has published its state. Each later value refreshes
     * the title and volume texts and passes the current volume number to the settings view model.
     */
    private fun observeViewerData() {
        eventViewModel.viewerUiStateFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                showViewerData(it.data)
                settingsViewModel.setCurrentVolumeNo(it.volumeNo)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each settings widget has one observer here that writes its state, and a matching bind*
     * listener that writes user changes back. Listeners that check isPressed ignore these
     * programmatic updates.
     */
    private fun observeUiStates() {
        observeToolbarSettingUiState()
        observeBrightness()
        observeVolumeKeyUiState()
        observeNightModeUiState()
        observeOrientationUiState()
        observePreviewCommentUiState()
        observeTransitionType()
        observeTouchSection()
        observeSplitPagesInLandscape()
        observeUnfoldedSplitPages()
        observeOptimalWidth()
    }

    /**
     * The settings toggle is disabled while the end view is shown and enabled again when it goes
     * away.
     */
    private fun observeToolbarSettingUiState() {
        viewerViewModel.endViewShowState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                binding.layoutViewerToolbar.viewerSettings.isEnabled = !it
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The loaded volume's comment count (again after the comment screen returns) feeds the
        // bottom toolbar.
        viewerViewModel.commentCountFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { eventViewModel.updateCommentCount(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The checkbox is checked only when the value equals Configuration.ORIENTATION_PORTRAIT.
     * bindOrientationSettings writes ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, and both constants
     * are 1. SCREEN_ORIENTATION_UNSPECIFIED is -1, so it leaves the box unchecked.
     */
    private fun observeOrientationUiState() {
        settingsViewModel.screenOrientation
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                layoutViewerSettingsBinding.settingsOrientation.orientationFixCheckBox.isChecked =
                    it == Configuration.ORIENTATION_PORTRAIT
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observePreviewCommentUiState() {
        settingsViewModel.previewComment
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                layoutViewerSettingsBinding.switchViewerPreviewComment.checkedValue = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Null values are skipped until the preference is known.
     */
    private fun observeVolumeKeyUiState() {
        settingsViewModel.useVolumeMove
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                layoutViewerSettingsBinding.layoutViewerVolumeKey.volumeMoveCheckBox.isChecked = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Volume-key paging can only be changed in the SLIDE viewer. Mapping to a Boolean and then
        // applying distinctUntilChanged means the frequent toolbar updates, such as page progress,
        // rewrite the enabled state only when the viewer type actually flips.
        eventViewModel.bottomToolbarUiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .map { uiState -> uiState.viewerType == ComicViewerType.SLIDE }
            .distinctUntilChanged()
            .onEach {
                layoutViewerSettingsBinding.layoutViewerVolumeKey.run {
                    volumeKeyText.isEnabled = it
                    volumeMoveCheckBox.isEnabled = it
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Null values are skipped until the preference is known; after that the blue light filter
     * checkbox follows the stored value.
     */
    private fun observeNightModeUiState() {
        settingsViewModel.useNightMode
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                layoutViewerSettingsBinding.layoutViewerBrightnessNightMode.blueLightFilter.isChecked = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Besides observing, this does one-time layout work for each view. The unfolded split-page row
     * is shown only on devices reporting a hinge angle sensor, and the two-column arrangement is
     * applied before any values arrive.
     */
    private fun observeUnfoldedSplitPages() {
        with(layoutViewerSettingsBinding.layoutUnfoldedSplitPagesContainer) {
            isVisible = requireContext().supportsHingeAngleSensor()
        }
        with(layoutViewerSettingsBinding.root) {
            arrangeTwoColumnSettings(
                menus = ComicTwoColumnSetting.entries,
                resetId = R.id.layout_viewer_reset
            )
        }
        // combine emits only after both sources have produced a value, and then again whenever
        // either changes. The default flowWithLifecycle state is STARTED, the same as the other
        // observers.
        combine(
            settingsViewModel.splitPagesWhenUnfolded,
            eventViewModel.bottomToolbarUiState.map { uiState -> uiState.viewerType }.distinctUntilChanged()
        ) { unfoldedSplitPages, viewerType ->
            unfoldedSplitPages to viewerType
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (unfoldedSplitPages, viewerType) ->
                val isSlideViewer = viewerType == ComicViewerType.SLIDE
                // The row is enabled only in the SLIDE viewer, while the checkbox still shows the
                // stored value in other viewer types.
                layoutViewerSettingsBinding.layoutUnfoldedSplitPages.run {
                    pageTypeText.setEnabled(isSlideViewer)
                    pageTypeCheckBox.setEnabled(isSlideViewer)
                    pageTypeCheckBox.isChecked = unfoldedSplitPages
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The opposite of the split-page rows: optimal width can only be changed in the SCROLL viewer.
     * The stored value is always shown, even when the switch is disabled.
     */
    private fun observeOptimalWidth() {
        combine(
            settingsViewModel.optimalWidth,
            eventViewModel.bottomToolbarUiState.map { uiState -> uiState.viewerType }.distinctUntilChanged()
        ) { optimalWidth, viewerType ->
            optimalWidth to viewerType
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (optimalWidth, viewerType) ->
                val isScrollViewer = viewerType == ComicViewerType.SCROLL
                layoutViewerSettingsBinding.switchViewerOptimalWidth.isEnabled = isScrollViewer
                layoutViewerSettingsBinding.switchViewerOptimalWidth.checkedValue = optimalWidth
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Here isSlideViewer means any type other than SCROLL, so the effect choices are enabled for
     * SLIDE and any other non-scroll type.
     */
    private fun observeTransitionType() {
        combine(
            settingsViewModel.transitionType,
            eventViewModel.bottomToolbarUiState.map { uiState -> uiState.viewerType != ComicViewerType.SCROLL }
                .distinctUntilChanged()
        ) { transitionType, isSlideViewer ->
            transitionType to isSlideViewer
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (transitionType, isSlideViewer) ->
                with(layoutViewerSettingsBinding.layoutViewerEffect) {
                    viewerEffectNone.isEnabled = isSlideViewer
                    viewerEffectSlide.isEnabled = isSlideViewer
                    viewerEffect3d.isEnabled = isSlideViewer
                    textviewEffectTitle.isEnabled = isSlideViewer
                    // RadioGroup.check notifies the group's listener from bindEffectSettings only
                    // when the id differs from the one already checked, so re-emitting the same
                    // type causes no callback.
                    viewerEffect.check(
                        when (transitionType) {
                            TransitionType.Slide -> viewerEffectSlide.id
                            TransitionType.PageCurl -> viewerEffect3d.id
                            TransitionType.None -> viewerEffectNone.id
                        }
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The split-pages binding is nullable because that view exists only in some layout
     * configurations. When it is missing, every value is ignored.
     */
    private fun observeSplitPagesInLandscape() {
        combine(
            settingsViewModel.splitPagesInLandscape,
            eventViewModel.bottomToolbarUiState.map { uiState -> uiState.viewerType == ComicViewerType.SLIDE }
                .distinctUntilChanged()
        ) { splitPages, isSlideViewer ->
            splitPages to isSlideViewer
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (splitPages, isSlideViewer) ->
                (layoutViewerSettingsBinding.splitPages ?: return@onEach).run {
                    layoutViewerSettingsBinding.splitPagesContainer?.isEnabled = isSlideViewer
                    pageTypeCheckBox.isEnabled = isSlideViewer
                    pageTypeCheckBox.isChecked = splitPages
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Any value other than HORIZONTAL, whatever the enum holds besides it, checks the vertical
     * button. Both buttons are enabled only for non-SCROLL viewers.
     */
    private fun observeTouchSection() {
        combine(
            settingsViewModel.touchSection,
            eventViewModel.bottomToolbarUiState.map { uiState -> uiState.viewerType != ComicViewerType.SCROLL }
                .distinctUntilChanged()
        ) { touchSection, isSlideViewer ->
            touchSection to isSlideViewer
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (touchSection, isSlideViewer) ->
                with(layoutViewerSettingsBinding.touchSection ?: return@onEach) {
                    horizontalButton.isEnabled = isSlideViewer
                    verticalButton.isEnabled = isSlideViewer
                    sectionText.isEnabled = isSlideViewer
                    touchSectionGroup.check(
                        when (touchSection) {
                            ComicViewerTouchSection.HORIZONTAL -> horizontalButton.id
                            else -> verticalButton.id
                        }
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Error is only logged and Loading leaves the current list in place. Loaded replaces the
     * adapter's list; the cast relies on bindVolumeList having set a ViewerVolumeListAdapter on
     * episodeList.
     */
    private fun observeVolumeListUiState() {
        settingsViewModel.volumeListUiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                when (it) {
                    is ViewerVolumeListUiState.Error -> Timber.e(it.cause)

                    ViewerVolumeListUiState.Loading -> Unit

                    is ViewerVolumeListUiState.Loaded -> with (volumeListBinding.episodeList.adapter as ViewerVolumeListAdapter) {
                        submitList(it.volumeUiStateList)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The Boolean is whether system brightness is used. The seek bar is disabled in that case but
     * still shows the stored level, truncated by toInt, so 37.9 becomes 37. A programmatic
     * progress change reaches bindBrightnessSettings with fromUser false, so it is not written
     * back.
     */
    private fun observeBrightness() {
        settingsViewModel.systemBrightnessAndBrightness
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { (isAuto, brightness) ->
                layoutViewerSettingsBinding.layoutViewerBrightnessNightMode.run {
                    viewerBrightnessSeekbar.isEnabled = !isAuto
                    viewerBrightnessSeekbar.progress = brightness.toInt()
                    brightnessAutoCheckBox.isChecked = isAuto
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Rebuilds the whole bottom menu from each toolbar state. Click listeners for the comment and
     * continue-viewing buttons are bound again on every emission, so each click acts on the most
     * recent state.
     */
    private fun observeBottomMenu() {
        eventViewModel.bottomToolbarUiState
            .onEach {
                binding.comicViewerBottomMenu.run {
                    // Checked means scroll layout, matching bindToggleViewType, and a fixed viewer
                    // type locks the toggle.
                    toggleViewType.isChecked = it.viewerType == ComicViewerType.SCROLL
                    toggleViewType.isEnabled = !it.viewerTypeFixed
                    updateScrollLayout(it)
                    // max is set before progress because ProgressBar clamps progress to the
                    // current max. For a new page 45 of 120 with an old max of 20, setting
                    // progress first would leave it at 20. The progress change also reaches
                    // bindSeekBar's onProgressChanged, which rewrites the percent text.
                    viewerSeekbar.max = it.progress.totalPage
                    viewerSeekbar.progress = it.progress.currentPage
                    viewerSeekbarPercent.postAndAwait {
                        runCatching {
                            // Writes the same page text again once the posted work runs. Any
                            // exception is caught and logged so that the collector keeps running.
                            viewerSeekbarPercent.text = getString(
                                R.string.viewer_settings_progress,
                                it.progress.currentPage,
                                it.progress.totalPage
                            )
                        }.onFailure { throwable ->
                            Timber.tag("ComicViewerSettings")
                                .w(throwable, "viewerSeekbarPercent \uac31\uc2e0 \uc911 \uc608\uc678 \ubc1c\uc0dd")
                        }
                    }
                    continueViewing.isChecked =
                        it.continueViewingMode.status == BottomToolbarUiState.ContinueViewingMode.Status.ON
                    bindContinueViewingButton(it.continueViewingMode)
                    viewerComment.text = it.comment.count.toString()
                    // The comment count is always shown, but the button is enabled only when
                    // hasBothNumbers holds; openComment also needs contentNumber.
                    viewerComment.isEnabled = it.comment.hasBothNumbers
                    viewerComment.contentDescription = getString(
                        R.string.contents_home_comment_count_content_description,
                        it.comment.count.toString()
                    )
                    bindCommentButton(it.comment)
                    viewerPrev.isEnabled = it.existPreviousVolume
                    viewerNext.isEnabled = it.existNextVolume
                    // Only the SLIDE viewer with the direction string REVERSE_ORDER fills the bar
                    // from the right; the SCROLL viewer always fills from the left.
                    viewerSeekbar.setProgressBarDirection(
                        it.viewerType == ComicViewerType.SLIDE && it.viewerDirection == "REVERSE_ORDER"
                    )
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Continue-viewing cannot be toggled while the end view is shown.
        viewerViewModel.endViewShowState
            .onEach {
                bottomMenuBinding.continueViewing.isEnabled = !viewerViewModel.endViewShowState.value
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Collection restarts each time the view returns to STARTED, and clearReplayCache is called
     * before every value is handled. A value of true starts the two-second delayed hide, and false
     * animates the overlay away at once.
     */
    private fun observeDismissEvent() {
        settingsViewModel.settingsDismissed
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                settingsViewModel.clearReplayCache()
                if (it) {
                    scheduleHideSettings()
                } else {
                    dismissSettingsAnimated()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Sets colors and listeners only; no values are written into the widgets here, since that is
     * left to the observers.
     */
    private fun setupViews() {
        applyBackgroundColor()
        bindHeaderTouchListener()
        bindViewerSettingsButtons()
        bindVolumeList()
        bindAllControls()
        bindBottomMenu()
        bindScrollGuide()
    }

    /**
     * The toolbar, settings panel, left column (where that view exists), volume list and bottom
     * menu all share one base color from the context.
     */
    private fun applyBackgroundColor() {
        val baseColor = requireContext().getSettingLayerBaseColor()
        with(toolbarBinding) {
            root.setBackgroundColor(baseColor)
        }
        with(layoutViewerSettingsBinding) {
            root.setBackgroundColor(baseColor)
            settingsLeftColumn?.setBackgroundColor(baseColor)
        }
        with(volumeListBinding) {
            episodeList.setBackgroundColor(baseColor)
        }
        with(binding.comicViewerBottomMenu) {
            root.setBackgroundColor(baseColor)
        }
    }

    /**
     * A touch-down anywhere on the header area animates the overlay away. The event is not
     * consumed here.
     */
    private fun bindHeaderTouchListener() {
        binding.layoutViewerHeader.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dismissSettingsAnimated()
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Both toolbar toggles are hidden, but they still drive the menus through their listeners:
     * handleInitialSettingsMode, showSettings, updateMenuVisibility and volume selection all set
     * isChecked in code. Click analytics go out only for real presses, while the NdsEventLogger
     * event fires on every checked change, programmatic ones included.
     */
    private fun bindViewerSettingsButtons() {
        toolbarBinding.viewerSettings.hide()
        toolbarBinding.viewerEpisodeList.hide()
        // Back finishes the whole activity, not just this overlay.
        toolbarBinding.backButton.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("topbarBack")
            activity?.finish()
        }
        toolbarBinding.viewerSettings.setOnCheckedChangeListener { buttonView, isChecked ->
            layoutViewerSettingsBinding.run {
                updateMenuVisibility(buttonView, root, isChecked)
                if (buttonView.isPressed) {
                    clientLogger.onClick(
                        areaName = "TOPBAR",
                        elementName = "SETTING",
                        integrationLogList = emptyList(),
                        properties = mapOf("content_type" to "COMIC"),
                    )
                }
                NdsEventLogger.eventOnCurrentScreen("setting")
            }
        }
        toolbarBinding.viewerEpisodeList.setOnCheckedChangeListener { buttonView, isChecked ->
            volumeListBinding.root.run {
                updateMenuVisibility(buttonView, this, isChecked)
                if (buttonView.isPressed) {
                    clientLogger.onClick(
                        areaName = "TOPBAR",
                        elementName = "EPISODE",
                        integrationLogList = emptyList(),
                        properties = mapOf("content_type" to "COMIC"),
                    )
                }
                NdsEventLogger.eventOnCurrentScreen("volumeList")
            }
        }
    }

    /**
     * Tapping listLayout closes the overlay. Picking a volume logs the click, asks the event view
     * model to move there, cancels any pending hide, which also resets the settings scroll, and
     * clears the episode list toggle. Clearing the toggle hides the list and brings the bottom
     * menu back through updateMenuVisibility.
     */
    private fun bindVolumeList() {
        volumeListBinding.listLayout.setOnClickListener {
            dismissSettingsAnimated()
        }
        volumeListBinding.episodeList.adapter = ViewerVolumeListAdapter(viewLifecycleOwner.lifecycleScope) {
            clientLogger.onClick(
                pageName = "VIEWER",
                areaName = "EPISODE_LIST",
                elementName = "ITEM",
                properties = mapOf(
                    "content_type" to "COMIC",
                ),
            )
            eventViewModel.moveVolume(it.toMetaVolume())
            cancelHideSettingsDelay()
            if (toolbarBinding.viewerEpisodeList.isChecked) {
                toolbarBinding.viewerEpisodeList.isChecked = false
            }
        }
    }

    /**
     * touchSection and splitPages can be null on layouts that lack them; their bind methods then
     * do nothing.
     */
    private fun bindAllControls() {
        layoutViewerSettingsBinding.run {
            bindBrightnessSettings(layoutViewerBrightnessNightMode)
            bindVolumeKey(layoutViewerVolumeKey)
            bindNightModeSwitch(layoutViewerBrightnessNightMode)
            bindOrientationSettings(settingsOrientation)
            bindPreviewCommentSwitch(switchViewerPreviewComment)
            bindEffectSettings(layoutViewerEffect)
            bindTouchSection(touchSection)
            bindSplitPagesSwitch(splitPages)
            bindUnfoldedSplitPagesSwitch(layoutUnfoldedSplitPages)
            bindOptimalWidthSwitch(switchViewerOptimalWidth)
            bindResetButton(layoutViewerReset)
        }
    }

    /**
     * The guide gets the same gradient as the settings layer.
     */
    private fun bindScrollGuide() {
        with(layoutViewerSettingsBinding) {
            scrollGuide?.root?.background =
                requireContext().createSettingLayerGradient()
            // Any scroll change dismisses the guide; the position is not checked.
            settingsContainer?.setOnScrollChangeListener {
                settingsViewModel.dismissScrollGuide(true)
            }
            // Tapping the guide scrolls the panel to the bottom. That scroll fires the container's
            // scroll-change listener, which reports the guide as dismissed.
            scrollGuide?.root?.setOnClickListener {
                binding.layoutViewerSettings.settingsContainer?.fullScroll(ScrollView.FOCUS_DOWN)
            }
        }
    }

    /**
     * Every checked change is forwarded to the view model and logged with an On or Off suffix.
     */
    private fun bindNightModeSwitch(binding: LayoutComicViewerBrightnessNightModeBinding) {
        binding.blueLightFilter.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.updateUseNightMode(isChecked)
            NdsEventLogger.eventOnCurrentScreen("settingNightMode" + isChecked.toOnOffString())
        }
    }

    /**
     * When the context ignores orientation changes, both the label and the checkbox are disabled.
     */
    private fun bindOrientationSettings(binding: LayoutViewerSettingsOrientationBinding) {
        val isAvailableOrientation = !requireContext().isOrientationChangeIgnored()
        binding.orientationFixText.isEnabled = isAvailableOrientation
        binding.orientationFixCheckBox.isEnabled = isAvailableOrientation
        binding.orientationFixCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Checked locks the screen to portrait. Unchecked passes
                // SCREEN_ORIENTATION_UNSPECIFIED, which leaves the orientation to the system.
                val orientation = if (buttonView.isChecked) {
                    NdsEventLogger.eventOnCurrentScreen("settingRotateFixOn")
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    NdsEventLogger.eventOnCurrentScreen("settingRotateFixOff")
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }

                settingsViewModel.updateOrientation(orientation)
            }
        }
    }

    /**
     * The switch's callback reports whether the change came from a press, so values written by
     * observePreviewCommentUiState are not stored again.
     */
    private fun bindPreviewCommentSwitch(previewCommentBinding: ViewerSettingSwitchView) {
        previewCommentBinding.setOnCheckedChangedListener { isChecked, isPressed ->
            if (isPressed) {
                settingsViewModel.updatePreviewComment(isChecked)
                NdsEventLogger.eventOnCurrentScreen("settingEndReview" + isChecked.toOnOffString())
            }
        }
    }

    /**
     * Changes are ignored while the group itself is disabled. The checked radio button is mapped
     * back to a TransitionType. An id matching none of the three, including -1 after the check is
     * cleared, which findViewById resolves to null, leaves the stored type unchanged.
     */
    private fun bindEffectSettings(viewerEffectBinding: LayoutViewerSettingsEffectBinding) {
        viewerEffectBinding.viewerEffect
            .setOnCheckedChangeListener { group, checkedId ->
                if(!group.isEnabled) return@setOnCheckedChangeListener

                val transitionType = when (group.findViewById<RadioButton>(checkedId)) {
                    viewerEffectBinding.viewerEffectNone -> TransitionType.None
                    viewerEffectBinding.viewerEffectSlide -> TransitionType.Slide
                    viewerEffectBinding.viewerEffect3d -> TransitionType.PageCurl
                    else -> return@setOnCheckedChangeListener
                }
                settingsViewModel.updateTransitionType(transitionType)
            }
    }

    /**
     * Only presses are stored, so observeVolumeKeyUiState's programmatic isChecked does not echo
     * back.
     */
    private fun bindVolumeKey(volumeKeyBinding: LayoutViewerVolumeKeyBinding) {
        volumeKeyBinding.volumeMoveCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                settingsViewModel.updateUseVolumeMove(isChecked)
                NdsEventLogger.eventOnCurrentScreen("settingVolumeKeyFlip" + isChecked.toOnOffString())
            }
        }
    }

    /**
     * The auto-brightness checkbox is stored only on press. The seek bar writes a custom level on
     * every user drag step, so dragging to 60 stores 60f, while the analytics event is sent once,
     * on release.
     */
    private fun bindBrightnessSettings(binding: LayoutComicViewerBrightnessNightModeBinding) {
        with(binding.viewerBrightnessSeekbar) {
            setAccessibilityLabel(getString(R.string.viewer_settings_brightness))
        }
        binding.brightnessAutoCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                settingsViewModel.updateUseSystemBrightness(isChecked)
                NdsEventLogger.eventOnCurrentScreen("settingSystemBright" + isChecked.toOnOffString())
            }
        }
        binding.viewerBrightnessSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    settingsViewModel.updateCustomBrightness(progress.toFloat())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                NdsEventLogger.eventOnCurrentScreen("settingBright")
            }
        })
    }

    private fun bindBottomMenu() {
        bindHeaderTouchListenerRoot()
        bindSeekBar()
        bindToggleViewType()
        bindMoveVolumeButtons()
    }

    /**
     * Every event is consumed, so touches that no child handles stop at the bottom menu. Children
     * still get their events first, because dispatch reaches children before the parent's own
     * listener.
     */
    private fun bindHeaderTouchListenerRoot() {
        binding.comicViewerBottomMenu.root.setOnTouchListener { _, _ ->
            // Consume touches so they do not reach the views behind the bottom menu
            return@setOnTouchListener true
        }
    }

    /**
     * The label follows the thumb on every change, user or programmatic, with progress capped at
     * max. Progress 45 with max 120 is formatted with 45 and 120. The page change itself is sent
     * only on release, with the final progress, so dragging does not navigate until the finger
     * lifts; the next bottomToolbarUiState then resets max and progress.
     */
    private fun bindSeekBar() {
        val seekBar = binding.comicViewerBottomMenu.viewerSeekbar
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val progressText = getString(
                    R.string.viewer_settings_progress,
                    progress.coerceAtMost(seekBar.max),
                    seekBar.max
                )
                binding.comicViewerBottomMenu.viewerSeekbarPercent.text = progressText
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // no-op
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                eventViewModel.changeProgress(seekBar.progress)
                NdsEventLogger.eventOnCurrentScreen("seek")
            }
        })
    }

    private fun bindToggleViewType() {
        binding.comicViewerBottomMenu.toggleViewType.setOnCheckedChangeListener { buttonView, isChecked ->

            fun logForScrollType(viewerType: ComicViewerType) {
                when(viewerType) {
                    ComicViewerType.SLIDE -> {
                        NdsEventLogger.eventOnCurrentScreen("layoutPage")
                        clientLogger.onClick(
                            areaName = "BOTTOMBAR",
                            elementName = "PAGE",
                            integrationLogList = emptyList(),
                            properties = mapOf(
                                "content_type" to "COMIC",
                            ),
                        )
                    }
                    ComicViewerType.SCROLL -> {
                        NdsEventLogger.eventOnCurrentScreen("layoutScroll")
                        clientLogger.onClick(
                            areaName = "BOTTOMBAR",
                            elementName = "SCROLL",
                            integrationLogList = emptyList(),
                            properties = mapOf(
                                "content_type" to "COMIC",
                            ),
                        )
                        return
                    }
                    else -> Unit
                }
            }

            // Only presses count; observeBottomMenu sets isChecked in code on every emission.
            // Checked maps to SCROLL and unchecked to SLIDE.
            if (buttonView.isPressed) {
                val type = if (isChecked) {
                    ComicViewerType.SCROLL
                } else {
                    ComicViewerType.SLIDE
                }
                eventViewModel.updateViewerType(type, true)
                logForScrollType(type)
            }
        }
    }

    /**
     * Clicks on each button pass through throttleFirst(1000L) before logging and moving. The
     * buttons are enabled only when observeBottomMenu reports an existing previous or next volume.
     */
    private fun bindMoveVolumeButtons() {
        binding.comicViewerBottomMenu.viewerPrev.clicks()
            .throttleFirst(1000L)
            .onEach {
                clientLogger.onClick(
                    areaName = "BOTTOMBAR",
                    elementName = "PREV",
                    integrationLogList = emptyList(),
                    properties = mapOf(
                        "content_type" to "COMIC",
                    ),
                )
                NdsEventLogger.eventOnCurrentScreen("prevVolume")
                eventViewModel.movePreviousVolume()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.comicViewerBottomMenu.viewerNext.clicks()
            .throttleFirst(1000L)
            .onEach {
                clientLogger.onClick(
                    areaName = "BOTTOMBAR",
                    elementName = "NEXT",
                    integrationLogList = emptyList(),
                    properties = mapOf(
                        "content_type" to "COMIC",
                    ),
                )
                NdsEventLogger.eventOnCurrentScreen("nextVolume")
                eventViewModel.moveNextVolume()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Does nothing when the layout has no touch-section block or no group. The horizontal button
     * maps to HORIZONTAL; any other id, including -1 after a cleared check, maps to VERTICAL.
     */
    private fun bindTouchSection(touchSection: LayoutComicViewerSettingsTouchSectionBinding?) {
        touchSection ?: return
        touchSection.touchSectionGroup?.setOnCheckedChangeListener { group, checkedId ->
            if(!group.isEnabled) return@setOnCheckedChangeListener

            val section = if (group.findViewById<RadioButton>(checkedId) == touchSection.horizontalButton) {
                ComicViewerTouchSection.HORIZONTAL
            } else {
                ComicViewerTouchSection.VERTICAL
            }
            settingsViewModel.updateTouchSection(section)
        }
    }

    /**
     * Every checked change is forwarded, with no press check, and only when the layout contains
     * the split-pages block.
     */
    private fun bindSplitPagesSwitch(splitPages: LayoutComicViewerSplitPagesBinding?) {
        splitPages?.pageTypeCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.updateSplitPagesInLandscape(isChecked)
        }
    }

    /**
     * Every checked change is forwarded. observeUnfoldedSplitPages disables the row outside the
     * SLIDE viewer, but the stored value stays as it is.
     */
    private fun bindUnfoldedSplitPagesSwitch(unfoldedSplitPages: LayoutComicViewerUnfoldedSplitPagesBinding) {
        unfoldedSplitPages.pageTypeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.updateSplitPagesWhenUnfolded(isChecked)
        }
    }

    /**
     * Only presses are stored, so the programmatic checkedValue set by observeOptimalWidth is not
     * written back.
     */
    private fun bindOptimalWidthSwitch(optimalWidthBinding: ViewerSettingSwitchView) {
        optimalWidthBinding.setOnCheckedChangedListener { isChecked, isPressed ->
            if (isPressed) {
                settingsViewModel.updateOptimalWidth(isChecked)
            }
        }
    }

    /**
     * The reset does not touch the widgets directly; they change only through the observers. The
     * panel is scrolled back to the top, and the fully-scrolled flag is cleared.
     */
    private fun bindResetButton(binding: LayoutViewerSettingsResetBinding) {
        binding.resetButton.setOnClickListener {
            settingsViewModel.resetSettings()
            resetSettingsScroll()
            NdsEventLogger.eventOnCurrentScreen("settingReset")
        }
    }

    /**
     * Clearing both toggles fires their listeners only if one was checked. updateMenuVisibility
     * then hides the open panel or list and shows the bottom menu; if neither was checked, the
     * current visibility is kept. The status bar is shown as the header starts sliding in.
     */
    private fun showSettings() {
        toolbarBinding.run {
            viewerSettings.isChecked = false
            viewerEpisodeList.isChecked = false
        }
        binding.root.isVisible = true
        val shouldShowLayout =
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.viewer_settings_anim_top_show
            )
        shouldShowLayout.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {
                activity?.window?.setStatusBarVisible(true)
            }
        })
        val bottomLayoutShow =
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.viewer_settings_anim_bottom_show
            )
        binding.layoutViewerHeader.startAnimation(shouldShowLayout)
        binding.comicViewerBottomMenu.root.startAnimation(bottomLayoutShow)
        binding.comicViewerBottomMenu.viewerSeekbarPercent
            .requestLayout()
    }

    /**
     * Does nothing while the header still holds an animation, so a second tap during a show or
     * dismiss does not restart it; runCatching is inline, so this return leaves the whole method.
     * When the animation ends, the root is hidden, both toggles are cleared, and the fragment is
     * removed through the activity's fragment manager. Failures are logged with the lifecycle
     * state, such as requireContext throwing once the fragment is detached.
     */
    private fun dismissSettingsAnimated() {
        kotlin.runCatching {
            if (binding.layoutViewerHeader.animation != null) return
            val shouldDismissLayout =
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.viewer_settings_anim_top_dismiss
                )
            shouldDismissLayout.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    binding.root.isVisible = false
                    with(toolbarBinding) {
                        viewerSettings.isChecked = false
                        viewerEpisodeList.isChecked = false
                    }
                    activity?.supportFragmentManager?.beginTransaction()?.remove(this@ComicViewerSettingsFragment)?.commit()
                }

                override fun onAnimationStart(animation: Animation?) {
                    // The status bar is hidden again only if the viewer itself does not keep it
                    // visible.
                    if (!viewerViewModel.isStatusBarVisibleState) {
                        activity?.window?.setStatusBarVisible(false)
                    }
                }
            })
            val bottomLayoutDismiss =
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.viewer_settings_anim_bottom_dismiss
                )
            binding.layoutViewerHeader.startAnimation(shouldDismissLayout)
            // The bottom menu is hidden while a top menu is open, so it is animated only when
            // visible.
            if (binding.comicViewerBottomMenu.root.isVisible) {
                binding.comicViewerBottomMenu.root.startAnimation(bottomLayoutDismiss)
            }
        }.onFailure {
            Timber.w(it, "current lifecycle state: ${lifecycle.currentState}")
        }
    }

    /**
     * Keeps the two top menus exclusive. Checking one shows its view and clears the other toggle,
     * whose own listener hides its view and runs this method again. The bottom menu is shown only
     * when neither toggle is checked. For example, checking settings while the volume list is open
     * leaves the panel visible, the list hidden and the bottom menu hidden; unchecking settings
     * then shows the bottom menu again.
     */
    private fun updateMenuVisibility(
        parentView: View,
        topMenuView: View,
        isChecked: Boolean
    ) {
        val parentViews = listOf(
            toolbarBinding.viewerEpisodeList,
            toolbarBinding.viewerSettings
        )
        if (isChecked) {
            topMenuView.isVisible = true
            parentViews.filter { it != parentView }
                .forEach { it.isChecked = false }
        } else {
            topMenuView.isVisible = false
        }

        binding.comicViewerBottomMenu.root.isVisible =
            parentViews.all { !it.isChecked }
        binding.comicViewerBottomMenu.viewerSeekbarPercent
            .requestLayout()
    }

    /**
     * RTL layout direction makes the bar fill from the right edge.
     */
    private fun ProgressBar.setProgressBarDirection(isInverted: Boolean) {
        layoutDirection = when (isInverted) {
            true -> View.LAYOUT_DIRECTION_RTL
            else -> View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * These shortcuts read binding on each access, so they hold the same lifetime rule as binding
     * itself.
     */
    private val toolbarBinding: LayoutComicViewerToolbarBinding
        get() = binding.layoutViewerToolbar

    private val volumeListBinding: LayoutViewerComicVolumeListBinding
        get() = binding.layoutViewerComicEpisodeList

    private val layoutViewerSettingsBinding: LayoutComicViewerSettingsBinding
        get() = binding.layoutViewerSettings

    private val bottomMenuBinding: ComicViewerBottomMenuBinding
        get() = binding.comicViewerBottomMenu

    private fun showViewerData(viewerData: ContentsViewingData) {
        toolbarBinding.titleText.text = viewerData.title
        toolbarBinding.displayVolumeText.text = viewerData.displayVolumeName
    }

    /**
     * Restarts a two-second timer before an animated dismissal. Any pending job is cancelled
     * first, so calls at 0 s and 1.5 s dismiss at 3.5 s. viewLifecycleOwner throws when there is
     * no view; that failure is logged, and nothing is scheduled.
     */
    fun scheduleHideSettings() {
        runCatching {
            settingsHideJob?.cancel()
            settingsHideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(2000L)
                if (!isActive) return@launch

                dismissSettingsAnimated()
            }
        }.onFailure {
            Timber.w(it, "current lifecycle state: ${lifecycle.currentState}")
        }
    }

    /**
     * Besides dropping the pending hide, this scrolls the settings panel back to the top and
     * clears the fully-scrolled flag.
     */
    private fun cancelHideSettingsDelay() {
        resetSettingsScroll()
        settingsHideJob?.cancel()
        settingsHideJob = null
    }

    /**
     * The ViewerViewModel flag is set to false to match the panel scrolled back to the top.
     */
    private fun resetSettingsScroll() {
        layoutViewerSettingsBinding.run {
            settingsContainer?.scrollTo(0, 0)
            viewerViewModel.updateDidFullyScrolled(false)
        }
    }

    /**
     * Acts only when the viewer type is fixed to SCROLL. The container then wraps its content, and
     * the setting layout, both columns and the volume-key block are hidden. This method only ever
     * hides these views.
     */
    private fun updateScrollLayout(it: BottomToolbarUiState) {
        if (!it.viewerTypeFixed) return
        if (it.viewerType != ComicViewerType.SCROLL) return

        layoutViewerSettingsBinding.apply {
            settingsContainer?.apply {
                layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            }?.requestLayout()
            settingLayout?.isVisible = false
            settingsLeftColumn?.isVisible = false
            settingsRightColumn?.isVisible = false
            volumeKeyContainer?.isVisible = false
        }
    }

    /**
     * Uses a snapshot of the current toolbar state rather than combining flows, so a later
     * viewer-type change does not re-run this. In a fixed SCROLL viewer the guide's visibility is
     * left untouched, since updateScrollLayout collapses the panel there.
     */
    private fun observeDismissScrollGuideEvent() {
        settingsViewModel.scrollGuideDismissed
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { isDismissed ->
                val uiState = eventViewModel.bottomToolbarUiState.value
                if (uiState.viewerType == ComicViewerType.SCROLL && uiState.viewerTypeFixed) return@onEach
                layoutViewerSettingsBinding.scrollGuide?.root?.isVisible = !isDismissed
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
    
    /**
     * Does nothing without a content number. The intent carries the comic service ticket id, a
     * page id built from service type, content and volume numbers, and the volume number. It is
     * launched through commentActivityLauncher, so returning from the comment screen triggers a
     * refresh.
     */
    private fun openComment(comment: BottomToolbarUiState.Comment) {
        comment.contentNumber ?: return
        navigator
            .getIntent(requireContext(), IntentProvider.UniqueName.COMMENT)
            .apply {
                val serviceType = ServiceType.COMIC
                putExtra(
                    "serviceTicketId",
                    CommentTicket.toTicketId(serviceType)
                )
                putExtra(
                    "pageId",
                    CommentPageId.createPageId(
                        serviceType = serviceType,
                        contentsNo = comment.contentNumber,
                        volumeNo = comment.volumeNumber,
                    )
                )
                putExtra("volumeNo", comment.volumeNumber)
            }
            .let(commentActivityLauncher::launch)
    }

    /**
     * Registered as a property initializer, since the Activity Result API requires registration
     * before the fragment is created. The result code is ignored: whether the user returns with OK
     * or by cancelling, invokeWithCommentResult runs in the view's lifecycle scope.
     */
    private val commentActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewerViewModel.invokeWithCommentResult()
        }
    }
    
    /**
     * The comment captured here is the one from the latest bottomToolbarUiState, because
     * observeBottomMenu binds again on every emission.
     */
    private fun bindCommentButton(comment: BottomToolbarUiState.Comment) {
        bottomMenuBinding.viewerComment.setOnClickListener {
            clientLogger.onClick(
                areaName = "BOTTOMBAR",
                elementName = "COMMENT",
                integrationLogList = emptyList(),
                properties = mapOf(
                    "content_type" to "COMIC",
                ),
            )
            openComment(comment)
            NdsEventLogger.eventOnCurrentScreen("comment")
        }
    }

    /**
     * The status is the one captured at bind time, which the next emission replaces.
     * observeBottomMenu keeps the button checked exactly when the status is ON.
     */
    private fun bindContinueViewingButton(continueViewingMode: BottomToolbarUiState.ContinueViewingMode) {
        bottomMenuBinding.continueViewing.apply {
            setOnClickListener {
                fun uncheckButton() {
                    isChecked = false
                }
                // ON stops the mode at once. OFF shows a confirm dialog: positive starts the mode,
                // and negative or cancelling it unchecks the button.
                when(continueViewingMode.status) {
                    BottomToolbarUiState.ContinueViewingMode.Status.ON -> {
                        NdsEventLogger.eventOnCurrentScreen("continueOff")
                        eventViewModel.stopContinueViewingMode()
                    }
                    BottomToolbarUiState.ContinueViewingMode.Status.OFF -> {
                        dialogCreator
                            .createSeriesDialogBuilder(
                                requireContext(),
                                SeriesDialogProvider.UniqueName.VIEWER_COMMON_CONFIRM_CONTINUE_MODE
                            )
                            .setOnPositiveClick {
                                NdsEventLogger.eventOnCurrentScreen("continueOn")
                                eventViewModel.startContinueViewingMode()
                            }
                            .setOnNegativeClick { uncheckButton() }
                            .onCancel { uncheckButton() }
                            .build()
                            .show()
                    }
                }

                // The click is logged for both branches, right after the stop call or the dialog
                // is shown, without waiting for the dialog's answer.
                clientLogger.onClick(
                    areaName = "BOTTOMBAR",
                    elementName = "CONTINUOUS_MODE",
                    integrationLogList = emptyList(),
                    properties = mapOf(
                        "content_type" to "COMIC",
                    ),
                )
            }
        }
    }
    
    /**
     * KEY_SETTINGS_VISIBLE is read and then removed from the arguments in
     * handleInitialSettingsMode.
     */
    companion object {
        private const val KEY_SETTINGS_VISIBLE = "key_settings_visible"
    }
}
