package com.telribex.notice.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.telribex.notice.model.ConditionType
import com.telribex.notice.model.Target
import com.telribex.notice.model.TargetType

/**
 * Reads the app and platform versions and checks a notice's target conditions against them.
 */
class VersionUtil(private val context: Context) {

    fun getVersionName(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        NoticeLog.e(e, "NameNotFoundException")
        ""
    }

    /**
     * A target names a version kind (app or platform), a condition (ge, le, eq) and a version.
     * An unknown kind or condition is not supported.
     */
    fun isSupported(target: Target): Boolean {
        val current = when (TargetType.get(target.type)) {
            TargetType.APP -> getVersionName()
            TargetType.PLATFORM -> Build.VERSION.RELEASE ?: ""
            TargetType.UNDEFINED -> return false
        }
        val order = compareVersions(current, target.value)
        return when (ConditionType[target.condition]) {
            ConditionType.GREATER_OR_EQUAL -> order >= 0
            ConditionType.LESS_OR_EQUAL -> order <= 0
            ConditionType.EQUAL -> order == 0
            ConditionType.UNDEFINED -> false
        }
    }

    /** Compares dotted versions part by part as numbers; a missing part counts as 0. */
    private fun compareVersions(a: String, b: String): Int {
        val left = a.split('.').map { part -> part.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val right = b.split('.').map { part -> part.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val c = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
