/*
 * Holds one private composable lambda that shows a BlockedUserDialog with a fixed message, wrapped
 * in a Column padded 16 dp on every side.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("unused")
object ComposableSingletonsBlockedUserDialogKt {

    private val blockedUserDialogContent: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            // All three callbacks are empty lambdas, so dismissing or pressing either button does
            // nothing here; the message carries a <br/> tag between its two sentences.
            BlockedUserDialog(
                message = "이용 제한된 계정입니다.<br/>고객센터로 문의해주세요.",
                onDismiss = { },
                onClickPositive = { },
                onClickNegative = { },
            )
        }
    }
}
