package com.naver.series.feature.contents.home.single.dialog

import androidx.compose.runtime.Composable

import com.naver.series.domain.model.contentshome.CrmAbscondParticipation

/**
 * {@link CrmAbscondDialog} 컴포넌트의 컴포즈 프리뷰
 *
 * @see CrmAbscondDialog
 */
internal val CrmAbscondDialogPreview: @Composable () -> Unit = {
    CrmAbscondDialog(
        properties = CrmAbscondDialogProperties(
            crmAbscondParticipation = CrmAbscondParticipation(
                body = "Sample body text for the CRM abscond dialog.",
                title = "Sample Title",
                userVolumeId = 123456,
                rewardCount = 0
            ),
            onDismiss = {}
        )
    )
}
