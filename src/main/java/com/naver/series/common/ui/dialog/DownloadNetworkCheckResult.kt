/*
 * Holds a user's download network choice and an optional do-not-show-again flag.
 */
package com.naver.series.common.ui.dialog

data class DownloadNetworkCheckResult(
    val accept: Boolean,
    val dontShowAgain: Boolean?
)
