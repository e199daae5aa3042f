/*
 * Wraps BulletTextDialog with its own fixed icon, forwarding the title, message list and
 * completion callback unchanged; it differs from HourlyFreeInfoDialog only in that icon.
 */
package com.naver.series.common.ui.compose.dialog.ticket

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.dialog.BulletTextDialog

@Composable
fun RewardedAdvertisementInfoDialog(
    title: String,
    messages: List<String>,
    actionComplete: () -> Unit
) {
    BulletTextDialog(
        iconResId = R.drawable.ic_contents_home_info_adfree,
        title = title,
        messages = messages,
        actionComplete = actionComplete,
    )
}
