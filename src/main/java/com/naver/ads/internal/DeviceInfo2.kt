package com.naver.ads.internal

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import org.json.JSONObject

/**
 * Device facts for crash and log reports.
 */
internal object DeviceInfo2 {

    @JvmStatic
    fun getPlatform(): String = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

    /**
     * The active network type's name.
     */
    @JvmStatic
    val networkType: String
        get() = NetworkMonitor.getNetworkType().name

    /**
     * Memory state, thread and stack trace at the time of a crash, as JSON text.
     */
    @JvmStatic
    fun dumpData(context: Context, throwable: Throwable): String {
        val memoryInfo = ActivityManager.MemoryInfo()
        runCatching { (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo) }
        return JSONObject().apply {
            put("thread", Thread.currentThread().name)
            put("availableMemory", memoryInfo.availMem)
            put("totalMemory", memoryInfo.totalMem)
            put("lowMemory", memoryInfo.lowMemory)
            put("stackTrace", throwable.getStackTraceString())
        }.toString()
    }
}
