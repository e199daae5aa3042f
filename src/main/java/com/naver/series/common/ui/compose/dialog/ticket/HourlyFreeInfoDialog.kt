/*
 * Wraps BulletTextDialog with a fixed icon, forwarding the title, the message list and the
 * completion callback unchanged.
 */
package com.naver.series.common.ui.compose.dialog.ticket

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.dialog.BulletTextDialog

@Composable
fun HourlyFreeInfoDialog(
    title: String,
    messages: List<String>,
    actionComplete: () -> Unit,
) {
    BulletTextDialog(
        iconResId = R.drawable.icon_fp_15,
        title = title,
        messages = messages,
        actionComplete = actionComplete,
    )
}
