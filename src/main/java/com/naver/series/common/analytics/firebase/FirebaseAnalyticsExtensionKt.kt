/*
 * Kotlin extensions on FirebaseAnalytics that fill a Bundle through a builder lambda and log it
 * under a fixed or view-derived event name. Most loggers go through the lambda-taking logEvent,
 * which always sends a Bundle, empty when no builder is given. The click helpers write their own
 * key first and then run the caller's builder, so a caller using the same key overwrites it. The
 * JvmName fixes the Java facade class name.
 */
@file:JvmName("FirebaseAnalyticsExtensionKt")

package com.naver.series.common.analytics.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The builder runs on a fresh Bundle before logging; a null builder still sends that empty Bundle.
 */
fun FirebaseAnalytics.logEvent(eventName: String, buildParam: (Bundle.() -> Unit)?) {
    logEvent(eventName, Bundle().apply {
        buildParam?.invoke(this)
    })
}

fun FirebaseAnalytics.logEpubTempCalculation(tempFiles: Int, tempBytes: Long) {
    logEvent("calculate_epub_temp") {
        putInt("temp_files", tempFiles)
        putLong("temp_size", tempBytes)
    }
}

fun FirebaseAnalytics.logClickItemWithDirection(
    viewName: String,
    velocityX: Int,
    buildParam: (Bundle.() -> Unit)? = null
) {
    logEvent("click_item_$viewName") {
        // Only a positive velocity is "right", so 0 and negatives both log "left".
        putString("direction", if (velocityX > 0) "right" else "left")
        buildParam?.invoke(this)
    }
}

fun FirebaseAnalytics.logClickItemWithPosition(
    viewName: String,
    position: Int? = null,
    buildParam: (Bundle.() -> Unit)? = null
) {
    logEvent("click_item_$viewName") {
        // The position is stored as a string, so 3 becomes "3"; a null position leaves the key out
        // entirely.
        position?.let { putString("position", it.toString()) }
        buildParam?.invoke(this)
    }
}

fun FirebaseAnalytics.logViewItem(viewName: String) {
    // A null argument matches the member logEvent(String, Bundle?), which Kotlin prefers over this
    // file's extension, so this event is sent with no Bundle rather than an empty one.
    logEvent("view_item_$viewName", null)
}

fun FirebaseAnalytics.logUseCookie(
    contentsNo: Int,
    serviceType: String,
    genreNo: Int,
    revenue: Double?
) {
    logEvent("USE_COOKIE") {
        putUseParams(serviceType, genreNo, contentsNo, revenue, this)
    }
}

/**
 * Writes the same four keys as putTicketParams: both ids as decimal strings, and a null revenue as
 * 0.0.
 */
private fun putUseParams(
    type: String,
    genreId: Int,
    titleId: Int,
    revenue: Double?,
    params: Bundle
) {
    params.putString("Type", type)
    params.putString("Genre_ID", genreId.toString())
    params.putString("Title_ID", titleId.toString())
    params.putDouble("Revenue", revenue ?: 0.0)
}

fun FirebaseAnalytics.logUseTicket(
    contentsNo: Int,
    serviceType: String,
    genreNo: Int,
    revenue: Double?
) {
    logEvent("USE_TICKET") {
        putTicketParams(serviceType, genreNo, contentsNo, revenue, this)
    }
}

private fun putTicketParams(
    type: String,
    genreId: Int,
    titleId: Int,
    revenue: Double?,
    params: Bundle
) {
    params.putString("Type", type)
    params.putString("Genre_ID", genreId.toString())
    params.putString("Title_ID", titleId.toString())
    params.putDouble("Revenue", revenue ?: 0.0)
}
