/*
 * Sample call that renders the offline notice with an empty retry callback.
 */
package com.naver.series.feature.contents.home.single.ui.offline

import androidx.compose.runtime.Composable

private object ContentsOfflineNoticeLambda{
    @Composable
    fun render(){
        ContentsOfflineNotice(
            ContentsOfflineNoticeProperties(
                onClick = {
                }
            )
        )
    }
}
