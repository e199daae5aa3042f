/*
 * Holds the nickname, title, time limit in hours, volume and pass counts, an optional log list,
 * and the participation and dismiss callbacks.
 */
package com.naver.series.feature.contents.home.single.dialog

import com.naver.series.domain.model.analytics.IntegrationLog

data class PassPaybackBottomSheetDialogProperties(
    val nickName: String,
    val title: String,
    val achievementTimeLimitHours: Int,
    val requiredVolumeCount: Int,
    val passCount: Int,
    val integrationLogList: List<IntegrationLog>?,
    val actionParticipation: () -> Unit,
    val onDismiss: () -> Unit,
)
