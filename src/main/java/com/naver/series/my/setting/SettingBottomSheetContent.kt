/*
 * Composable host that collects the settings ViewModel's bottomSheet state flow in a
 * lifecycle-aware way. When the flow holds a sheet, it asks the activity to draw that sheet, and a
 * null value draws nothing. Because the value is collected as Compose state, each change to the
 * flow recomposes renderSheet.
 */
package com.naver.series.my.setting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal class SettingBottomSheetContent(
    private val activity: SettingActivity,
) {
    @Composable
    fun renderSheet() {
        val bottomSheet = activity.settingViewModelOf().bottomSheet
            .collectAsStateWithLifecycle()
            .toSettingSheet()
        bottomSheet?.let { sheet ->
            when (sheet) {
                SettingBottomSheet.VIDEO_AUTO_PLAY -> activity.recomposeVideoAutoPlayBottomSheetFromHost()
            }
        }
    }


    private fun State<SettingBottomSheet?>.toSettingSheet() = value
}
