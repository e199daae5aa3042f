/*
 * A Timber tree that forwards only WARN, ERROR and ASSERT entries (priorities 5 to 7) to NeloLog.
 * Before each forwarded entry it records the device time as a NeloLog.V field, and on Android P
 * and later also the power-saving state. WARN then goes to NeloLog.s0 and higher priorities to
 * NeloLog.k. The tag is folded into the message, and an error code is taken from the throwable
 * when it implements NeloErrorCode.
 */
package com.naver.series.core.log

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.util.Log
import com.naver.series.core.exception.NeloErrorCode
import com.nhncorp.nelo2.android.NeloLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * Nelo2 {@link Timber.Tree} 구현
 */
internal class Nelo2LogTree(
    private val context: Context,
    private val powerManager: PowerManager,
    private val activityManager: ActivityManager
) : Timber.Tree() {

    /**
     * [tag] 가 있는 경우 `[$tag] $message` 로 변환
     */
    private fun formatTag(tag: String?, message: String): String {
        return if (tag != null) "[$tag] $message" else message
    }

    private fun logPowerInfo() {
        val isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.packageName)
        // isBackgroundRestricted needs API 28, which is why log calls this only on P and later.
        val isRestricted = activityManager.isBackgroundRestricted

        // A battery-optimization exemption takes precedence, so ignoring=true with restricted=true
        // reports unRestricted.
        val batterySaver = when {
            isIgnoring -> "unRestricted"
            isRestricted -> "restricted"
            else -> "optimized"
        }

        NeloLog.V("PowerInfo", "powerSaveMode : ${powerManager.isPowerSaveMode}, batteryMode : $batterySaver")
    }

    private fun logDeviceTime() {
        val deviceTimezone = TimeZone.getDefault().id
        val koreanDateFormat = SimpleDateFormat("yyyy.MM.dd. HH:mm:ss", Locale.KOREAN)
        val originString = koreanDateFormat.format(Date())

        // The same formatter is reused after switching its zone, so the first string is
        // device-local and the second is Seoul time.
        koreanDateFormat.timeZone = TimeZone.getTimeZone("Asia/Seoul")
        val koreanString = koreanDateFormat.format(Date())

        NeloLog.V("DeviceTime", "Asia/Seoul $koreanString ($deviceTimezone $originString)")
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority in Log.WARN until maxPriority
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // WARN 보다 낮은 priority 는 로그 전송 하지 않는다.
        if (priority !in Log.WARN until maxPriority) return

        logDeviceTime()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            logPowerInfo()
        }

        val formattedMessage = formatTag(tag, message)
        // A null t, or one without NeloErrorCode, sends an empty error code.
        val errorCode = (t as? NeloErrorCode)?.errorCode ?: ""
        if (priority == Log.WARN) {
            NeloLog.s0(t, errorCode, formattedMessage, null)
        } else {
            NeloLog.k(t, errorCode, formattedMessage, null)
        }
    }

    companion object {
        /**
         * Nelo v2 로 전송하는 priority 의 상한 (미포함).
         * [Log.WARN] - [Log.ASSERT] 5.. 7 까지 지원
         */
        val maxPriority: Int
            get() = Log.ASSERT + 1
    }
}
