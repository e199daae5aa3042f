/*
 * Connects the novel viewer's bottom menu to the settings view model. The seek bar shows
 * percentages while it is dragged and commits the final position when released. Observers size the
 * bar and enable the previous and next volume buttons. The layout toggle chooses an
 * EpubViewerType, and the continue-viewing toggle asks for confirmation in a dialog. All wiring
 * runs in init, so the binding, lifecycle owner and view model must be ready when the presenter is
 * built. The seek callbacks share isSeekTracking to tell user drags apart from progress set in
 * code.
 */
package com.naver.series.viewer.novel.presenter

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton

import androidx.lifecycle.LifecycleOwner

import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.NovelViewerBottomMenuBinding
import com.naver.series.databinding.NovelViewerSettingsBinding
import com.naver.series.extension.setOnSingleCheckedChangeListener
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.extension.showSafe
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.novel.render.EpubViewerType
import com.naver.series.viewer.VolumeSelectionBy
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel

class PositionSeekBarSettingPresenter(
    val settingsBinding: NovelViewerSettingsBinding,
    val lifecycleOwner : LifecycleOwner,
    val viewModel : NovelViewerSettingsViewModel,
    val onClickVolume: (prePost : MetaVolumeItem, selection : VolumeSelectionBy) -> Unit
) {

    private val bottomMenuBinding: NovelViewerBottomMenuBinding = settingsBinding.novelViewerBottomMenu
    private var isSeekTracking = false

    init {
        bottomMenuBinding.viewerSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (isSeekTracking) {
                    // The result is truncated, not rounded: progress 333 of max 1000 gives 33.3,
                    // shown as 33%.
                    val percent: Int = ((progress.toFloat() / seekBar.max) * 100).toInt()
                    bottomMenuBinding.viewerSeekbarPercent.text = "$percent%"
                    showPercentageView(percent)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeekTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeekTracking = false
                val percent: Int = ((seekBar.progress.toFloat() / seekBar.max) * 100).toInt()
                bottomMenuBinding.viewerSeekbarPercent.text = "$percent%"

                // Only the released position reaches the view model, so intermediate drag values
                // never move the reader.
                viewModel.progress.value = seekBar.progress

                NdsApp.eventOnCurrentScreen("seek")
            }
        })

        viewModel.initElementSize.observe(lifecycleOwner) { (totalSize, contentProgress) ->
            if (totalSize == 0) {
                bottomMenuBinding.viewerSeekbarPercent.text = "0%"
                return@observe
            }
            bottomMenuBinding.viewerSeekbar.max = totalSize
            bottomMenuBinding.viewerSeekbar.progress = contentProgress

            val percent = ((contentProgress.toFloat() / totalSize) * 100).toInt()
            bottomMenuBinding.viewerSeekbarPercent.text = "$percent%"
        }

        viewModel.volumeInitValue.observe(lifecycleOwner) {
            // Each emission captures its own items and replaces both click listeners, so a click
            // always uses the latest volumes. A missing neighbour disables its button, and the
            // null check inside the listener repeats that guard.
            val preToMetaVolumeItem = it.volumes.preVolume?.toMetaVolumeItem()
            settingsBinding.novelViewerBottomMenu.viewerPrev.isEnabled = preToMetaVolumeItem != null

            settingsBinding.novelViewerBottomMenu.viewerPrev.setOnSingleClickListener {
                if (preToMetaVolumeItem != null) {
                    onClickVolume(
                        preToMetaVolumeItem,
                        VolumeSelectionBy.MENU_PREV
                    )

                    NdsApp.eventOnCurrentScreen("prevVolume")
                }
            }

            val postToMetaVolumeItem = it.volumes.nextVolume?.toMetaVolumeItem()
            settingsBinding.novelViewerBottomMenu.viewerNext.isEnabled = postToMetaVolumeItem != null

            settingsBinding.novelViewerBottomMenu.viewerNext.setOnSingleClickListener {
                if (postToMetaVolumeItem != null) {
                    onClickVolume(
                        postToMetaVolumeItem,
                        VolumeSelectionBy.MENU_NEXT
                    )

                    NdsApp.eventOnCurrentScreen("nextVolume")
                }
            }
        }

        // Checked means scroll mode. Unchecked chooses a paging type from the effect options: 3d
        // wins over none, and any other state falls back to PAGE.
        bottomMenuBinding.toggleViewType.setOnSingleCheckedChangeListener(lifecycleOwner) {
            val type: EpubViewerType
            if (it) {
                NdsApp.eventOnCurrentScreen("layoutScroll")
                type = EpubViewerType.SCROLL()
            } else {
                type = when {
                    settingsBinding.layoutViewerSettings.layoutViewerEffect.viewerEffect3d.isChecked -> {
                        NdsApp.eventOnCurrentScreen("layoutPage")
                        EpubViewerType.CURL()
                    }
                    settingsBinding.layoutViewerSettings.layoutViewerEffect.viewerEffectNone.isChecked -> {
                        NdsApp.eventOnCurrentScreen("layoutPage")
                        EpubViewerType.NOEFFECT()
                    }
                    else -> {
                        NdsApp.eventOnCurrentScreen("layoutPage")
                        // `it` is false in this branch, so this enables the slide option.
                        settingsBinding.layoutViewerSettings.layoutViewerEffect.viewerEffectSlide.isEnabled = !it
                        EpubViewerType.PAGE()
                    }
                }
            }

            viewModel.viewerType.value = type
            // The three effect options are disabled in scroll mode and enabled again in page mode.
            settingsBinding.layoutViewerSettings.layoutViewerEffect.viewerEffect3d.isEnabled =
                !it
            settingsBinding.layoutViewerSettings.layoutViewerEffect.viewerEffectSlide.isEnabled =
                !it
            settingsBinding.layoutViewerSettings.layoutViewerEffect.viewerEffectNone.isEnabled =
                !it
        }

        // A null value counts as off. The state is set before the listener is attached, so this
        // initial value does not trigger it.
        bottomMenuBinding.continueViewing.isChecked = viewModel.isContinueViewingMode.value ?: false
        bottomMenuBinding.continueViewing.setOnCheckedChangeListener { _, isChecked ->
            if (bottomMenuBinding.continueViewing.isPressed) {
                if (isChecked) {
                    // Turning the mode on is not committed here. The toggle stays checked while
                    // the dialog decides.
                    showContinueViewAlert(bottomMenuBinding.continueViewing)
                } else {
                    viewModel.isContinueViewingMode.value = false
                    NdsApp.eventOnCurrentScreen("continueOff")
                }
            }
        }
    }



    /**
     * Each call restarts the fade. clearAnimation drops the previous run so that rapid drag
     * updates don't stack. onAnimationStart makes the overlay visible, and onAnimationEnd sets it
     * to GONE after fillAfter has held the faded state.
     */
    fun showPercentageView(percent: Int) {
        settingsBinding.textviewViewerPercentage.text = "$percent%"
        settingsBinding.textviewViewerPercentage.clearAnimation()
        AnimationUtils.loadAnimation(
            SeriesApplication.context,
            R.anim.fade_out
        ).apply {
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    settingsBinding.textviewViewerPercentage.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation) {
                    settingsBinding.textviewViewerPercentage.visibility = View.VISIBLE
                }
            })
            settingsBinding.textviewViewerPercentage.startAnimation(this)
        }
    }

    /**
     * Confirm sets the mode to true and leaves the toggle checked. Cancel, back or an outside
     * touch unchecks the toggle. Because the toggle is not pressed at that moment, the change
     * listener does not write false to the view model.
     */
    private fun showContinueViewAlert(button: ToggleButton) {
        //Dialog 설정
        val dialogView =
            LayoutInflater.from(button.context)
                .inflate(R.layout.layout_continue_view_alert, null, false)
        val dialog = Dialog(dialogView.context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.CENTER)
            setContentView(dialogView)
            // Handles dismissal by back key or outside touch the same way as the cancel button.
            setOnCancelListener { button.isChecked = false }
        }
        dialogView.findViewById<TextView>(R.id.continue_viewing_cancel).setOnClickListener {
            button.isChecked = false
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.continue_viewing_confirm).setOnClickListener {
            viewModel.isContinueViewingMode.value = true
            dialog.dismiss()
            NdsApp.eventOnCurrentScreen("continueOn")
        }
        dialog.showSafe()
    }
}
