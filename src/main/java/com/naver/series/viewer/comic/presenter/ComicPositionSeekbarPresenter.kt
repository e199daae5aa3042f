/*
 * Drives the bottom menu's position seek bar. A count and a current index arrive from the view
 * model's initElement, the seek bar shows the position as a progress/max label, and the position
 * where a drag ends is written back to viewModel.progress. It also consumes all touches on the
 * menu root and enables or disables the view type toggle for each volume. All wiring happens in
 * init, so the observers follow the given lifecycle owner.
 */
package com.naver.series.viewer.comic.presenter

import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.ComicViewerBottomMenuBinding
import com.naver.series.extension.toSingleLiveEvent
import com.naver.series.viewer.comic.ComicViewerSettingsViewModel
import kotlin.Pair

/**
 * [ComicViewerBottomMenuBinding] 내부의 탐색바 를 담당하는 Presenter.
 *
 */
internal class ComicPositionSeekbarPresenter(
    val binding: ComicViewerBottomMenuBinding,
    val viewModel: ComicViewerSettingsViewModel,
    lifecycleOwner: LifecycleOwner
) {

    init {
        with(binding) {
            root.setOnTouchListener { view, event ->
                onTouch(view, event)
            }
            viewModel.initElement.observe(lifecycleOwner, Observer { onInitElement(it) })

            viewerSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // The label updates on every change, by the user or by code, with progress
                    // clamped to max.
                    viewerSeekbarPercent.text =
                        "${progress.coerceAtMost(seekBar.max)}/${seekBar.max}"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    viewerSeekbarPercent.text =
                        "${seekBar.progress.coerceAtMost(seekBar.max)}/${seekBar.max}"
                    // The view model learns the new position only on release, so values passed
                    // during the drag never reach it.
                    viewModel.progress.value = seekBar.progress
                    NdsEventLogger.eventOnCurrentScreen("seek")
                }
            })

            viewModel.volumeInitValue.toSingleLiveEvent().observe(lifecycleOwner, Observer {
                onVolumeInit(it)
            })
        }
    }

    private fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // 하단 메뉴 영역의 터치 이벤트를 모두 소비한다.
        return true
    }

    private fun onInitElement(pair: Pair<Int, Int>) {
        // The first value is treated as a count and the second as a zero-based index. For (10,
        // 12), max becomes 9 and progress is clamped to 9, giving "9/9". A count of 0 or less
        // gives max 0.
        val max = (pair.first - 1).coerceAtLeast(0)
        val progress = pair.second.coerceAtMost(max)
        with(binding) {
            viewerSeekbar.max = max
            viewerSeekbar.progress = progress
            viewerSeekbarPercent.text = "${progress.coerceAtMost(max)}/$max"
        }
    }

    private fun onVolumeInit(volumeInitModel: ComicViewerSettingsViewModel.VolumeInitModel) {
        with(binding) {
            // A fixed-type volume disables switching the view type.
            toggleViewType.isEnabled = !volumeInitModel.isFixedType
        }
    }
}
