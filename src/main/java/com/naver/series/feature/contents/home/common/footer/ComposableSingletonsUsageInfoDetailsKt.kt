/*
 * Holds a private composable lambda that shows the usage details in a column, using a COMIC
 * service type and a 30-day lend count.
 */
package com.naver.series.feature.contents.home.common.footer

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object ComposableSingletonsUsageInfoDetailsKt {
    private val usageInfoDetailsPreview: @Composable () -> Unit = { ->
        Column() {
          UsageInfoDetails(
            contentsHomeFooterProperties = ContentsHomeFooterProperties(serviceType = "COMIC",
                lendRightDayCount = 30),
          )
        }
    }
}
