/*
 * Runs the comic viewer's settings overlay. The constructor wires the data binding, the view
 * listeners and the LiveData observers. Each handler then writes the user's choice into the view
 * model or ComicViewerSettingsPreference, logs an NdsEventLogger event, or passes navigation to
 * the host through OnContextChangeListener. The previous/next buttons are rebound on every
 * volumeInitValue emission, after the earlier click collectors are cancelled. show() and dismiss()
 * animate the header and bottom menu, and dismiss hides the root and tells the host only after the
 * header animation ends.
 */
package com.naver.series.viewer.comic.presenter

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.naver.comicviewer.api.ViewMode
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.comment.CommentActivity
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.ComicViewerSettingsBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.viewer.model.ComicViewerVolumeSelectionBy
import com.naver.series.extension.clicks
import com.naver.series.extension.showSafe
import com.naver.series.extension.throttleFirst
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.viewer.comic.ComicViewerSettingsPreference
import com.naver.series.viewer.comic.ComicViewerSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The prev/next click collectors are launched in scope, so they stop when scope is cancelled or
 * when a newer volume set replaces them.
 */
class ComicSettingsPresenter(
        val scope: CoroutineScope,
        val binding: ComicViewerSettingsBinding,
        val viewModel: ComicViewerSettingsViewModel,
        val fragment: Fragment,
        val listener: OnContextChangeListener
) {
    /**
     * Holds the current next-button click collector, so each volumeInitValue emission cancels the
     * old one and leaves only one collector bound to the latest volume.
     */
    private var nextClickJob: Job? = null
    private var prevClickJob: Job? = null

    init {
        // Initialize data binding
        binding.viewModel = viewModel
        // Setting the fragment as lifecycle owner lets binding expressions that read viewModel
        // LiveData update while the fragment is active.
        binding.lifecycleOwner = fragment

        binding.comicViewerBottomMenu.viewerComment.setOnClickListener(this::onCommentClick)
        viewModel.bightnessConfig.observe(fragment, this::onBrightnessChanged)
        binding.layoutViewerSettings.setScreenOrientationListener(this::onScreenOrientationChanged)
        binding.backgroundView.setOnTouchListener(this::onBackgroundTouch)
        binding.layoutViewerComicEpisodeList?.volumeListBackground?.setOnClickListener(this::onVolumeListBackgroundClick)
        binding.layoutViewerToolbar.viewerBack.setOnClickListener(this::onBackClick)

        // Both helpers set the initial checked state before attaching their listeners, so
        // restoring saved state does not log events or open the continue-viewing dialog.
        bindViewType()
        bindContinueViewing()

        binding.layoutViewerSettings.brightnessSeekbarPresenter = ComicBrightnessSeekbarPresenter(binding.layoutViewerSettings.layoutViewerBrightness)
        binding.layoutViewerSettings.layoutViewerVolumeKeyNightMode.viewerVolumeMove.setOnCheckedChangeListener(this::onVolumeKeyMoveChanged)
        binding.layoutViewerSettings.layoutViewerReset.btnReset.setOnClickListener { onResetClicked(it) }
        binding.comicViewerBottomMenu.seekbarPresenter = ComicPositionSeekbarPresenter(binding.comicViewerBottomMenu, viewModel, fragment)
        // When a volume is picked from the toolbar, it goes to the host as SPECIFIC_VOL_SELECTION,
        // and the episode-list toggle is unchecked if it was open.
        binding.layoutViewerToolbar.toolbarPresenter = ComicViewerToolbarPresenter(binding, viewModel, fragment) { volume ->
            listener.onClickContent(volume, ComicViewerVolumeSelectionBy.SPECIFIC_VOL_SELECTION)
            if (binding.layoutViewerToolbar.viewerEpisodeList.isChecked) {
                binding.layoutViewerToolbar.viewerEpisodeList.isChecked = false
            }
        }

        binding.layoutViewerSettings.settingsStatusBar.checkboxStatusBar.setOnCheckedChangeListener(this::onStatusBarChecked)
        binding.layoutViewerSettings.switchViewerPreviewComment.setOnCheckedChangedListener(this::onPreviewCommentChanged)
        viewModel.volumeInitValue.observe(fragment, Observer(this::onVolumeInitChanged))
    }

    interface OnContextChangeListener {
        fun onClickReset()
        fun onClickContent(volume: MetaVolumeItem, selectionBy: ComicViewerVolumeSelectionBy)
        fun onDismissed()
        fun onClickBack()
    }

    private fun onResetClicked(view: View) {
        listener.onClickReset()
        NdsEventLogger.eventOnCurrentScreen("settingReset")
    }

    private fun bindContinueViewing() {
        // A null LiveData value is treated as off.
        binding.comicViewerBottomMenu.continueViewing.isChecked = viewModel.isContinueViewingMode.value ?: false
        binding.comicViewerBottomMenu.continueViewing.setOnCheckedChangeListener(this::onContinueViewingChanged)
    }

    private fun onContinueViewingChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checking does not turn the mode on by itself; the confirm button in the dialog does.
        // Cancelling sets the toggle back to false, which calls this handler again through the
        // else branch, so it writes false and logs "continueOff".
        if (isChecked) {
            binding.comicViewerBottomMenu.continueViewing.let(::showContinueViewingDialog)
        } else {
            viewModel.isContinueViewingMode.value = false
            NdsEventLogger.eventOnCurrentScreen("continueOff")
        }
    }

    private fun bindViewType() {
        if (viewModel.viewMode.value == ViewMode.SCROLL) {
            binding.comicViewerBottomMenu.toggleViewType.isChecked = true
        }
        binding.comicViewerBottomMenu.toggleViewType.setOnCheckedChangeListener(this::onViewTypeChanged)
    }

    private fun onViewTypeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The isPressed guard ignores programmatic changes, so only a user touch writes viewMode.
        // For example, a tap that checks the toggle stores SCROLL and logs "layoutScroll", and
        // unchecking stores SLIDE and logs "layoutPage".
        if (binding.comicViewerBottomMenu.toggleViewType.isPressed) {
            val mode = if (isChecked) {
                ViewMode.SCROLL
            } else {
                ViewMode.SLIDE
            }
            viewModel.viewMode.value = mode
            when (mode) {
                ViewMode.SLIDE -> NdsEventLogger.eventOnCurrentScreen("layoutPage")
                ViewMode.SCROLL -> NdsEventLogger.eventOnCurrentScreen("layoutScroll")
                else -> Unit
            }
        }
    }

    private fun showContinueViewingDialog(view: ToggleButton) {
        // The dialog is created fresh on each check, using the toggle's context and a transparent
        // dialog theme.
        val dialog = Dialog(view.context, R.style.Theme_Series_Dialog_Transparent)
        val contentView = LayoutInflater.from(view.context).inflate(R.layout.dialog_confirm_continue_viewing, null, false)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setContentView(contentView)

        // Back or an outside-touch cancel undoes the toggle, like the cancel button, and goes
        // through the off branch of onContinueViewingChanged.
        dialog.setOnCancelListener {
            view.isChecked = false
        }

        contentView.findViewById<TextView>(R.id.continue_viewing_cancel).setOnClickListener {
            view.isChecked = false
            dialog.dismiss()
        }

        // Confirm leaves the toggle checked and only then turns the mode on in the view model.
        contentView.findViewById<TextView>(R.id.continue_viewing_confirm).setOnClickListener {
            viewModel.isContinueViewingMode.value = true
            dialog.dismiss()
            NdsEventLogger.eventOnCurrentScreen("continueOn")
        }

        dialog.showSafe()
    }

    private fun onCommentClick(view: View) {
        // The comment screen's title is displayVolumeName and subTitle joined by a space, and a
        // null subTitle becomes an empty string.
        val intent = CommentActivity.createActivityIntent(
                        view.context,
                        viewModel.contentsNo,
                        viewModel.volumeInitValue.value?.volumeNo,
                        ServiceType.COMIC.name,
                        "${viewModel.volumeInitValue.value?.displayVolumeName} ${viewModel.volumeInitValue.value?.subTitle ?: ""}"
                )
        // Request code 100 delivers the result to the hosting activity's onActivityResult, not to
        // the fragment. Nothing is started if the fragment is detached.
        fragment.activity?.startActivityForResult(intent, 100)

        NdsEventLogger.eventOnCurrentScreen("comment")
    }


    private fun onStatusBarChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user taps are saved to the preference; programmatic checks skip both the save and
        // the logging.
        if (buttonView.isPressed) {
            ComicViewerSettingsPreference.showStatusBar = isChecked
            NdsEventLogger.eventOnCurrentScreen("settingShowStatusBar" + if (buttonView.isChecked) "On" else "Off")
        }
    }

    /**
     * This handler saves the preference and updates previewCommentLiveData on every change,
     * including programmatic ones. Only the logging depends on fromUser.
     */
    private fun onPreviewCommentChanged(isChecked: Boolean, fromUser: Boolean) {
        ComicViewerSettingsPreference.previewComment = isChecked
        viewModel.previewCommentLiveData.value = isChecked
        if (fromUser) {
            NdsEventLogger.eventOnCurrentScreen("settingEndReview" + if (isChecked) "On" else "Off")
        }
    }

    private fun onVolumeInitChanged(value: ComicViewerSettingsViewModel.VolumeInitModel) {
        // A missing next volume disables the button. The lambda captures this emission's
        // nextVolume, so a click always opens the volume from the latest emission.
        val nextVolume = value.volumes.nextVolume?.toMetaVolumeItem()
        with(binding.comicViewerBottomMenu.viewerNext) {
            isEnabled = nextVolume != null
            nextClickJob?.cancel()
            // Clicks pass through throttleFirst(1000) before they reach the listener as MENU_NEXT.
            nextClickJob = clicks(this).throttleFirst(1000).onEach {
                nextVolume?.let {
                    listener.onClickContent(it, ComicViewerVolumeSelectionBy.MENU_NEXT)
                    NdsEventLogger.eventOnCurrentScreen("nextVolume")
                }
            }.launchIn(scope)

        }
        // The previous button follows the same pattern: disabled when there is no preVolume, with
        // the old collector cancelled before rebinding.
        val preVolume = value.volumes.preVolume?.toMetaVolumeItem()
        binding.comicViewerBottomMenu.viewerPrev.isEnabled = preVolume != null
        with(binding.comicViewerBottomMenu.viewerPrev) {
            prevClickJob?.cancel()
            prevClickJob = clicks(this).throttleFirst(1000).onEach {
                preVolume?.let {
                    listener.onClickContent(it, ComicViewerVolumeSelectionBy.MENU_PREV)
                    NdsEventLogger.eventOnCurrentScreen("prevVolume")
                }
            }.launchIn(scope)
        }
    }

    private fun onBrightnessChanged(pair: Pair<Boolean, Float>?) {
        // A null pair is ignored. Auto mode disables the seekbar, and the float is truncated for
        // progress, so 42.7 shows as 42.
        pair?.let { (isAuto, value) ->
            binding.layoutViewerSettings.layoutViewerBrightness.viewerBrightnessSeekbar.isEnabled = !isAuto
            binding.layoutViewerSettings.layoutViewerBrightness.viewerBrightnessSeekbar.progress = value.toInt()
            binding.layoutViewerSettings.layoutViewerBrightness.viewerBrightnessAuto.isChecked = isAuto
        }
    }

    private fun onScreenOrientationChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            // Fixing rotation stores Configuration.ORIENTATION_PORTRAIT, and unfixing stores
            // ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED. Only user presses change the value.
            viewModel.screenOrientation.value = if (button.isChecked) {
                NdsEventLogger.eventOnCurrentScreen("settingRotateFixOn")
                Configuration.ORIENTATION_PORTRAIT
            } else {
                NdsEventLogger.eventOnCurrentScreen("settingRotateFixOff")
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    /**
     * Dismisses on the first touch-down. Returning false does not consume the event, so the touch
     * still goes on to other handlers.
     */
    private fun onBackgroundTouch(v: View, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            dismiss()
        }
        return false
    }

    private fun onVolumeListBackgroundClick(v: View) {
        dismiss()
    }

    private fun onBackClick(v: View) {
        NdsEventLogger.eventOnCurrentScreen("topbarBack")
        listener.onClickBack()
    }

    private fun onVolumeKeyMoveChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            viewModel.isVolumeKeyMove.value = isChecked
            NdsEventLogger.eventOnCurrentScreen("settingVolumeKeyFlip" + if (isChecked) "On" else "Off")
        }
    }

    fun dismiss() {
        // While an animation is attached to the header, a repeated call returns without starting a
        // second dismiss.
        if (binding.layoutViewerHeader.animation != null)
            return
        // Only the top animation has a listener, so the header animation alone decides when the
        // overlay finishes closing.
        val topDismissAnimation = AnimationUtils.loadAnimation(SeriesApplication.context, R.anim.viewer_settings_anim_top_dismiss)
        topDismissAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The root is hidden and the toolbar toggles are reset only after the header
                // animation ends, then the host is notified through onDismissed.
                binding.root.visibility = View.GONE
                binding.layoutViewerToolbar.viewerSettings.isChecked = false
                binding.layoutViewerToolbar.viewerEpisodeList.isChecked = false
                listener.onDismissed()
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        val bottomDismissAnimation = AnimationUtils.loadAnimation(SeriesApplication.context, R.anim.viewer_settings_anim_bottom_dismiss)
        binding.layoutViewerHeader.startAnimation(topDismissAnimation)
        // The bottom menu is animated only when it is not GONE; its animation has no effect on
        // completion.
        binding.comicViewerBottomMenu.root.takeIf { it.visibility != View.GONE }?.startAnimation(bottomDismissAnimation)
    }

    fun show() {
        // Toggles are cleared before the root becomes visible, so the overlay always opens with
        // neither the settings nor the episode-list panel checked.
        binding.layoutViewerToolbar.viewerSettings.isChecked = false
        binding.layoutViewerToolbar.viewerEpisodeList.isChecked = false
        binding.root.visibility = View.VISIBLE
        val topShowAnimation = AnimationUtils.loadAnimation(SeriesApplication.context, R.anim.viewer_settings_anim_top_show)
        val bottomShowAnimation = AnimationUtils.loadAnimation(SeriesApplication.context, R.anim.viewer_settings_anim_bottom_show)
        binding.layoutViewerHeader.startAnimation(topShowAnimation)
        // Unlike dismiss(), show() animates the bottom menu whatever its visibility and has no
        // guard against running again.
        binding.comicViewerBottomMenu.root.startAnimation(bottomShowAnimation)
    }

}
