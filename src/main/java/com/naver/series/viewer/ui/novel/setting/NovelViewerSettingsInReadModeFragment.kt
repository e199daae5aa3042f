/*
 * Runs the novel viewer's read-mode settings overlay: a header and a bottom bar that slide in over
 * a touchable background. onViewCreated sets up in a fixed order: it builds the ViewerViewModel
 * and hands it to the binding, prepares the fonts and the episode list child, attaches listeners
 * and then observers, adds the bottom bar child, and lets an argument flag show or hide the panel
 * at once. User input goes to the settings view model, whose LiveData pushes state back into the
 * same controls, so most analytics calls check a pressed or user-input flag first. Hiding sets the
 * root GONE and hides the fragment by transaction; showing comes through onHiddenChanged or the
 * flag.
 */
package com.naver.series.viewer.ui.novel.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.FragmentNovelViewerSettingsBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.preference.NewDotFeature
import com.naver.series.domain.viewer.model.NovelViewerFontFamilyType
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType
import com.naver.series.extension.toast
import com.naver.series.feature.viewer.novel.setting.NovelViewerSettingsBottomBarInReadModeFragment
import com.naver.series.feature.viewer.novel.setting.NovelViewerSettingsBottomBarInReadModeViewModel
import com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView
import com.naver.series.viewer.ViewerViewModel
import com.naver.series.viewer.domain.model.NovelViewerSelectedSettings
import com.naver.series.viewer.model.ThemeType
import com.naver.series.viewer.ui.common.widget.ViewerSettingsEpisodeScrapListFragment
import com.naver.series.viewer.ui.common.widget.ViewerSettingsToolbar
import com.naver.series.viewer.ui.novel.NovelViewerScrapViewModel
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel
import com.naver.series.viewer.ui.novel.model.NovelViewerPreset
import com.naver.series.viewer.ui.novel.model.NovelViewerSelectableFont
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NovelViewerSettingsInReadModeFragment : Hilt_NovelViewerSettingsInReadModeFragment() {

    /**
     * activityViewModels scopes this to the activity, so this fragment and any other in the same
     * activity share one instance; most controls here both write to it and are refreshed from its
     * LiveData.
     */
    private val settingsViewModel: NovelViewerSettingsViewModel by activityViewModels()
    /**
     * Activity-scoped; this fragment never reads from it and only forwards volume information and
     * comment counts observed on viewerViewModel.
     */
    private val bottomBarViewModel: NovelViewerSettingsBottomBarInReadModeViewModel by activityViewModels()
    /**
     * Activity-scoped; the bookmark button toggles the end-page bookmark through it only once its
     * sync has completed.
     */
    private val scrapViewModel: NovelViewerScrapViewModel by activityViewModels()
    /**
     * Assigned in setupViewerViewModel from the activity's ViewModelProvider; reading it before
     * that runs throws UninitializedPropertyAccessException, so observeViewModels must come after
     * setupViewerViewModel.
     */
    lateinit var viewerViewModel: ViewerViewModel
    /**
     * Injected by Hilt; combined with ServiceType.NOVEL to build the activity-scoped
     * ViewerViewModel.
     */
    @Inject lateinit var viewerViewModelFactory: ViewerViewModel.ViewerViewModelFactory
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so
     * animation ends or posted runnables that arrive after the view is gone touch no views.
     */
    private var binding: FragmentNovelViewerSettingsBinding? = null

    /**
     * Closes the panel with its slide-out animation; it does nothing if the panel is already GONE
     * or its header still holds an animation.
     */
    fun dismissAnim() {
        hideSettings()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change delivered to the fragment closes the panel immediately without
        // animation; finishHide still resets the scroll and re-shows the scroll guide.
        hideSettings(false)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the returned root is the view that hideSettings and
        // showSettings switch between GONE and VISIBLE.
        binding = FragmentNovelViewerSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here is what makes later callbacks fall through their ?. chains.
        binding = null
    }

    /**
     * Reacts only when a show transaction reveals the fragment, replaying the slide-in; the hide
     * direction needs nothing here because finishHide has already made the root GONE.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            showSettings()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-bound expressions in the layout observe LiveData on the view lifecycle, so
        // they stop updating after onDestroyView.
        binding?.lifecycleOwner = viewLifecycleOwner

        // The order matters: listeners are bound before the observers. The values the observers
        // later set on radio groups and switches therefore also reach those listeners, which is
        // why most logging checks isPressed or isByUserInput.
        setupViewerViewModel()
        setupFonts(savedInstanceState)
        bindListeners()
        observeViewModels()
        addBottomBarFragment()
        // Runs last, so the panel may be hidden without animation before it is ever drawn.
        handleInitFlag()
    }

    private fun setupViewerViewModel() {
        // provideFactory pairs the injected factory with ServiceType.NOVEL; ViewModelProvider on
        // the activity returns the instance the activity already holds, if one exists, so the
        // factory only runs for the first caller.
        val factory = ViewerViewModel.provideFactory(viewerViewModelFactory, ServiceType.NOVEL)
        viewerViewModel = ViewModelProvider(requireActivity(), factory)[ViewerViewModel::class.java]

        // Hands all three view models to the layout's binding variables for its data-bound
        // expressions.
        binding?.apply {
            viewerViewModel = this@NovelViewerSettingsInReadModeFragment.viewerViewModel
            settingsViewModel = this@NovelViewerSettingsInReadModeFragment.settingsViewModel
            scrapViewModel = this@NovelViewerSettingsInReadModeFragment.scrapViewModel
        }
    }

    private fun hideSettings(animation: Boolean = true) {
        // Two cases return early: the root is already GONE, or the header still holds an Animation
        // object, as it does while a show or hide animation runs. A second background tap during
        // the slide-out therefore starts nothing new.
        if (binding?.root?.visibility == View.GONE || binding?.layoutViewerHeader?.animation != null) {
            return
        }
        if (animation) {
            // Only the top animation has a listener, so finishHide runs when the header's
            // slide-out ends, whatever state the bottom bar animation is in.
            val topAnimation = AnimationUtils.loadAnimation(appContext, R.anim.viewer_settings_anim_top_dismiss)
            topAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    finishHide()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })

            val bottomAnimation = AnimationUtils.loadAnimation(appContext, R.anim.viewer_settings_anim_bottom_dismiss)

            binding?.layoutViewerHeader?.startAnimation(topAnimation)
            // The bottom bar is animated only while visible; the toolbar listener sets it GONE
            // when a menu is selected, and the header animation alone still drives the hide.
            binding?.novelViewerBottomBarFragment?.takeIf {
                it.visibility != View.GONE
            }?.startAnimation(bottomAnimation)
        } else {
            // The immediate path, used for configuration changes and InitFlag.HIDE.
            finishHide()
        }
    }

    private fun addBottomBarFragment() {
        // Unlike the episode list in setupFonts, this replace is not guarded by
        // savedInstanceState, so each view creation installs a fresh bottom bar fragment in the
        // container.
        val bottomBarFragment = NovelViewerSettingsBottomBarInReadModeFragment()
        childFragmentManager.beginTransaction().replace(R.id.novel_viewer_bottom_bar_fragment, bottomBarFragment).commit()
    }

    private fun finishHide() {
        // GONE is set before the transaction, so hideSettings' early return already treats the
        // panel as closed even while the hide commit is pending.
        binding?.root?.visibility = View.GONE
        // commitAllowingStateLoss lets this run from an animation callback or a configuration
        // change after state is saved. Showing the panel again needs a show transaction, which
        // reaches showSettings through onHiddenChanged.
        activity?.supportFragmentManager?.beginTransaction()?.hide(this)?.commitAllowingStateLoss()
        // The reset is posted to the root's message queue, so it runs after this method returns;
        // it clears the toolbar selection and returns the list to the top for the next opening.
        binding?.root?.post {
            resetSettingsScroll()
        }
        // The scroll guide is re-shown on every close; scrollSettingsToTop does the same after a
        // reset or a toolbar change.
        settingsViewModel.showScrollGuide()
    }

    private fun handleInitFlag() {
        // The argument string must match an enum name exactly. A missing bundle, a missing key or
        // an unknown name gives null and leaves the panel as it is: "HIDE" hides at once, but
        // "hide" does nothing.
        when(arguments?.getString(KEY_INIT_FLAG)?.let { valueOf ->
            InitFlag.values().find {
                it.name == valueOf
            }
        }) {
            // Plays the slide-in animations after clearing the toolbar selection.
            InitFlag.OPEN_SETTINGS_OPTION -> showSettings()
            // Hides without animation, through finishHide.
            InitFlag.HIDE -> hideSettings(false)
            null -> {}
        }
    }

    private fun resetSettingsScroll() {
        binding?.layoutViewerToolbar?.apply {
            // Clears the toolbar's menu selection before the list is scrolled back to the top.
            setSelectedMenu(ViewerSettingsToolbar.Selected.NONE)
        }
        binding?.layoutViewerSettings?.settingsContainer?.let {
            it.scrollTo(0, 0)
        }
    }

    private fun showSettings() {
        // The root is made visible before the animations start, because an animation on a GONE
        // view would not be seen. No guard exists here, so repeated calls restart both animations.
        binding?.layoutViewerToolbar?.setSelectedMenu(ViewerSettingsToolbar.Selected.NONE)
        binding?.root?.visibility = View.VISIBLE
        val topAnimation = AnimationUtils.loadAnimation(appContext, R.anim.viewer_settings_anim_top_show)
        val bottomAnimation = AnimationUtils.loadAnimation(appContext, R.anim.viewer_settings_anim_bottom_show)
        binding?.layoutViewerHeader?.startAnimation(topAnimation)
        binding?.novelViewerBottomBarFragment?.startAnimation(bottomAnimation)
    }

    /**
     * 밝기 감지시 동작
     * 1. 컨트롤러의 밝기 조절 seekbar를 제어함
     */
    private fun updateBrightness() {
        // If the brightness LiveData has no value yet, the method returns without touching the
        // window. Otherwise the value goes to the window's screenBrightness, where the platform
        // reads 0 to 1 as a fixed level and a negative value as the system default.
        val brightness = settingsViewModel.getBrightnessLiveData().value?.toFloat() ?: return
        val lp = requireActivity().window.attributes.apply {
            screenBrightness = brightness
        }
        // The attributes are assigned back to the window, because only setting them makes the
        // window apply the change.
        requireActivity().window.attributes = lp
        // The seekbar follows brightnessValue truncated to Int, or 0 when either value is missing.
        // When this changes the progress, onProgressChanged fires with fromUser false.
        val value = settingsViewModel.getSelectedSettingsLiveData().value?.brightnessValue?.toInt()
        binding?.layoutViewerSettings?.layoutViewerBrightness?.viewerBrightnessSeekbar?.progress = value ?: 0
    }

    /**
     * Captured lazily on first use, so requireContext throws if that first use comes while the
     * fragment is detached; it is only used to load the animations.
     */
    private val appContext: Context by lazy { requireContext().applicationContext }

    /**
     * Called after a reset and whenever the selected toolbar setting changes; it also re-shows the
     * scroll guide.
     */
    private fun scrollSettingsToTop() {
        binding?.layoutViewerSettings?.settingsContainer?.let {
            it.scrollTo(0, 0)
        }
        settingsViewModel.showScrollGuide()
    }

    private fun setupFonts(savedInstanceState: Bundle?) {
        // Each font radio button is drawn in its own typeface, so the choice previews its face.
        binding?.layoutViewerSettings?.layoutViewerFont?.run {
            fontBonGothic.typeface = NovelViewerSelectableFont.BoneGothic.typeface(requireContext())
            fontMaruBuri.typeface = NovelViewerSelectableFont.MaruBuri.typeface(requireContext())
            fontNanumGothic.typeface = NovelViewerSelectableFont.NanumGothic.typeface(requireContext())
            fontNanumMyeongjo.typeface = NovelViewerSelectableFont.NanumMyeongjo.typeface(requireContext())
        }

        // The episode scrap list child is added only on first creation; after recreation the child
        // fragment manager restores the existing one, and replacing it would discard that restored
        // instance.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.layout_viewer_episode_list, ViewerSettingsEpisodeScrapListFragment.newInstance())
                .commit()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        // Without a view there is nothing to bind, so no listener is set.
        val binding = binding ?: return
        // binding 의 같은 이름 변수 대신 Fragment 의 ViewModel 을 참조하도록 함
        val settingsViewModel = this.settingsViewModel
        val scrapViewModel = this.scrapViewModel
        binding.apply {
            /* region 회차정보 */
            layoutViewerEpisodeList.setOnClickListener {
                // Tapping the episode list area closes the panel with animation.
                hideSettings()
            }
            /* endregion */

            /* region 보기설정 */
            /* region 밝기 */
            layoutViewerSettings.layoutViewerBrightness.viewerBrightnessAuto.setOnCheckedChangeListener { button, isChecked ->
                settingsViewModel.onBrightnessAutoCheckedChanged(isChecked)
                // isPressed separates taps from code that sets the checked state; the view model
                // is told about every change, but only taps are logged.
                if (button.isPressed) {
                    NdsEventLogger.eventOnCurrentScreen("settingSystemBright" + if (isChecked) "On" else "Off")
                }
            }

            /* endregion */
            /* region 폰트 */
            layoutViewerSettings.layoutViewerFont.run {
                // The checked id is resolved to a button and compared by identity with the bound
                // buttons. After clearCheck the id is -1, findViewById returns null and no branch
                // runs. Checks made by the style observer also land here and resend the current
                // font.
                viewerFontFamily.setOnCheckedChangeListener { radioGroup, i ->
                    when (val button = radioGroup.findViewById<RadioButton>(i)) {

                        fontBonGothic -> {
                            settingsViewModel.onFontFamilyChanged(NovelViewerSelectableFont.BoneGothic)

                            if (button.isPressed) {
                                NdsEventLogger.eventOnCurrentScreen("settingFontNotoSans")
                            }
                        }

                        fontMaruBuri -> {
                            settingsViewModel.onFontFamilyChanged(NovelViewerSelectableFont.MaruBuri)

                            if (button.isPressed) {
                                NdsEventLogger.eventOnCurrentScreen("settingFontNanumGothic")
                            }
                        }

                        fontNanumGothic -> {
                            settingsViewModel.onFontFamilyChanged(NovelViewerSelectableFont.NanumGothic)

                            if (button.isPressed) {
                                NdsEventLogger.eventOnCurrentScreen("settingFontNanumMyeonjo")
                            }
                        }

                        fontNanumMyeongjo -> {
                            settingsViewModel.onFontFamilyChanged(NovelViewerSelectableFont.NanumMyeongjo)

                            if (button.isPressed) {
                                NdsEventLogger.eventOnCurrentScreen("settingFontMaruBuri")
                            }
                        }
                    }
                }
            }
            /* endregion */

            /* region 화면 */
            layoutViewerSettings.layoutViewerEffect.run {
                // Unlike the font group, an id that matches none of the three buttons, including
                // -1 from a cleared group, falls back to SLIDE through the else branch.
                viewerEffect.setOnCheckedChangeListener { radioGroup, i ->
                    when (val button = radioGroup.findViewById<RadioButton>(i)) {

                        viewerEffectNone -> {
                            settingsViewModel.onPageEffectChanged(NovelViewerSelectedSettings.PageEffect.NONE)

                            if (button.isPressed) {
                                NdsEventLogger.eventOnCurrentScreen("settingPageEffectNone")
                            }
                        }

                        viewerEffectSlide -> {
                            settingsViewModel.onPageEffectChanged(NovelViewerSelectedSettings.PageEffect.SLIDE)

                            if (button.isPressed) {
                                NdsEventLogger.eventOnCurrentScreen("settingPageEffectSlide")
                            }
                        }

                        viewerEffect3d ->
                        {
                            settingsViewModel.onPageEffectChanged(NovelViewerSelectedSettings.PageEffect.CURL)

                            if (button.isPressed) {
                                NdsEventLogger.eventOnCurrentScreen("settingPageEffectCurl")
                            }
                        }

                        else -> {
                            settingsViewModel.onPageEffectChanged(NovelViewerSelectedSettings.PageEffect.SLIDE)
                        }
                    }

                }
            }

            layoutViewerSettings.layoutViewerTheme.run {
                // Every checked change here calls onThemeChanged and logs; an id that matches no
                // theme chip, such as -1, does nothing.
                radioGroupViewerTheme.setOnCheckedChangeListener { radioGroup, i ->
                    when (radioGroup.findViewById<RadioButton>(i)) {
                        viewerThemeBlack -> {
                            settingsViewModel.onThemeChanged(ThemeType.BLACK)
                            NdsEventLogger.eventOnCurrentScreen("settingThemeBlack")
                        }
                        viewerThemeBrown -> {
                            settingsViewModel.onThemeChanged(ThemeType.BROWN)
                            NdsEventLogger.eventOnCurrentScreen("settingThemeBeige")
                        }
                        viewerThemeDarkGray -> {
                            settingsViewModel.onThemeChanged(ThemeType.DARK_GRAY)
                            NdsEventLogger.eventOnCurrentScreen("settingThemeDarkGray")
                        }
                        viewerThemeDarkGreen -> {
                            settingsViewModel.onThemeChanged(ThemeType.DARK_GREEN)
                            NdsEventLogger.eventOnCurrentScreen("settingThemeDarkGreen")
                        }
                        viewerThemeLightGray -> {
                            settingsViewModel.onThemeChanged(ThemeType.LIGHT_GRAY)
                            NdsEventLogger.eventOnCurrentScreen("settingThemeLightGray")
                        }
                        viewerThemeLightGreen -> {
                            settingsViewModel.onThemeChanged(ThemeType.LIGHT_GREEN)
                            NdsEventLogger.eventOnCurrentScreen("settingThemeLightGreen")
                        }
                        viewerThemeWhite -> {
                            settingsViewModel.onThemeChanged(ThemeType.WHITE)
                            NdsEventLogger.eventOnCurrentScreen("settingThemeWhite")
                        }
                    }
                }
                // A click listener rather than a checked-change listener, so only taps reach
                // onNightModeChanged. isChecked already holds the toggled state when the click
                // listener runs, and the style observer's isChecked updates do not call back.
                blueLightFilter.setOnClickListener {
                    val checked = blueLightFilter.isChecked
                    settingsViewModel.onNightModeChanged(checked)
                    NdsEventLogger.eventOnCurrentScreen(
                        if (checked) "settingNightModeOn" else "settingNightModeOff"
                    )
                }
            }

            layoutViewerSettings.layoutViewerSettingsTextAlign.run {
                // LEFT and JUSTIFY map to the two buttons; any other id, including -1, falls back
                // to JUSTIFY.
                viewerTextAlign.setOnCheckedChangeListener { radioGroup, i ->
                    when (val button = radioGroup.findViewById<RadioButton>(i)) {
                        viewerTextAlignLeft -> {
                            settingsViewModel.onTextAlignChanged(NovelViewerTextAlignType.LEFT)

                            if (button.isPressed) {
                                NdsEventLogger.eventOnCurrentScreen("settingWrapWord")
                            }
                        }

                        viewerTextAlignDefault -> {
                            settingsViewModel.onTextAlignChanged(NovelViewerTextAlignType.JUSTIFY)

                            if (button.isPressed) {
                                NdsEventLogger.eventOnCurrentScreen("settingWrapCharacter")
                            }
                        }
                        else -> {
                            settingsViewModel.onTextAlignChanged(NovelViewerTextAlignType.JUSTIFY)
                        }
                    }
                }
            }

            // Level changes go straight to the view model; the separate button listener below only
            // logs whether the up or down step was tapped. The three level views that follow use
            // the same pattern.
            binding.layoutViewerSettings.levelFontScale.setOnCurrentLevelChangeListener { level ->
                settingsViewModel.setFontLevel(level)
            }
            binding.layoutViewerSettings.levelFontScale.setOnButtonClickListener {
                NdsEventLogger.eventOnCurrentScreen(
                    when (it) {
                        NovelViewerSettingsLevelView.ButtonType.UP -> "settingFontSizeUp"
                        NovelViewerSettingsLevelView.ButtonType.DOWN -> "settingFontSizeDown"
                    }
                )

            }

            binding.layoutViewerSettings.levelLineSpaceScale.setOnCurrentLevelChangeListener { level ->
                settingsViewModel.onLineSpaceScaleChanged(level)
            }
            binding.layoutViewerSettings.levelLineSpaceScale.setOnButtonClickListener {
                NdsEventLogger.eventOnCurrentScreen(
                    when (it) {
                        NovelViewerSettingsLevelView.ButtonType.UP -> "settingLineHeightUp"
                        NovelViewerSettingsLevelView.ButtonType.DOWN -> "settingLineHeightDown"
                    }
                )
            }

            binding.layoutViewerSettings.levelHorizontalPadding.setOnCurrentLevelChangeListener { level ->
                settingsViewModel.onHorizontalPaddingChanged(level)
            }
            binding.layoutViewerSettings.levelHorizontalPadding.setOnButtonClickListener {
                NdsEventLogger.eventOnCurrentScreen(
                    when (it) {
                        NovelViewerSettingsLevelView.ButtonType.UP -> "settingHorizontalPaddingUp"
                        NovelViewerSettingsLevelView.ButtonType.DOWN -> "settingHorizontalPaddingDown"
                    }
                )
            }

            binding.layoutViewerSettings.levelVerticalPadding.setOnCurrentLevelChangeListener { level ->
                settingsViewModel.onVerticalPaddingChanged(level)
            }
            binding.layoutViewerSettings.levelVerticalPadding.setOnButtonClickListener {
                NdsEventLogger.eventOnCurrentScreen(
                    when (it) {
                        NovelViewerSettingsLevelView.ButtonType.UP -> "settingVerticalPaddingUp"
                        NovelViewerSettingsLevelView.ButtonType.DOWN -> "settingVerticalPaddingDown"
                    }
                )
            }

            // These switches report isByUserInput, which plays the role isPressed plays above: the
            // view model hears every change, and the log records only user input.
            binding.layoutViewerSettings.switchViewerVolumeKey.setOnCheckedChangedListener { isChecked, isByUserInput ->
                settingsViewModel.onVolumeKeyMoveChanged(isChecked)

                if (isByUserInput) {
                    NdsEventLogger.eventOnCurrentScreen(
                        "settingVolumeKeyFlip" + if (isChecked) "On" else "Off"
                    )
                }
            }
            binding.layoutViewerSettings.switchViewerStatusBar.setOnCheckedChangedListener { isChecked, isByUserInput ->
                settingsViewModel.onStatusBarCheckedChanged(isChecked)

                if (isByUserInput) {
                    NdsEventLogger.eventOnCurrentScreen(
                        "settingShowStatusBar" + if (isChecked) "On" else "Off"
                    )
                }
            }
            // The orientation is applied to the activity by the getScreenOrientationLiveData
            // observer in observeViewModels, not here.
            binding.layoutViewerSettings.switchViewerOrientationFix.setOnCheckedChangedListener { isChecked, isByUserInput ->
                settingsViewModel.onScreenOrientationFixChanged(isChecked)
                if (isByUserInput) {
                    if (isChecked) {
                        NdsEventLogger.eventOnCurrentScreen("settingRotateFixOn")
                    } else {
                        NdsEventLogger.eventOnCurrentScreen("settingRotateFixOff")
                    }
                }
            }
            /* endregion */

            /* region 제목 및 밝기 */
            layoutViewerSettings.layoutViewerBrightness.viewerBrightnessSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // fromUser is forwarded, so progress set from updateBrightness arrives as false
                // and drags arrive as true.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    settingsViewModel.onBrightProgressChanged(progress, fromUser)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                // Logs once per drag, when the finger lifts, rather than per progress step.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    NdsEventLogger.eventOnCurrentScreen("settingBright")
                }
            })

            layoutViewerToolbar.run {
                // The view model hears every selection, and its selected-setting LiveData scrolls
                // the list to the top. The settings and episode list menus hide the bottom bar;
                // NONE shows it again, and other values change no view.
                setOnChangeSelectedListener {
                    settingsViewModel.onChangeSelectedToolbarSetting(it)
                    when (it) {
                        ViewerSettingsToolbar.Selected.NONE -> {
                            novelViewerBottomBarFragment.visibility = View.VISIBLE
                        }
                        ViewerSettingsToolbar.Selected.VIEWER_SETTING -> {
                            NdsEventLogger.eventOnCurrentScreen("setting")
                            novelViewerBottomBarFragment.visibility = View.GONE
                        }
                        ViewerSettingsToolbar.Selected.EPISODE_LIST -> {
                            NdsEventLogger.eventOnCurrentScreen("volumeList")
                            novelViewerBottomBarFragment.visibility = View.GONE
                        }
                        else -> {
                        }
                    }
                }
                setOnClickNavigationBackListener {
                    // The log call still runs after finish, since finish only schedules the
                    // activity's teardown.
                    activity?.finish()
                    NdsEventLogger.eventOnCurrentScreen("topbarBack")
                }
                setOnBookMarkClickListener {
                    NdsEventLogger.eventOnCurrentScreen(
                        if (it) "barBookmarkOn" else "barBookmarkOff"
                    )

                    // This reads the layout variable set in setupViewerViewModel; a null variable
                    // or a LiveData with no value both count as not synced.
                    val isSyncCompleted = binding.scrapViewModel?.isSyncCompleted()?.value == true
                    if (isSyncCompleted) {
                        scrapViewModel.toggleEndPageBookmark()
                    } else {
                        // When not synced, the toolbar's bookmark state is set back to the
                        // opposite of what it now shows, and a toast explains why; the view model
                        // is not called.
                        layoutViewerToolbar.setBookmarkChecked(!this.getBookmarkChecked())
                        toast(R.string.viewer_scrap_uncompleted_sync)
                    }
                }
                setOnEpisodeListClickListener {
                    NdsEventLogger.eventOnCurrentScreen("volumeList")
                }
                setOnSettingsClickListener {
                    // Opening settings clears that menu's new-dot badge.
                    settingsViewModel.hideNewDot(NewDotFeature.NOVEL_VIEWER_SETTINGS)
                    NdsEventLogger.eventOnCurrentScreen("setting")
                }
            }
            /* endregion */

            /* region 기타 */
            binding.layoutViewerSettings.settingsReset.btnReset.setOnClickListener {
                // onReset goes to the view model, whose LiveData updates reach the controls
                // through observeViewModels; the list is then scrolled to the top.
                settingsViewModel.onReset()
                scrollSettingsToTop()

                NdsEventLogger.eventOnCurrentScreen("settingReset")
            }

            binding.layoutViewerSettings.layoutNovelViewerSettingsScrollGuide.root.setOnClickListener {
                // settingsContainer is typed nullable, so if it is absent the tap only logs;
                // FOCUS_DOWN scrolls to the end of the list.
                binding.layoutViewerSettings.settingsContainer?.fullScroll(ScrollView.FOCUS_DOWN)

                NdsEventLogger.eventOnCurrentScreen("settingScrollToMore")
            }
            binding.layoutViewerSettings.switchViewerLandscapePageSpread.setOnCheckedChangedListener { isChecked, isByUserInput ->
                settingsViewModel.onLandscapePageSpreadChanged(isChecked)
                if (isByUserInput) {
                    NdsEventLogger.eventOnCurrentScreen("twoPages" + if (isChecked) "ON" else "OFF")
                }
            }
            binding.layoutViewerSettings.switchViewerFontScaleByGesture.setOnCheckedChangedListener { isChecked, isByUserInput ->
                settingsViewModel.onFontScaleByGestureChanged(isChecked)
                if (isByUserInput) {
                    // A user toggle also clears that feature's new-dot badge; the two switches
                    // below do the same, while changes not made by the user leave the badges.
                    NdsEventLogger.eventOnCurrentScreen("settingGestureFontSize" + if (isChecked) "On" else "Off")
                    settingsViewModel.hideNewDot(NewDotFeature.NOVEL_VIEWER_FONT_SCALE_BY_GESTURE)
                }
            }
            binding.layoutViewerSettings.switchViewerCoverPageHide.setOnCheckedChangedListener { isChecked, isByUserInput ->
                settingsViewModel.onCoverPageHiddenChanged(isChecked)
                if (isByUserInput) {
                    NdsEventLogger.eventOnCurrentScreen("settingHideCover" + if (isChecked) "On" else "Off")
                    settingsViewModel.hideNewDot(NewDotFeature.NOVEL_VIEWER_HIDE_COVER)
                }
            }
            binding.layoutViewerSettings.switchViewerPreviewComment.setOnCheckedChangedListener { isChecked, isByUserInput ->
                settingsViewModel.onPreviewCommentChanged(isChecked)
                if (isByUserInput) {
                    NdsEventLogger.eventOnCurrentScreen("settingEndReview" + if (isChecked) "On" else "Off")
                    settingsViewModel.hideNewDot(NewDotFeature.NOVEL_VIEWER_PREVIEW_COMMENT)
                }
            }

            // Any touch-down on the background starts the hide. Returning false leaves the event
            // unconsumed, so the background's own handling and its parents still see the gesture.
            binding.backgroundView.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        hideSettings()
                    }
                }
                false
            }

            // Presets are applied on click only; the style observer checks the matching preset
            // button from code, which does not trigger these click listeners.
            binding.layoutViewerSettings.layoutViewerPreset.radioButtonPresetSmall.setOnClickListener {
                settingsViewModel.onPresetChanged(NovelViewerPreset.SMALL)
                NdsEventLogger.eventOnCurrentScreen("settingPresetSmall")
            }
            binding.layoutViewerSettings.layoutViewerPreset.radioButtonPresetDefault.setOnClickListener {
                settingsViewModel.onPresetChanged(NovelViewerPreset.DEFAULT)
                NdsEventLogger.eventOnCurrentScreen("settingPresetMedium")
            }
            binding.layoutViewerSettings.layoutViewerPreset.radioButtonPresetLarge.setOnClickListener {
                settingsViewModel.onPresetChanged(NovelViewerPreset.LARGE)
                NdsEventLogger.eventOnCurrentScreen("settingPresetLarge")
            }

            /* endregion */
        }
    }

    private fun observeViewModels() {
        val settingsViewModel = this.settingsViewModel

        // Every brightness value, including a repeated one, reapplies the window brightness and
        // resyncs the seekbar.
        settingsViewModel.getBrightnessLiveData().observe(viewLifecycleOwner) {
            updateBrightness()
        }
        settingsViewModel.getSelectedToolbarSettingLiveData().observe(viewLifecycleOwner) {
            scrollSettingsToTop()
        }
        settingsViewModel.getScreenOrientationLiveData().observe(viewLifecycleOwner) {
            // A null orientation falls back to SCREEN_ORIENTATION_UNSPECIFIED, leaving the choice
            // to the system.
            activity?.requestedOrientation = it ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // A null style is ignored. The blocks below rewrite the controls from the style, and
        // because the radio listeners fire on these checks, the view model gets its own values
        // back; the listeners log only when a button is pressed.
        settingsViewModel.getStyleLiveData().observe(viewLifecycleOwner) { style ->
            if (style == null) return@observe
            binding?.apply {
                layoutViewerSettings.layoutViewerFont.apply {
                    when (style.novelViewerFontFamilyType) {
                        NovelViewerFontFamilyType.BONE_GOTHIC -> fontBonGothic.isChecked = true
                        NovelViewerFontFamilyType.MARU_BURI -> fontMaruBuri.isChecked = true
                        NovelViewerFontFamilyType.NANUM_MYEONGJO -> fontNanumMyeongjo.isChecked = true
                        NovelViewerFontFamilyType.NANUM_GOTHIC -> fontNanumGothic.isChecked = true
                    }
                }

                layoutViewerSettings.layoutViewerEffect.apply {
                    when (style.pageEffect) {
                        NovelViewerSelectedSettings.PageEffect.NONE -> viewerEffectNone.isChecked = true
                        NovelViewerSelectedSettings.PageEffect.SLIDE -> viewerEffectSlide.isChecked = true
                        NovelViewerSelectedSettings.PageEffect.CURL -> viewerEffect3d.isChecked = true
                    }

                    // When viewerType is Scroll set disable for PageEffect
                    val shouldSetDisabled = style.viewerType == NovelViewerSelectedSettings.ViewerType.SCROLL

                    // Disabling does not change which effect is checked, so the effect chosen
                    // before scroll mode stays checked while disabled.
                    viewerEffectNone.isEnabled = !shouldSetDisabled
                    viewerEffectSlide.isEnabled = !shouldSetDisabled
                    viewerEffect3d.isEnabled = !shouldSetDisabled
                    textviewEffectTitle.isEnabled = !shouldSetDisabled
                }
                layoutViewerSettings.layoutViewerSettingsTextAlign.apply {
                    // Each button is set from its own comparison, so a text align type other than
                    // LEFT or JUSTIFY leaves both unchecked.
                    viewerTextAlignLeft.isChecked = style.textAlignType == NovelViewerTextAlignType.LEFT
                    viewerTextAlignDefault.isChecked = style.textAlignType == NovelViewerTextAlignType.JUSTIFY
                }
                layoutViewerSettings.layoutViewerTheme.apply {
                    // blueLightFilter is typed nullable; setting isChecked here does not call its
                    // click listener, so onNightModeChanged is not re-entered.
                    this.blueLightFilter?.isChecked = style.isNightMode
                }
                layoutViewerSettings.layoutViewerPreset.apply {
                    var selectedPreset: NovelViewerPreset? = null

                    // If any of the four scale lists has not loaded, the whole preset block is
                    // skipped: no radio change and no setSelectedPreset call, so the previous
                    // preset state stays.
                    val fontScales = settingsViewModel.getSettableFontScalesLiveData().value?.scales ?: return@apply
                    val lineSpaceScales = settingsViewModel.getSettableLineSpaceScalesLiveData().value?.scales ?: return@apply
                    val horizontalPaddings = settingsViewModel.getSettableHorizontalPaddingsLiveData().value?.scales ?: return@apply
                    val verticalPaddings = settingsViewModel.getSettableVerticalPaddingsLiveData().value?.scales ?: return@apply

                    // A preset matches when its font family and all four values equal the style.
                    // Levels are 1-based indices into the scale lists: fontScaleLevel 3 compares
                    // fontScales[2]. A level of 0 or past the end gives null and cannot match a
                    // non-null style value. The first match in declaration order wins.
                    for (preset in NovelViewerPreset.values()) {
                        if (
                                preset.novelViewerFontFamilyType == style.novelViewerFontFamilyType
                                && fontScales.getOrNull(preset.fontScaleLevel - 1) == style.fontScale
                                && lineSpaceScales.getOrNull(preset.lineSpaceLevel - 1) == style.lineSpacing
                                && horizontalPaddings.getOrNull(preset.horizontalPaddingLevel - 1) == style.horizontalPadding
                                && verticalPaddings.getOrNull(preset.verticalPaddingLevel - 1) == style.verticalPadding
                        ) {
                            selectedPreset = preset
                            break
                        }
                    }
                    when(selectedPreset) {
                        null -> {
                            // No match clears every preset button, and clearCheck triggers none of
                            // the preset click listeners.
                            this.radioGroupPreset.clearCheck()
                        }
                        NovelViewerPreset.SMALL -> {
                            radioButtonPresetSmall.isChecked = true
                        }
                        NovelViewerPreset.DEFAULT -> {
                            radioButtonPresetDefault.isChecked = true
                        }
                        NovelViewerPreset.LARGE -> {
                            radioButtonPresetLarge.isChecked = true
                        }
                    }
                    // The view model gets the matched preset, or null, after each style update
                    // that had all four scale lists.
                    settingsViewModel.setSelectedPreset(selectedPreset)
                }
            }
        }

        settingsViewModel.getThemeTypeLiveData().observe(viewLifecycleOwner) { themeType ->
            binding?.apply {
                layoutViewerSettings.layoutViewerTheme.apply {
                    // Any theme value outside the six listed, including null if the LiveData holds
                    // one, selects the white chip.
                    val themeChip = when (themeType) {
                        ThemeType.BLACK -> viewerThemeBlack
                        ThemeType.BROWN -> viewerThemeBrown
                        ThemeType.DARK_GRAY -> viewerThemeDarkGray
                        ThemeType.DARK_GREEN -> viewerThemeDarkGreen
                        ThemeType.LIGHT_GRAY -> viewerThemeLightGray
                        ThemeType.LIGHT_GREEN -> viewerThemeLightGreen
                        else -> viewerThemeWhite
                    }
                    themeChip.isChecked = true
                    themeContainer.initPosition(themeChip, 0)
                }
            }
        }

        // 콘텐츠 정보 수집
        viewerViewModel.getContentsViewUiState().observe(viewLifecycleOwner) {
            // The bottom bar gets whether a previous and a next volume exist, then a title joined
            // with a space in which a missing part becomes empty (name "Vol 3" with no subtitle
            // gives "Vol 3 "), then the content and volume numbers.
            bottomBarViewModel.updateVolumeInformation(
                it.volumes.preVolume != null,
                it.volumes.nextVolume != null,
                "${it.displayVolumeName ?: ""} ${it.subtitle ?: ""}",
                it.contentsNo,
                it.volumeNo
            )
        }

        // 댓글수 정보 수집
        viewerViewModel.commentCount.observe(viewLifecycleOwner) {
            // Every comment count from the viewer view model is forwarded unchanged to the bottom
            // bar.
            bottomBarViewModel.updateCommentCount(it)
        }
    }

    /**
     * Values accepted under KEY_INIT_FLAG, matched by exact name in handleInitFlag.
     */
    enum class InitFlag {
        OPEN_SETTINGS_OPTION,
        HIDE
    }

    companion object {
        /**
         * Argument key read by handleInitFlag; its string value is compared against InitFlag
         * names.
         */
        const val KEY_INIT_FLAG = "key_init_flag"
    }
}
