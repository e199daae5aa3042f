/*
 * Renders a design-time preview of the pass payback bottom sheet content inside a column aligned
 * to the top start, over a background color.
 */
package com.naver.series.feature.contents.home.single.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * {@link PassPaybackBottomSheetDialog} 컴포넌트의 컴포즈 프리뷰
 *
 * @see PassPaybackBottomSheetDialog
 */
internal val PassPaybackBottomSheetDialogPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(Color.b.g()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Builds sample properties with 24 required volumes, 5 duplicate pass points, 3 passes,
        // no-op callbacks and one null positional argument. It then hands them to showContents
        // with an empty trailing lambda through also.
        val properties = PassPaybackBottomSheetDialogProperties(
            nickName = "닉네임",
            title = "컨텐츠 이름",
            requiredVolumeCount = 24,
            duplicatePassPointCount = 5,
            passCount = 3,
            null,
            onUsePassPointStoreBenefit = {},
            onSelectSeries = {}
        ).also { showContents(it) {} }
    }
}
