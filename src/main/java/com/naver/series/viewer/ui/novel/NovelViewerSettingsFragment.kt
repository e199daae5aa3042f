/*
 * Runs the novel viewer's settings overlay (header toolbar, settings panel, episode/scrap list and
 * bottom menu), sending each control change to activity-scoped view models and copying view-model
 * state back into the controls. After onCreateView inflates the binding, onViewCreated binds the
 * view models, sets the font typefaces and adds the list child fragment, attaches listeners,
 * starts observers, and then applies the optional init flag from the arguments. Hiding is done
 * with a fragment transaction, not by removing the fragment, so the shared view models and the
 * view stay alive. Showing it again runs through onHiddenChanged. Most user changes also log an
 * event on the current screen, and many check isPressed or isClicked so that changes made by the
 * observers are not logged.
 */
package com.naver.series.viewer.ui.novel

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.naver.series.R
import com.naver.series.comment.CommentActivity
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.FragmentNovelViewerSettingsBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.preference.NewDotFeature
import com.naver.series.extension.dataBinding
import com.naver.series.extension.showSafe
import com.naver.series.extension.toast
import com.naver.series.novel.TextAlignType
import com.naver.series.viewer.ViewerViewModel
import com.naver.series.viewer.data.model.FontFamilyType
import com.naver.series.viewer.domain.model.NovelViewerSelectedSettings
import com.naver.series.viewer.domain.model.SettableScales
import com.naver.series.viewer.model.ThemeType
import com.naver.series.viewer.ui.common.widget.ViewerSettingBottomView
import com.naver.series.viewer.ui.common.widget.ViewerSettingLevelView
import com.naver.series.viewer.ui.common.widget.ViewerSettingsEpisodeScrapListFragment
import com.naver.series.viewer.ui.common.widget.ViewerSettingsToolbar
import com.naver.series.viewer.ui.novel.model.NovelViewerPreset
import com.naver.series.viewer.ui.novel.model.NovelViewerSelectableFont
import com.naver.series.viewer.ui.observer.ViewerCommentActivityLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the viewer view-model factory into the generated base class. All other state comes
 * from view models scoped to the hosting activity.
 */
@AndroidEntryPoint
class NovelViewerSettingsFragment : Hilt_NovelViewerSettingsFragment() {

    companion object {
        /**
         * Argument key whose string value is matched by name against InitFlag in onViewCreated. A
         * missing or unmatched value leaves the overlay as inflated.
         */
        const val KEY_INIT_FLAG = "key_init_flag"
    }

    /**
     * Assisted factory that bindViewModels passes, with ServiceType.NOVEL, to
     * ViewerViewModel.provideFactory.
     */
    @Inject
    lateinit var viewerViewModelFactory: ViewerViewModel.ViewerViewModelFactory
    /**
     * Assigned in bindViewModels. It must be set before initObservers or any listener that reads
     * it runs.
     */
    lateinit var viewerViewModel: ViewerViewModel
    /**
     * Resolved on first use, which is when a show or hide animation is loaded. It therefore needs
     * the fragment to be attached at that point.
     */
    private val applicationContext by lazy { requireContext().applicationContext }

    /**
     * Scoped to the activity, so this fragment and the activity read the same settings state. It
     * is internal rather than private so other code in the module can reach it.
     */
    internal val settingsViewModel by activityViewModels<NovelViewerSettingsViewModel>()
    private val scrapViewModel by activityViewModels<NovelViewerScrapViewModel>()
    /**
     * Set in onCreateView. Every other method, including hideFragment and resetSettingsScroll,
     * assumes it is already initialised.
     */
    private lateinit var binding: FragmentNovelViewerSettingsBinding
    /**
     * Created in initObservers. onClickComment relies on that having run first.
     */
    private lateinit var commentActivityLauncher: ViewerCommentActivityLauncher

    /**
     * OPEN_SETTINGS_OPTION plays the show animation on creation. HIDE hides the fragment at once
     * with no animation.
     */
    enum class InitFlag {
        OPEN_SETTINGS_OPTION,
        HIDE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets LiveData expressions in the layout follow the view lifecycle rather than the
        // fragment lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // This must come first, because bindViewModels sets the lateinit viewerViewModel that
        // later observers and listeners read.
        bindViewModels()

        setupFontTypefaces(savedInstanceState)

        // Listeners are attached before the observers. When an observer later sets a checked
        // state, the matching listener fires and forwards the same value to the view model again,
        // while the isPressed checks keep those programmatic changes out of the event log.
        setupListeners()

        initObservers()

        arguments?.let {
            // A flag is chosen only on an exact name match. For example, the string "HIDE" hides
            // without animation, while a missing key or any other string gives null and falls into
            // the empty else branch.
            when (InitFlag.values()
                .firstOrNull { flag -> flag.name == it.getString(KEY_INIT_FLAG) }) {
                InitFlag.OPEN_SETTINGS_OPTION -> showSettings()
                InitFlag.HIDE -> hideSettings(animation = false)
                else -> {}
            }
        }
    }

    /**
     * hideFragment hides this fragment with a transaction, so the host showing it again arrives
     * here and replays the show animation. Becoming hidden needs no work here, because
     * hideFragment has already done it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            showSettings()
        }
    }

    private fun initObservers() {
        // The launcher is built on the activity's result registry and is tied to the fragment
        // lifecycle, not the view lifecycle, by being added as its observer.
        commentActivityLauncher = ViewerCommentActivityLauncher(requireActivity().activityResultRegistry)
            .also { lifecycle.addObserver(it) }

        // The emitted value is ignored. updateBrightness reads the current value itself and
        // returns early if it is null.
        settingsViewModel.brightnessLiveData.observe(viewLifecycleOwner) {
            updateBrightness()
        }

        // Any toolbar selection change, including going back to none, scrolls the settings panel
        // to the top and shows the scroll guide again.
        settingsViewModel.selectedToolbarSettingLiveData.observe(viewLifecycleOwner) {
            scrollToTopAndShowGuide()
        }

        // A null orientation becomes SCREEN_ORIENTATION_UNSPECIFIED, which hands rotation back to
        // the system.
        settingsViewModel.screenOrientationLiveData.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                activity.requestedOrientation = it ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }

        // A null style is ignored, so the controls keep their previous state.
        settingsViewModel.styleLiveData.observe(viewLifecycleOwner) { style ->
            style?.let {
                binding.layoutViewerSettings.layoutViewerFont.run {
                    // A font family outside these four leaves the font radio group unchanged.
                    when (it.fontFamilyType) {
                        FontFamilyType.BONE_GOTHIC -> fontBonGothic.isChecked = true
                        FontFamilyType.MARU_BURI -> fontMaruBuri.isChecked = true
                        FontFamilyType.NANUM_MYEONGJO -> fontNanumMyeongjo.isChecked = true
                        FontFamilyType.NANUM_GOTHIC -> fontNanumGothic.isChecked = true
                        else -> {}
                    }
                }

                binding.layoutViewerSettings.layoutViewerEffect.run {
                    when (it.pageEffect) {
                        NovelViewerSelectedSettings.PageEffect.NONE -> viewerEffectNone.isChecked =
                            true
                        NovelViewerSelectedSettings.PageEffect.SLIDE -> viewerEffectSlide.isChecked =
                            true
                        NovelViewerSelectedSettings.PageEffect.CURL -> viewerEffect3d.isChecked =
                            true
                        else -> {}
                    }
                    // In scroll mode the page-effect options are disabled, not unchecked, so the
                    // last page effect stays shown and comes back when page mode is chosen.
                    val isScrollType =
                        it.viewerType == NovelViewerSelectedSettings.ViewerType.SCROLL
                    viewerEffectNone.isEnabled = isScrollType.not()
                    viewerEffectSlide.isEnabled = isScrollType.not()
                    viewerEffect3d.isEnabled = isScrollType.not()
                    textviewEffectTitle.isEnabled = isScrollType.not()
                }

                binding.layoutViewerSettings.layoutViewerSettingsTextAlign.run {
                    // The two buttons are set independently. An alignment that is neither LEFT nor
                    // JUSTIFY leaves both unchecked.
                    viewerTextAlignLeft.isChecked = it.textAlignType == TextAlignType.LEFT
                    viewerTextAlignDefault.isChecked = it.textAlignType == TextAlignType.JUSTIFY
                }

                binding.layoutViewerSettings.layoutViewerTheme.run {
                    blueLightFilter.isChecked = it.isNightMode
                }

                // Preset matching runs only when all four scale lists are present. Preset levels
                // are 1-based: a preset with fontScaleLevel 3 is compared against
                // fontScales.scales[2]. getOrNull turns an out-of-range level into a null
                // comparison instead of an exception.
                binding.layoutViewerSettings.layoutViewerPreset.run {
                    (settingsViewModel.settableFontScalesLiveData.value as? SettableScales<Float>)?.let { fontScales ->
                        (settingsViewModel.settableLineSpaceScalesLiveData.value as? SettableScales<Float>)?.let { lineSpaceScales ->
                            (settingsViewModel.settableHorizontalPaddingsLiveData.value as? SettableScales<Int>)?.let { horizontalPaddingScales ->
                                (settingsViewModel.settableVerticalPaddingsLiveData.value as? SettableScales<Int>)?.let { verticalPaddingScales ->
                                    // The preset whose levels all match the current style, if any
                                    NovelViewerPreset.values().firstOrNull { preset ->
                                        preset.fontFamilyType == it.fontFamilyType &&
                                            fontScales.scales.getOrNull(preset.fontScaleLevel - 1) == it.fontScale &&
                                            lineSpaceScales.scales.getOrNull(preset.lineSpaceLevel - 1) == it.lineSpacing &&
                                            horizontalPaddingScales.scales.getOrNull(preset.horizontalPaddingLevel - 1) == it.horizontalPadding &&
                                            verticalPaddingScales.scales.getOrNull(preset.verticalPaddingLevel - 1) == it.verticalPadding
                                    }.also { preset ->
                                        when (preset) {
                                            // When no preset matches the current style, the else
                                            // branch clears the preset group, so a custom
                                            // combination shows no preset as selected.
                                            NovelViewerPreset.SMALL -> radioButtonPresetSmall.isChecked =
                                                true
                                            NovelViewerPreset.DEFAULT -> radioButtonPresetDefault.isChecked =
                                                true
                                            NovelViewerPreset.LARGE -> radioButtonPresetLarge.isChecked =
                                                true
                                            else -> radioGroupPreset.clearCheck()
                                        }
                                        // Reports the matched preset to the view model, or null
                                        // when the style matches none.
                                        settingsViewModel.setSelectedPreset(preset)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Theme types with no branch of their own fall back to the white button.
        settingsViewModel.themeTypeLiveData.observe(viewLifecycleOwner) {
            binding.layoutViewerSettings.layoutViewerTheme.run {
                val themeLayout = when (it) {
                    ThemeType.BLACK -> viewerThemeBlack
                    ThemeType.BROWN -> viewerThemeBrown
                    ThemeType.DARK_GRAY -> viewerThemeDarkGray
                    ThemeType.DARK_GREEN -> viewerThemeDarkGreen
                    ThemeType.LIGHT_GRAY -> viewerThemeLightGray
                    ThemeType.LIGHT_GREEN -> viewerThemeLightGreen
                    ThemeType.WHITE -> viewerThemeWhite
                    else -> viewerThemeWhite
                }
                // Checking the button here also fires the theme group's listener, which sends this
                // theme back to the view model.
                themeLayout.isChecked = true
                themeContainer.initPosition(themeLayout, 0)
            }
        }

        // Keeps the launcher holding the latest contents state, which it reads when a comment
        // screen is launched.
        viewerViewModel.contentsViewUiState.observe(viewLifecycleOwner) {
            commentActivityLauncher.setContentsViewUiState(it)
        }
    }

    /**
     * Gets the ViewerViewModel scoped to the activity through the injected factory for the NOVEL
     * service type, then exposes all three view models to the layout's binding expressions.
     */
    private fun bindViewModels() {
        viewerViewModel = ViewModelProvider(
            requireActivity(),
            ViewerViewModel.provideFactory(viewerViewModelFactory, ServiceType.NOVEL)
        )[ViewerViewModel::class.java]

        binding.viewerViewModel = viewerViewModel
        binding.settingsViewModel = settingsViewModel
        binding.scrapViewModel = scrapViewModel
    }

    /**
     * Returns at once if the overlay is already gone, or if the header still has an animation
     * attached, which means a show or hide is in progress. This stops repeated taps from
     * restarting animations or hiding twice.
     */
    private fun hideSettings(animation: Boolean = true) {
        if (binding.root.visibility == View.GONE) return
        if (binding.layoutViewerHeader.animation != null) return

        if (animation) {
            // Only the header animation has a listener. The fragment is hidden when that animation
            // ends, and the bottom animation runs without a callback.
            val listener = object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    hideFragment(this@NovelViewerSettingsFragment)
                }

                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
            }
            val anim1 = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.viewer_settings_anim_top_dismiss
            ).also { it.setAnimationListener(listener) }
            val anim2 = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.viewer_settings_anim_bottom_dismiss
            )
            binding.layoutViewerHeader.startAnimation(anim1)
            // The bottom menu is animated out only if it is not already gone.
            binding.novelViewerBottomMenu.let {
                if (it.visibility != View.GONE) {
                    binding.novelViewerBottomMenu.startAnimation(anim2)
                }
            }
        } else {
            hideFragment(this@NovelViewerSettingsFragment)
        }
    }

    /**
     * Opens the comment screen for the current contents and volume. The title joins the display
     * volume name and the subtitle with a space, and the subtitle is blank when it is missing.
     */
    private fun onClickComment() {
        val intent = CommentActivity.createActivityIntent(
            requireContext(),
            viewerViewModel.contentsNo,
            viewerViewModel.volumeNo,
            ServiceType.NOVEL.name,
            "${viewerViewModel.contentsViewUiState.value?.displayVolumeName} ${viewerViewModel.contentsViewUiState.value?.subtitle ?: ""}"
        )
        commentActivityLauncher.startCommentActivity(intent)

        NdsApp.eventOnCurrentScreen("comment")
    }

    /**
     * Marks the root GONE at once so hideSettings's early return applies. The hide is committed
     * with commitAllowingStateLoss because it can run from an animation callback after the
     * activity's state was saved. The scroll reset is posted so it runs after the current frame,
     * not during the hide.
     */
    private fun hideFragment(fragment: NovelViewerSettingsFragment) {
        fragment.binding.root.visibility = View.GONE
        fragment.activity?.run { supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss() }
        fragment.binding.root.post { resetSettingsScroll(fragment) }
        fragment.settingsViewModel.showScrollGuide()
    }

    /**
     * Unlike hideSettings, this has no guard: it clears the toolbar selection, makes the root
     * visible, and starts both show animations, including the bottom menu's, whatever that menu's
     * visibility is.
     */
    private fun showSettings() {
        binding.layoutViewerToolbar.setSelectedMenu(
            ViewerSettingsToolbar.Selected.NONE
        )

        binding.root.visibility = View.VISIBLE
        val anim1 = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.viewer_settings_anim_top_show
        )
        val anim2 = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.viewer_settings_anim_bottom_show
        )
        binding.layoutViewerHeader.startAnimation(anim1)
        binding.novelViewerBottomMenu.let {
            binding.novelViewerBottomMenu.startAnimation(anim2)
        }
    }

    /**
     * Each font radio button is drawn in the typeface it selects. The episode/scrap list child
     * fragment is added only on first creation, because after recreation the child fragment
     * manager restores it, and adding it again would stack a duplicate.
     */
    private fun setupFontTypefaces(savedInstanceState: Bundle?) {
        binding.layoutViewerSettings.layoutViewerFont.run {
            fontBonGothic.typeface =
                NovelViewerSelectableFont.BoneGothic.typeface(requireContext())
            fontMaruBuri.typeface =
                NovelViewerSelectableFont.MaruBuri.typeface(requireContext())
            fontNanumGothic.typeface =
                NovelViewerSelectableFont.NanumGothic.typeface(requireContext())
            fontNanumMyeongjo.typeface =
                NovelViewerSelectableFont.NanumMyeongjo.typeface(requireContext())
        }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                add(
                    R.id.layout_viewer_episode_list,
                    ViewerSettingsEpisodeScrapListFragment.newInstance()
                )
            }.commit()
        }
    }

    /**
     * Attaches every control's listener. Each one forwards the new value to settingsViewModel and
     * logs an event. Radio groups resolve the checked view through findViewById, so a cleared
     * group (id -1) finds no view and takes the else branch or does nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        binding.novelViewerBottomMenu.setOnClickCommentListener {
            onClickComment()
        }
        binding.layoutViewerEpisodeList.setOnClickListener {
            hideSettings()
        }
        // The view model is told about every change. Only a change the user presses is logged.
        binding.layoutViewerSettings.layoutViewerBrightness.viewerBrightnessAuto
            .setOnCheckedChangeListener { button, isChecked ->
                settingsViewModel.onBrightnessAutoCheckedChanged(isChecked)
                if (button.isPressed) {
                    NdsApp.eventOnCurrentScreen("settingSystemBright${if (isChecked) "On" else "Off"}")
                }
            }
        // This group has no else branch, so clearing the check forwards nothing.
        binding.layoutViewerSettings.layoutViewerFont.viewerFontFamily.setOnCheckedChangeListener { group, checkedId ->
            when (group.findViewById<RadioButton>(checkedId)) {
                binding.layoutViewerSettings.layoutViewerFont.fontBonGothic -> {
                    settingsViewModel.onFontFamilyChanged(NovelViewerSelectableFont.BoneGothic)
                    if (binding.layoutViewerSettings.layoutViewerFont.fontBonGothic.isPressed) {
                        NdsApp.eventOnCurrentScreen("settingFontNotoSans")
                    }
                }
                binding.layoutViewerSettings.layoutViewerFont.fontMaruBuri -> {
                    settingsViewModel.onFontFamilyChanged(NovelViewerSelectableFont.MaruBuri)
                    if (binding.layoutViewerSettings.layoutViewerFont.fontMaruBuri.isPressed) {
                        NdsApp.eventOnCurrentScreen("settingFontNanumGothic")
                    }
                }
                binding.layoutViewerSettings.layoutViewerFont.fontNanumGothic -> {
                    settingsViewModel.onFontFamilyChanged(NovelViewerSelectableFont.NanumGothic)
                    if (binding.layoutViewerSettings.layoutViewerFont.fontNanumGothic.isPressed) {
                        NdsApp.eventOnCurrentScreen("settingFontNanumMyeonjo")
                    }
                }
                binding.layoutViewerSettings.layoutViewerFont.fontNanumMyeongjo -> {
                    settingsViewModel.onFontFamilyChanged(NovelViewerSelectableFont.NanumMyeongjo)
                    if (binding.layoutViewerSettings.layoutViewerFont.fontNanumMyeongjo.isPressed) {
                        NdsApp.eventOnCurrentScreen("settingFontMaruBuri")
                    }
                }
            }
        }
        // A checked id that matches none of the three buttons, such as a cleared group, falls back
        // to SLIDE.
        binding.layoutViewerSettings.layoutViewerEffect.viewerEffect.setOnCheckedChangeListener { group, checkedId ->
            when (group.findViewById<RadioButton>(checkedId)) {
                binding.layoutViewerSettings.layoutViewerEffect.viewerEffectNone -> {
                    settingsViewModel.onPageEffectChanged(NovelViewerSelectedSettings.PageEffect.NONE)
                    if (binding.layoutViewerSettings.layoutViewerEffect.viewerEffectNone.isPressed) {
                        NdsApp.eventOnCurrentScreen("settingPageEffectNone")
                    }
                }
                binding.layoutViewerSettings.layoutViewerEffect.viewerEffectSlide -> {
                    settingsViewModel.onPageEffectChanged(NovelViewerSelectedSettings.PageEffect.SLIDE)
                    if (binding.layoutViewerSettings.layoutViewerEffect.viewerEffectSlide.isPressed) {
                        NdsApp.eventOnCurrentScreen("settingPageEffectSlide")
                    }
                }
                binding.layoutViewerSettings.layoutViewerEffect.viewerEffect3d -> {
                    settingsViewModel.onPageEffectChanged(NovelViewerSelectedSettings.PageEffect.CURL)
                    if (binding.layoutViewerSettings.layoutViewerEffect.viewerEffect3d.isPressed) {
                        NdsApp.eventOnCurrentScreen("settingPageEffectCurl")
                    }
                }
                else -> settingsViewModel.onPageEffectChanged(NovelViewerSelectedSettings.PageEffect.SLIDE)
            }
        }
        // Theme changes are logged even when checked from the theme observer, because this
        // listener has no isPressed check. An unmatched id falls back to WHITE.
        binding.layoutViewerSettings.layoutViewerTheme.radioGroupViewerTheme.setOnCheckedChangeListener { group, checkedId ->
            when (group.findViewById<RadioButton>(checkedId)) {
                binding.layoutViewerSettings.layoutViewerTheme.viewerThemeBlack -> {
                    settingsViewModel.onThemeChanged(ThemeType.BLACK)
                    NdsApp.eventOnCurrentScreen("settingThemeBlack")
                }
                binding.layoutViewerSettings.layoutViewerTheme.viewerThemeBrown -> {
                    settingsViewModel.onThemeChanged(ThemeType.BROWN)
                    NdsApp.eventOnCurrentScreen("settingThemeBeige")
                }
                binding.layoutViewerSettings.layoutViewerTheme.viewerThemeDarkGray -> {
                    settingsViewModel.onThemeChanged(ThemeType.DARK_GRAY)
                    NdsApp.eventOnCurrentScreen("settingThemeDarkGray")
                }
                binding.layoutViewerSettings.layoutViewerTheme.viewerThemeDarkGreen -> {
                    settingsViewModel.onThemeChanged(ThemeType.DARK_GREEN)
                    NdsApp.eventOnCurrentScreen("settingThemeDarkGreen")
                }
                binding.layoutViewerSettings.layoutViewerTheme.viewerThemeLightGray -> {
                    settingsViewModel.onThemeChanged(ThemeType.LIGHT_GRAY)
                    NdsApp.eventOnCurrentScreen("settingThemeLightGray")
                }
                binding.layoutViewerSettings.layoutViewerTheme.viewerThemeLightGreen -> {
                    settingsViewModel.onThemeChanged(ThemeType.LIGHT_GREEN)
                    NdsApp.eventOnCurrentScreen("settingThemeLightGreen")
                }
                binding.layoutViewerSettings.layoutViewerTheme.viewerThemeWhite -> {
                    settingsViewModel.onThemeChanged(ThemeType.WHITE)
                    NdsApp.eventOnCurrentScreen("settingThemeWhite")
                }
                else -> settingsViewModel.onThemeChanged(ThemeType.WHITE)
            }
        }
        // A click listener is used here, not a checked-change listener, so setting isChecked from
        // the style observer does not feed back. The checked state is read after the click has
        // toggled it.
        binding.layoutViewerSettings.layoutViewerTheme.blueLightFilter.setOnClickListener {
            val checked = binding.layoutViewerSettings.layoutViewerTheme.blueLightFilter.isChecked
            settingsViewModel.onNightModeChanged(checked)
            NdsApp.eventOnCurrentScreen(if (checked) "settingNightModeOn" else "settingNightModeOff")
        }
        // An unmatched id, including a cleared group, falls back to JUSTIFY.
        binding.layoutViewerSettings.layoutViewerSettingsTextAlign.viewerTextAlign.setOnCheckedChangeListener { group, checkedId ->
            when (group.findViewById<RadioButton>(checkedId)) {
                binding.layoutViewerSettings.layoutViewerSettingsTextAlign.viewerTextAlignLeft -> {
                    settingsViewModel.onTextAlignChanged(TextAlignType.LEFT)
                    if (binding.layoutViewerSettings.layoutViewerSettingsTextAlign.viewerTextAlignLeft.isPressed) {
                        NdsApp.eventOnCurrentScreen("settingWrapWord")
                    }
                }
                binding.layoutViewerSettings.layoutViewerSettingsTextAlign.viewerTextAlignDefault -> {
                    settingsViewModel.onTextAlignChanged(TextAlignType.JUSTIFY)
                    if (binding.layoutViewerSettings.layoutViewerSettingsTextAlign.viewerTextAlignDefault.isPressed) {
                        NdsApp.eventOnCurrentScreen("settingWrapCharacter")
                    }
                }
                else -> {
                    settingsViewModel.onTextAlignChanged(TextAlignType.JUSTIFY)
                }
            }
        }

        // Each level view sends its new level to the view model through the current-level
        // listener. The separate button-click listener only logs which direction was pressed.
        binding.layoutViewerSettings.levelFontScale.setOnCurrentLevelChangeListener(
            fun(level) {
                settingsViewModel.onFontLevelChange(level)
            }
        )
        binding.layoutViewerSettings.levelFontScale.setOnButtonClickListener {
            when (it) {
                ViewerSettingLevelView.ButtonType.UP -> NdsApp.eventOnCurrentScreen("settingFontSizeUp")
                ViewerSettingLevelView.ButtonType.DOWN -> NdsApp.eventOnCurrentScreen("settingFontSizeDown")
            }
        }
        binding.layoutViewerSettings.levelLineSpaceScale.setOnCurrentLevelChangeListener(
            fun(level) {
                settingsViewModel.onLineSpaceScaleChanged(level)
            }
        )
        binding.layoutViewerSettings.levelLineSpaceScale.setOnButtonClickListener {
            when (it) {
                ViewerSettingLevelView.ButtonType.UP -> NdsApp.eventOnCurrentScreen("settingLineHeightUp")
                ViewerSettingLevelView.ButtonType.DOWN -> NdsApp.eventOnCurrentScreen("settingLineHeightDown")
            }
        }
        binding.layoutViewerSettings.levelHorizontalPadding.setOnCurrentLevelChangeListener(
            fun(level) {
                settingsViewModel.onHorizontalPaddingChanged(level)
            }
        )
        binding.layoutViewerSettings.levelHorizontalPadding.setOnButtonClickListener {
            when (it) {
                ViewerSettingLevelView.ButtonType.UP -> NdsApp.eventOnCurrentScreen("settingHorizontalPaddingUp")
                ViewerSettingLevelView.ButtonType.DOWN -> NdsApp.eventOnCurrentScreen("settingHorizontalPaddingDown")
            }
        }
        binding.layoutViewerSettings.levelVerticalPadding.setOnCurrentLevelChangeListener(
            fun(level) {
                settingsViewModel.onVerticalPaddingChanged(level)
            }
        )
        binding.layoutViewerSettings.levelVerticalPadding.setOnButtonClickListener {
            when (it) {
                ViewerSettingLevelView.ButtonType.UP -> NdsApp.eventOnCurrentScreen("settingVerticalPaddingUp")
                ViewerSettingLevelView.ButtonType.DOWN -> NdsApp.eventOnCurrentScreen("settingVerticalPaddingDown")
            }
        }
        // The switch callbacks receive isClicked, so only user taps are logged, while every state
        // change is forwarded.
        binding.layoutViewerSettings.switchViewerVolumeKey.setOnCheckedChangedListener(
            fun(isOn, isClicked) {
                settingsViewModel.onVolumeKeyMoveChanged(isOn)
                if (isClicked) NdsApp.eventOnCurrentScreen("settingVolumeKeyFlip${if (isOn) "On" else "Off"}")
            }
        )
        binding.layoutViewerSettings.switchViewerStatusBar.setOnCheckedChangedListener(
            fun(isOn, isClicked) {
                settingsViewModel.onStatusBarCheckedChanged(isOn)
                if (isClicked) NdsApp.eventOnCurrentScreen("settingShowStatusBar${if (isOn) "On" else "Off"}")
            }
        )
        binding.layoutViewerSettings.switchViewerOrientationFix.setOnCheckedChangedListener(
            fun(isOn, isClicked) {
                settingsViewModel.onScreenOrientationFixChanged(isOn)
                if (isClicked) {
                    if (isOn) {
                        NdsApp.eventOnCurrentScreen("settingRotateFixOn")
                    } else {
                        NdsApp.eventOnCurrentScreen("settingRotateFixOff")
                    }
                }
            }
        )
        binding.layoutViewerSettings.run {
            // Every progress change is forwarded together with fromUser. The event is logged once,
            // when a drag ends.
            layoutViewerBrightness.viewerBrightnessSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    settingsViewModel.onBrightProgressChanged(progress, fromUser)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    NdsApp.eventOnCurrentScreen("settingBright")
                }
            })
        }
        binding.layoutViewerToolbar.setOnChangeSelectedListener {
            settingsViewModel.onChangeSelectedToolbarSetting(it)
            when (it) {
                ViewerSettingsToolbar.Selected.VIEWER_SETTING -> NdsApp.eventOnCurrentScreen("setting")
                ViewerSettingsToolbar.Selected.EPISODE_LIST -> NdsApp.eventOnCurrentScreen("volumeList")
                else -> {}
            }
        }

        // Finishes the whole hosting activity, not just the overlay.
        binding.layoutViewerToolbar.setOnClickNavigationBackListener {
            activity?.finish()
            NdsApp.eventOnCurrentScreen("topbarBack")
        }
        // The event is logged before the check. If scrap sync has not completed (false or null),
        // the toolbar's own toggle is undone and a toast is shown instead of changing the
        // bookmark.
        binding.layoutViewerToolbar.setOnBookMarkClickListener {
            NdsApp.eventOnCurrentScreen(if (it) "barBookmarkOn" else "barBookmarkOff")
            if (binding.scrapViewModel?.isSyncCompleted()?.value == true) {
                scrapViewModel.toggleEndPageBookmark()
            } else {
                binding.layoutViewerToolbar.setBookmarkChecked(!binding.layoutViewerToolbar.bookmarkChecked)
                toast(R.string.viewer_scrap_uncompleted_sync)
            }
        }
        binding.layoutViewerToolbar.setOnEpisodeListClickListener {
            NdsApp.eventOnCurrentScreen("volumeList")
        }
        // Opening settings from the toolbar clears the new-dot badge for the settings feature.
        binding.layoutViewerToolbar.setOnSettingsClickListener {
            settingsViewModel.hideNewDot(NewDotFeature.NOVEL_VIEWER_SETTINGS)
            NdsApp.eventOnCurrentScreen("setting")
        }

        binding.layoutViewerSettings.run {
            // After a reset the panel scrolls back to the top so the user sees the restored
            // values.
            settingsReset.btnReset.setOnClickListener {
                settingsViewModel.onReset()
                scrollToTopAndShowGuide()
                NdsApp.eventOnCurrentScreen("settingReset")
            }
            // Tapping the guide scrolls the settings panel to its bottom.
            layoutNovelViewerSettingsScrollGuide.root.setOnClickListener {
                settingsContainer.fullScroll(View.FOCUS_DOWN)
                NdsApp.eventOnCurrentScreen("settingScrollToMore")
            }
            switchViewerLandscapePageSpread.setOnCheckedChangedListener(
                fun(isOn, isClicked) {
                    settingsViewModel.onLandscapePageSpreadChanged(isOn)
                    if (isClicked) NdsApp.eventOnCurrentScreen("twoPages${if (isOn) "ON" else "OFF"}")
                }
            )
            // The new-dot badge is cleared only when the user taps the switch, not when its state
            // is set from code.
            switchViewerFontScaleByGesture.setOnCheckedChangedListener(fun(isOn, isClicked) {
                settingsViewModel.onFontScaleByGestureChanged(isOn)
                if (isClicked) {
                    NdsApp.eventOnCurrentScreen("settingGestureFontSize${if (isOn) "On" else "Off"}")
                    settingsViewModel.hideNewDot(NewDotFeature.NOVEL_VIEWER_FONT_SCALE_BY_GESTURE)
                }
            })
            switchViewerCoverPageHide.setOnCheckedChangedListener(fun(isOn, isClicked) {
                settingsViewModel.onCoverPageHiddenChanged(isOn)
                if (isClicked) {
                    NdsApp.eventOnCurrentScreen("settingHideCover${if (isOn) "On" else "Off"}")
                    settingsViewModel.hideNewDot(NewDotFeature.NOVEL_VIEWER_HIDE_COVER)
                }
            })
            switchViewerPreviewComment.setOnCheckedChangedListener(fun(isOn, isClicked) {
                settingsViewModel.onPreviewCommentChanged(isOn)
                if (isClicked) {
                    NdsApp.eventOnCurrentScreen("settingEndReview${if (isOn) "On" else "Off"}")
                    settingsViewModel.hideNewDot(NewDotFeature.NOVEL_VIEWER_PREVIEW_COMMENT)
                }
            })
        }
        // A touch-down on the background starts the hide. Returning false lets the event keep
        // going to other handlers.
        binding.backgroundView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideSettings()
            }
            return@setOnTouchListener false
        }
        binding.novelViewerBottomMenu.setOnViewerTypeChangeListener {
            when (it) {
                ViewerSettingBottomView.ViewerType.SCROLL -> {
                    NdsApp.eventOnCurrentScreen("layoutScroll")
                    settingsViewModel.onViewerTypeChanged(NovelViewerSelectedSettings.ViewerType.SCROLL)
                }
                ViewerSettingBottomView.ViewerType.PAGE -> {
                    NdsApp.eventOnCurrentScreen("layoutPage")
                    settingsViewModel.onViewerTypeChanged(NovelViewerSelectedSettings.ViewerType.PAGE)
                }
                else -> {}
            }
        }
        // BottomMenuSeekBarListener is given the binding and this fragment to handle the bottom
        // menu's seek bar.
        val bottomViewSeekBarListener: ViewerSettingBottomView.OnSeekBarChangeListener? =
            BottomMenuSeekBarListener(binding, this)
        binding.novelViewerBottomMenu.setOnSeekBarChangeListener(bottomViewSeekBarListener)
        // Moving to the next volume first puts a "location" extra on the activity's intent, while
        // moving to the previous one removes that extra. Nothing happens when the adjacent volume
        // is absent.
        binding.novelViewerBottomMenu.setOnClickMoveVolumeListener(object : ViewerSettingBottomView.OnClickMoveVolumeListener {
            override fun onClickNext() {
                viewerViewModel.contentsViewUiState.value?.volumes?.nextVolume?.let {
                    requireActivity().intent.putExtra("location", "NBOOKMARK://0/0/")
                    binding.viewerViewModel?.selectVolume(it.toMetaVolumeItem())
                }
            }

            override fun onClickPrev() {
                viewerViewModel.contentsViewUiState.value?.volumes?.preVolume?.let {
                    requireActivity().intent.removeExtra("location")
                    binding.viewerViewModel?.selectVolume(it.toMetaVolumeItem())
                }
            }
        })
        // Turning continue-viewing on shows a confirmation dialog that is given the button.
        // Turning it off takes effect at once.
        binding.novelViewerBottomMenu.setOnCheckChangedContinueViewingListener(
            fun(
                buttonView: CompoundButton,
                isChecked: Boolean
            ) {
                if (isChecked) {
                    showContinueViewAlert(buttonView)
                } else {
                    settingsViewModel.setContinueViewingMode(false)
                    NdsApp.eventOnCurrentScreen("continueOff")
                }
            }
        )
        // Presets use click listeners so that setting isChecked from the style observer never
        // re-applies a preset.
        binding.layoutViewerSettings.layoutViewerPreset.radioButtonPresetSmall.setOnClickListener {
            settingsViewModel.onPresetChanged(NovelViewerPreset.SMALL)
            NdsApp.eventOnCurrentScreen("settingPresetSmall")
        }
        binding.layoutViewerSettings.layoutViewerPreset.radioButtonPresetDefault.setOnClickListener {
            settingsViewModel.onPresetChanged(NovelViewerPreset.DEFAULT)
            NdsApp.eventOnCurrentScreen("settingPresetMedium")
        }
        binding.layoutViewerSettings.layoutViewerPreset.radioButtonPresetLarge.setOnClickListener {
            settingsViewModel.onPresetChanged(NovelViewerPreset.LARGE)
            NdsApp.eventOnCurrentScreen("settingPresetLarge")
        }
    }

    /**
     * Used after a reset and after every toolbar selection change.
     */
    private fun scrollToTopAndShowGuide() {
        binding.layoutViewerSettings.settingsContainer.scrollTo(0, 0)
        settingsViewModel.showScrollGuide()
    }

    /**
     * Called through a post from hideFragment so the toolbar selection and scroll position are
     * cleared while the overlay is hidden.
     */
    private fun resetSettingsScroll(fragment: NovelViewerSettingsFragment) {
        fragment.binding.layoutViewerToolbar.setSelectedMenu(ViewerSettingsToolbar.Selected.NONE)
        fragment.binding.layoutViewerSettings.settingsContainer.scrollTo(0, 0)
    }

    /**
     * Builds a dialog with the transparent dialog theme, binds the alert layout through
     * ContinueViewAlertBinder (given the button and this fragment), and passes it to showSafe.
     */
    private fun showContinueViewAlert(button: CompoundButton) {
        showSafe(
            dataBinding(
                Dialog(
                    requireContext(),
                    R.style.Theme_Series_Dialog_Transparent
                ),
                R.layout.layout_continue_view_alert,
                ContinueViewAlertBinder(button, this)
            )
        )
    }

    /**
     * The window applies layout-parameter changes only when attributes is reassigned, so the value
     * is written and then set back onto the window. The seek bar is synced from the selected
     * settings' brightness, with 0 when that value is missing.
     */
    private fun updateBrightness() {
        val brightness = settingsViewModel.brightnessLiveData.value ?: return
        requireActivity().window.run {
            attributes.screenBrightness = brightness
            attributes = attributes
        }
        binding.layoutViewerSettings.layoutViewerBrightness.viewerBrightnessSeekbar.progress =
            settingsViewModel.selectedSettingsLiveData.value?.brightnessValue?.toInt() ?: 0
    }

    /**
     * Entry point for code outside this class to close the overlay with the hide animation.
     */
    fun dismissAnim() {
        hideSettings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inflates the binding that every other method uses.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNovelViewerSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * A configuration change, such as rotation, closes the overlay at once without animation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        hideSettings(false)
    }
}
