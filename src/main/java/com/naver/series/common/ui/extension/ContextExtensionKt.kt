/*
 * Context helpers for opening URIs, checking installed packages and permissions, and passing
 * analytics events to the Braze SDK. Each Braze sender first records the whole batch with
 * BrazeEventVolumeMonitor. It then logs each event through the Braze singleton, with Double
 * property values turned into Int by the private converter. The Response variants drop null
 * property values before converting. URI opening runs openUriString, then openUri, then
 * invokeOrShowError, then launchUriIntent, so a failing launch shows an alert instead of
 * propagating.
 */
package com.naver.series.common.ui.extension

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.naver.series.common.ui.braze.BrazeEventVolumeMonitor
import com.naver.series.common.ui.market.AppMarket
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.naver.series.domain.model.braze.BrazeEvent
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.ui.showMessageAlert
import com.naver.series.extension.kotlin.filterNotNullValues
import com.naver.series.extension.createUriIntent
import com.naver.series.resource.R
import java.math.BigDecimal
import timber.log.Timber

/**
 * convert map values to int if value is double for braze
 * */
private fun convertDoubleValuesToInt(properties: Map<String, Any>) = properties.toMutableMap().apply {
    // Only existing keys are overwritten, so the map never changes size while it is iterated.
    for ((key, value) in this) {
        if (value is Double) {
            // Double.toInt truncates toward zero, so 3.7 is sent as 3 and 2.0 as 2.
            this[key] = runCatching { value.toInt() }.getOrDefault(value)
        }
    }
}.toMap()

/**
 * Any Exception thrown by action is logged and shown as the unknown-scheme alert, so callers never
 * see it.
 */
fun Context.invokeOrShowError(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        Timber.e(e)
        AlertDialog.Builder(this).showMessageAlert(R.string.unknown_scheme_alert_message)
    }
}

/**
 * The full version looks for the ONE store packages, other builds look for the Google Play
 * packages; one installed name is enough for true.
 */
fun Context.isMarketAppInstalled(isFullVersion: Boolean): Boolean {
    val packageNames = if (isFullVersion) AppMarket.ONE_STORE.packageNames else AppMarket.GOOGLE_PLAY_STORE.packageNames
    packageNames.none { isPackageInstalled(it) }.let { return !it }
}

fun Context.isPackageInstalled(packageName: String): Boolean {
    // A package counts as installed only if it has a launch intent, so an app without a launcher
    // activity reads as absent.
    return packageManager.getLaunchIntentForPackage(packageName) != null
}

fun Context.isPermissionNotGranted(permission: String): Boolean {
    // Only an explicit PERMISSION_DENIED counts as not granted.
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED
}

fun Context.sendBrazeCustomEvents(brazeEventList: List<BrazeEvent>) {
    // The batch is recorded before any event is sent, including events later skipped.
    BrazeEventVolumeMonitor.recordBatch(
        source = "sendBrazeCustomEvent",
        events = brazeEventList,
        eventName = { it.eventName }
    )
    with(Braze.getInstance(this)) {
        for (brazeEvent in brazeEventList) {
            logCustomEvent(
                brazeEvent.eventName,
                brazeEvent.properties?.let {
                    BrazeProperties(convertDoubleValuesToInt(it))
                }
            )
            Timber.tag("BRAZE EVENT").d("Braze Custom Event Send Complete Event Name = ${brazeEvent.eventName}, Properties = ${brazeEvent.properties}")
        }
    }
}

fun Context.sendBrazeCustomEventResponses(brazeEventList: List<BrazeEventResponse>) {
    BrazeEventVolumeMonitor.recordBatch(
        source = "sendBrazeCustomEventWithEntity",
        events = brazeEventList,
        eventName = { it.eventName }
    )
    with(Braze.getInstance(this)) {
        for (brazeEvent in brazeEventList) {
            logCustomEvent(
                brazeEvent.eventName,
                brazeEvent.properties?.let {
                    // Null values are removed first because the converter accepts only non-null
                    // values.
                    BrazeProperties(convertDoubleValuesToInt(it.filterNotNullValues()))
                }
            )
            Timber.tag("BRAZE EVENT").d("Braze Custom Event Send Complete Event Name = ${brazeEvent.eventName}, Properties = ${brazeEvent.properties}")
        }
    }
}

fun Context.sendBrazePurchaseEvents(brazeEventList: List<BrazeEvent>) {
    BrazeEventVolumeMonitor.recordBatch(
        source = "sendBrazePurchaseEvent",
        events = brazeEventList,
        eventName = { it.eventName }
    )
    with(Braze.getInstance(this)) {
        for (brazeEvent in brazeEventList) {
            // Only events named exactly PURCHASE go to logPurchase; all others are just written to
            // the debug log.
            if (brazeEvent.eventName == "PURCHASE") {
                try {
                    // A missing key becomes the string "null", so a missing price makes
                    // toBigDecimal throw; the catch skips that event and the loop moves on to the
                    // next one.
                    logPurchase(
                        productId = brazeEvent.properties?.get("product_id").toString(),
                        currencyCode = brazeEvent.properties?.get("currency").toString(),
                        price = brazeEvent.properties?.get("price").toString().toBigDecimal(),
                        properties = brazeEvent.properties?.let {
                            BrazeProperties(convertDoubleValuesToInt(it))
                        }
                    )
                    Timber.tag("BRAZE EVENT").d("Braze Purchase Event Send Complete Event Name = ${brazeEvent.eventName}, Properties = ${brazeEvent.properties}")
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else Timber.d("This event is not braze purchase event $brazeEvent")
        }
    }
}

fun Context.sendBrazePurchaseEventResponses(brazeEventList: List<BrazeEventResponse>) {
    BrazeEventVolumeMonitor.recordBatch(
        source = "sendBrazePurchaseEventWithEntity",
        events = brazeEventList,
        eventName = { it.eventName }
    )
    with(Braze.getInstance(this)) {
        for (brazeEvent in brazeEventList) {
            // Same purchase path as above, but on response objects whose property values may be
            // null.
            if (brazeEvent.eventName == "PURCHASE") {
                try {
                    logPurchase(
                        productId = brazeEvent.properties?.get("product_id").toString(),
                        currencyCode = brazeEvent.properties?.get("currency").toString(),
                        price = brazeEvent.properties?.get("price").toString().toBigDecimal(),
                        properties = brazeEvent.properties?.let {
                            BrazeProperties(convertDoubleValuesToInt(it.filterNotNullValues()))
                        }
                    )
                    Timber.tag("BRAZE EVENT").d("Braze Purchase Event Send Complete Event Name = ${brazeEvent.eventName}, Properties = ${brazeEvent.properties}")
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else Timber.d("This event is not braze purchase event $brazeEvent")
        }
    }
}

fun Context.openUri(uri: Uri) {
    invokeOrShowError {
        launchUriIntent(uri)
    }
}

fun Context.openUriString(uri: String?) {
    // A null string is silently ignored.
    if (uri == null) return
    openUri(Uri.parse(uri))
}

private fun Context.launchUriIntent(uri: Uri) {
    // Errors from this launch are caught only when it is reached through openUri.
    startActivity(createUriIntent(uri))
}

fun Context.showNetworkErrorToast() {
    showToastRes(R.string.network_error_message)
}
