/*
 * Decides whether a download may start, based on connectivity and the preference to warn about
 * mobile data use. When offline, it shows a network error toast and calls the disable callback.
 * When the download is allowed outright, it calls the enable callback at once. Otherwise it shows
 * a confirmation dialog and routes the user's answer to one of the two callbacks. The suspend
 * overload turns this callback flow into a Boolean result.
 */
package com.naver.series.download

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.naver.series.R
import com.naver.series.common.network.SystemNetworkState
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.extension.showSafe
import com.naver.series.extension.toastNetworkError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DownloadNetworkUtils {
    companion object {

        fun checkEnableNetwork(context: Context,
                               enableCallback: () -> Unit,
                               disableCallback: (() -> Unit)? = null) {
            when {
                // 오프라인은 바로 실패 처리.
                !SystemNetworkState.isConnectedInTime() -> {
                    context.toastNetworkError()
                    disableCallback?.invoke()
                }
                // 데이터 통신 알림 설정이 꺼져 있거나 Wi-Fi 연결 중이면 바로 다운로드 한다.
                !(SeriesPreference.notifyUsingDataNetwork &&
                        (!SeriesPreference.notifyUsingDataNetwork || !SystemNetworkState.isWifeConnected())) -> {
                    // The branch condition reduces to "warning preference off, or Wi-Fi
                    // connected". For example, with the preference on and Wi-Fi off, control falls
                    // through to the dialog.
                    enableCallback()
                }
                // 데이터 통신 중이면 Confirm alert을 띄운다.
                else -> {
                    // Cancelling the dialog, for example by pressing back, is handled by the
                    // cancel listener like the negative button. Every way of leaving the dialog
                    // other than the positive button therefore reaches the disable callback.
                    val alertDialog = AlertDialog.Builder(context)
                            .setMessage(context.getString(R.string.download_confirm_alert_msg))
                            .setPositiveButton(R.string.download_alert_positive) { dialog, _ ->
                                enableCallback()
                                dialog.dismiss()
                            }
                            .setOnCancelListener { disableCallback?.invoke() }
                            .setNegativeButton(R.string.download_alert_negative) { dialog, _ ->
                                disableCallback?.invoke()
                                dialog.dismiss()
                            }
                    alertDialog.showSafe()
                }
            }
        }

        suspend fun checkEnableNetwork(context: Context) = suspendCoroutine<Boolean> {
            // The continuation is resumed from whichever callback runs. Offline resumes with false
            // and an allowed network with true straight away. When the dialog is shown, the
            // coroutine stays suspended until the user confirms, declines or cancels.
            checkEnableNetwork(context, { it.resume(true) }, { it.resume(false) })
        }

    }
}
