/*
 * Groups the callbacks a churn bottom sheet raises, from opening a viewer or a contents home to
 * dismissal, so they travel as one value.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.churn

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recommend.ContentsChurn

/**
 * With this annotation, Compose may skip recomposition when an equal instance is passed again.
 */
@Immutable
data class ContentsChurnBottomSheetProperties(
    val startViewer: (serviceType: ServiceType, contentsNo: Int, volumeNo: Int, isPreview: Boolean, displayVolumeName: String) -> Unit,
    val onClickCta: (selectType: ContentsChurn.SelectType, contentsNo: Int) -> Unit,
    val onClickContentsHome: (contentsNo: Int) -> Unit,
    val onDismiss: () -> Unit,
    val updateViewTime: () -> Unit
)
