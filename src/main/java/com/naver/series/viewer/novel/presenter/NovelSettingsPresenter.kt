/*
 * Wires the novel viewer's settings overlay to its view model. The constructor binds the layout,
 * attaches touch, click and checked listeners, observes brightness, font size and line spacing
 * state, and hands sub-presenters to the binding. Font size and line spacing changes are debounced
 * and copied into the shared view model only when the value differs. show makes the root visible
 * and slides the header and bottom menu in. dismiss slides them out; when the header animation
 * ends it hides the root, notifies the listener and resets toolbar toggles, scroll position and
 * theme state.
 */
package com.naver.series.viewer.novel.presenter

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.comment.CommentActivity
import com.naver.series.common.constants.ServiceType
import com.naver.series.common.livedata.DebounceObserver
import com.naver.series.common.livedata.skipInitValue
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.NovelViewerSettingsBinding
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.viewer.VolumeSelectionBy
import com.naver.series.viewer.novel.NovelViewerSettingsPreference
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel

/**
 * Facade class
 */
class NovelSettingsPresenter(
        val binding: NovelViewerSettingsBinding,
        val fragment: Fragment,
        val viewModel: NovelViewerSettingsViewModel,
        val listener: OnContextChangeListener) {
    /**
     * Both are fragment-scoped, so ViewModelProvider returns the same instances for this
     * fragment's ViewModelStore.
     */
    private val fontSizeViewModel = ViewModelProvider(fragment).get(FontSizeViewModel::class.java)
    private val lineSpacingViewModel = ViewModelProvider(fragment).get(LineSpacingViewModel::class.java)

    init {
        binding.viewModel = viewModel
        // The binding needs a lifecycle owner for LiveData expressions in the layout to update.
        binding.lifecycleOwner = fragment

        binding.novelViewerBottomMenu.viewerComment.setOnClickListener {
            // The volume number is passed as null when volumeInitValue has no value; the title
            // joins displayVolumeName and subTitle with a space.
            val intent = CommentActivity.createActivityIntent(
                    it.context, viewModel.contentsNo, viewModel.volumeInitValue.value?.volumeNo,
                    ServiceType.NOVEL.name,
                    "${viewModel.volumeInitValue.value?.displayVolumeName} ${viewModel.volumeInitValue.value?.subTitle ?: ""}")
            // Started through the activity, so the result goes to the activity with request code
            // 100; nothing starts if the fragment has no activity.
            fragment.activity?.startActivityForResult(intent, 100)
            NdsApp.eventOnCurrentScreen("comment")
        }

        // Dismisses on touch-down; returning false leaves the event unconsumed, so this view gets
        // no further events of that gesture.
        binding.backgroundView.setOnTouchListener { view, event ->
            if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                dismiss()
            }
            false
        }

        binding.layoutViewerEpisodeList.volumeListBackground.setOnClickListener {
            dismiss()
        }

        // first is the automatic-brightness flag: when true the seekbar is disabled and the auto
        // checkbox checked; second sets the seekbar progress through toInt.
        viewModel.brightnessConfig.observe(fragment, Observer { it?.let {
            binding.layoutViewerSettings.layoutViewerBrightness.viewerBrightnessSeekbar.let { seekbar ->
                seekbar.isEnabled = !it.first
                seekbar.progress = it.second.toInt()
            }
            binding.layoutViewerSettings.layoutViewerBrightness.viewerBrightnessAuto.isChecked = it.first
        } })

        // The emitted value is ignored; the size is re-read from getFontSize and written only when
        // it differs, because LiveData setValue notifies observers even for an equal value.
        fontSizeViewModel.fontSizeLevel.skipInitValue().observe(fragment, DebounceObserver(fragment.lifecycleScope, 200L, Observer {
            val value = fontSizeViewModel.getFontSize().let {
                if (it == viewModel.fontSize.value) {
                    null
                } else {
                    it
                }
            }
            value?.let { viewModel.fontSize.value = it }
        }))

        // Same pattern as font size, reading the lineSpacing property instead of a getter.
        lineSpacingViewModel.lineSpacingLevel.skipInitValue().observe(fragment, DebounceObserver(fragment.lifecycleScope, 200L, Observer {
            val value = lineSpacingViewModel.lineSpacing.let {
                if (it == viewModel.lineSpacing.value) {
                    null
                } else {
                    it
                }
            }
            value?.let { viewModel.lineSpacing.value = it }
        }))

        // isPressed limits this to user taps, so programmatic isChecked updates from data binding
        // do not log or persist anything.
        binding.layoutViewerSettings.screenOrientationListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                val preference = viewModel.screenOrientation
                // Checked maps to 1 and unchecked to -1; the same value is stored in the
                // preference and in the view model.
                val value = if (buttonView.isChecked) {
                    NdsApp.eventOnCurrentScreen("settingRotateFixOn")
                    1
                } else {
                    NdsApp.eventOnCurrentScreen("settingRotateFixOff")
                    -1
                }
                NovelViewerSettingsPreference.setScreenOrientation(value)
                preference.value = value
            }
        }

        // The pressed guard again skips programmatic changes; the event name becomes
        // settingShowStatusBarOn or settingShowStatusBarOff.
        binding.layoutViewerSettings.settingsStatusBar.checkboxStatusBar.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel.showStatusBar.value = isChecked
                NdsApp.eventOnCurrentScreen("settingShowStatusBar${if (isChecked) "On" else "Off"}")
            }
        }

        // The reset itself is done by the listener; this only delegates and logs.
        binding.layoutViewerSettings.settingsReset.btnReset.setOnClickListener { listener.onClickReset()
            NdsApp.eventOnCurrentScreen("settingReset") }

        // Toolbar volume picks are tagged SPECIFIC_VOL_SELECTION, and the episode list toggle is
        // cleared only if it was checked.
        binding.layoutViewerToolbar.toolbarPresenter = NovelViewerToolbarPresenter(binding, fragment, viewModel, onClickVolume = {
            listener.onClickVolume(it, VolumeSelectionBy.SPECIFIC_VOL_SELECTION)
            binding.layoutViewerToolbar.viewerEpisodeList.let { if (it.isChecked) it.isChecked = false }
        }, onClickBack = {
            listener.onClickBack()
        })
        binding.layoutViewerSettings.effectPresenter = ViewerEffectSettingsPresenter(binding, viewModel)
        binding.layoutViewerSettings.fontSizeViewModel = fontSizeViewModel
        binding.layoutViewerSettings.lineSpacingViewModel = lineSpacingViewModel
        binding.layoutViewerSettings.fontFamilyPresenter = FontFamilySettingPresenter(binding.layoutViewerSettings.layoutViewerFont, viewModel)
        binding.layoutViewerSettings.themePresenter = ThemeSettingsPresenter(binding.layoutViewerSettings.layoutViewerTheme, viewModel)
        binding.layoutViewerSettings.brightnessSeekbarPresenter = BrightnessSeekbarPresenter(binding.layoutViewerSettings.layoutViewerBrightness)
        // Unlike the toolbar, the position seekbar supplies its own VolumeSelectionBy, which is
        // passed through unchanged.
        binding.novelViewerBottomMenu.positionSeekbarPresenter = PositionSeekBarSettingPresenter(binding, fragment, viewModel, onClickEpisodeChange = { volume, volumeSelectionBy ->
            listener.onClickVolume(volume, volumeSelectionBy)

        })

        binding.layoutViewerSettings.settingsContainer.setOnScrollChangeListener {
            // Checking first avoids setting false on every scroll event, which would notify
            // observers each time.
            if (viewModel.showScrollGuide.value == true) viewModel.showScrollGuide.value = false
        }
        binding.layoutViewerSettings.layoutNovelViewerSettingsScrollGuide.root.setOnClickListener {
            binding.layoutViewerSettings.settingsContainer.fullScroll(View.FOCUS_DOWN)
            NdsApp.eventOnCurrentScreen("settingScrollToMore")
        }
    }

    /**
     * Both toolbar toggles are cleared before showing. The root becomes visible at once, and only
     * the header and bottom menu animate.
     */
    fun show() {
        binding.layoutViewerToolbar.viewerSettings.isChecked = false
        binding.layoutViewerToolbar.viewerEpisodeList.isChecked = false
        binding.root.visibility = View.VISIBLE

        val animTop = AnimationUtils.loadAnimation(SeriesApplication.context, R.anim.viewer_settings_anim_top_show)
        val animBottom = AnimationUtils.loadAnimation(SeriesApplication.context, R.anim.viewer_settings_anim_bottom_show)

        binding.layoutViewerHeader.startAnimation(animTop)
        binding.novelViewerBottomMenu.root.startAnimation(animBottom)
    }

    fun dismiss() {
        // Returns while the overlay is hidden or the header still holds an animation, so repeated
        // taps or touches do not restart the dismissal.
        if (binding.root.visibility == View.GONE || binding.layoutViewerHeader.animation != null) return

        val animTop = AnimationUtils.loadAnimation(SeriesApplication.context, R.anim.viewer_settings_anim_top_dismiss)
        val animBottom = AnimationUtils.loadAnimation(SeriesApplication.context, R.anim.viewer_settings_anim_bottom_dismiss)

        // Only the header animation drives the end-of-dismiss work, because the bottom menu may be
        // GONE and not animate at all.
        animTop.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The root is hidden and the listener notified right away. The toggle and scroll
                // resets are posted to run on a later pass of the view's message queue.
                binding.root.visibility = View.GONE
                listener.onDismissed()
                binding.root.post {
                    binding.layoutViewerToolbar.viewerSettings.isChecked = false
                    binding.layoutViewerToolbar.viewerEpisodeList.isChecked = false
                    binding.layoutViewerSettings.settingsContainer.scrollTo(0, 0)
                }
                // Clears scroll guide state and re-initialises the theme presenter when one is
                // set, so the next show starts fresh.
                viewModel.clearScrollGuide()
                binding.layoutViewerSettings.themePresenter?.init()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        binding.layoutViewerHeader.startAnimation(animTop)
        // A bottom menu that is already GONE is not animated.
        if (binding.novelViewerBottomMenu.root.visibility != View.GONE) binding.novelViewerBottomMenu.root.startAnimation(animBottom)
    }

    /**
     * Callbacks the host implements for dismissal, reset, volume selection and back navigation.
     */
    interface OnContextChangeListener {
        fun onDismissed()
        fun onClickReset()
        fun onClickVolume(volume: MetaVolumeItem, volumeSelectionBy: VolumeSelectionBy)
        fun onClickBack()
    }
}
