/*
 * Answers questions about the host app and the platform. Each question has a @JvmStatic method,
 * and some also have a Kotlin property with its own JVM name that calls it. Lookups through
 * NidAppContext are wrapped in runCatching, so a failure gives null or false instead of an
 * exception.
 */
package com.navercorp.nid.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import com.navercorp.nid.NidAppContext

/** Facts about the app the SDK runs in. */
object AppUtil {

    /**
     * With one entry here, isNaverApp and isNaverSearchApp give the same answer.
     */
    private val NAVER_APPS = setOf("com.nhn.android.search")

    @JvmStatic
    fun getPackageName(context: Context?): String? = context?.packageName

    @get:JvmName("applicationVersionValue")
    val applicationVersion: String?
        get() = getApplicationVersion()

    @JvmStatic
    fun getApplicationVersion(): String? = runCatching {
        val ctx = NidAppContext.ctx
        ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
    }.getOrNull()

    /**
     * Returns the package name, not the app label, and null for a null context.
     */
    @JvmStatic
    fun getApplicationName(context: Context?): String? = context?.packageName

    @get:JvmName("releaseValue")
    val release: String
        get() = getRelease()

    @JvmStatic
    fun getRelease(): String = Build.VERSION.RELEASE ?: ""

    @get:JvmName("isNaverAppValue")
    val isNaverApp: Boolean
        get() = isNaverApp()

    /** True inside one of the maker's own apps, which get the full login screens. */
    @JvmStatic
    fun isNaverApp(): Boolean = runCatching { NidAppContext.ctx.packageName in NAVER_APPS }.getOrDefault(false)

    /**
     * Unlike the no-argument form, this does not catch an exception thrown by the context.
     */
    @JvmStatic
    fun isNaverApp(context: Context): Boolean = context.packageName in NAVER_APPS

    @get:JvmName("isNaverSearchAppValue")
    val isNaverSearchApp: Boolean
        get() = isNaverSearchApp()

    @JvmStatic
    fun isNaverSearchApp(): Boolean = runCatching { NidAppContext.ctx.packageName == "com.nhn.android.search" }.getOrDefault(false)

    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
