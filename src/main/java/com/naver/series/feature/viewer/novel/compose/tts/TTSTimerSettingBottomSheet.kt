/*
 * Shows a Material bottom-sheet dialog with hour and minute pickers for a TTS timer, driven by a
 * DisposableEffect keyed on isVisible. When the key becomes true, showTimerDialog inflates the
 * layout, fills both pickers, wires the buttons and shows the dialog. When the effect is disposed,
 * the dialog is dismissed. Confirm reports the chosen timer to onTimerSelected and then
 * onTimerSet. The cancel button or a cancel gesture reports null instead. Every dismissal,
 * including one caused by disposal, calls onDismissRequest.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.LocalContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSTimer
import com.naver.series.extension.android.ui.dismissIfShowing
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.adapter.NovelViewerTTSTimerHourPickerAdapter
import com.naver.series.feature.viewer.novel.adapter.NovelViewerTTSTimerMinutePickerAdapter
import com.naver.series.feature.viewer.novel.databinding.NovelViewerSettingsDurationPickerDialogBinding

@Composable
fun TTSTimerSettingBottomSheet(
    isVisible: Boolean,
    onTimerSet: (NovelViewerTTSTimer) -> Unit,
    onDismissRequest: () -> Unit,
    onTimerSelected: (NovelViewerTTSTimer?) -> Unit = {},
) {
    val context = LocalContext.current
    // Keying on isVisible restarts the effect on each visibility change, so the previous dialog's
    // onDispose dismisses it before any new one is built.
    DisposableEffect(isVisible) {
        showTimerDialog(
            isVisible,
            context,
            onTimerSelected,
            onTimerSet,
            onDismissRequest,
            this
        )
    }
}

private fun showTimerDialog(
    isVisible: Boolean,
    context: Context,
    onTimerSelected: (NovelViewerTTSTimer?) -> Unit,
    onTimerSet: (NovelViewerTTSTimer) -> Unit,
    onDismissRequest: () -> Unit,
    disposableEffectScope: DisposableEffectScope,
): DisposableEffectResult {
    // A hidden sheet creates no dialog, so its disposer has nothing to clean up.
    if (!isVisible) {
        return disposableEffectScope.onDispose {}
    }

    val binding = NovelViewerSettingsDurationPickerDialogBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )

    // Builds 24 entries, 0 through 23; "%02d" pads single digits, so 5 is shown as "05".
    val hours = (0..23)
        .map { hour ->
            NovelViewerTTSTimerHourPickerAdapter.Item(
                displayName = "%02d".format(hour),
                item = hour
            )
        }
    val hourAdapter = NovelViewerTTSTimerHourPickerAdapter(hours) {}

    // Builds 60 entries, 0 through 59, padded the same way.
    val minutes = (0..59)
        .map { minute ->
            NovelViewerTTSTimerMinutePickerAdapter.Item(
                displayName = "%02d".format(minute),
                item = minute,
            )
        }
    val minuteAdapter = NovelViewerTTSTimerMinutePickerAdapter(minutes) {}

    val timerSettingDialog = BottomSheetDialog(context)
    timerSettingDialog.setContentView(binding.root)

    binding.titleText.text = context.getString(R.string.novel_viewer_timer_setting_title)
    binding.hourPicker.adapter = hourAdapter
    binding.minutePicker.adapter = minuteAdapter
    binding.cancelButton.setOnClickListener {
        onTimerSelected(null)
        timerSettingDialog.dismiss()
    }
    binding.confirmButton.setOnClickListener {
        val hours = hourAdapter.getSelectedItem()?.item
        val minutes = minuteAdapter.selectedItem?.item
        // An unselected picker counts as 0, so no hour selected with minute 30 gives
        // NovelViewerTTSTimer(0, 30).
        val timer = NovelViewerTTSTimer(hours ?: 0, minutes ?: 0)
        onTimerSelected(timer)
        onTimerSet(timer)
        timerSettingDialog.dismiss()
    }

    timerSettingDialog.setOnShowListener {
        // Index 10 of the 0-based minute list is the entry for minute 10.
        binding.minutePicker.scrollToPosition(10)
    }

    // Opening fully expanded with skipCollapsed means a downward drag hides the sheet instead of
    // stopping at a collapsed height.
    timerSettingDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    timerSettingDialog.behavior.skipCollapsed = true

    // Cancel gestures report null here, while the dismiss listener below fires for every dismissal
    // path.
    timerSettingDialog.setOnCancelListener {
        onTimerSelected(null)
    }
    timerSettingDialog.setOnDismissListener {
        onDismissRequest()
    }
    timerSettingDialog.showDialogSafely()

    return disposableEffectScope.onDispose {
        timerSettingDialog.dismissIfShowing()
    }
}
