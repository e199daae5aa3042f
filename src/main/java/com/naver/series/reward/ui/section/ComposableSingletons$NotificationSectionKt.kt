/*
 * Holds one composable lambda that draws NotificationSection with no arguments.
 */
package com.naver.series.reward.ui.section

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$NotificationSectionKt` {
	private val `lambda$1771325618`: @Composable () -> Unit = {
		NotificationSection()
	}
}
