/*
 * Provides Context extensions for launching activities, showing toasts, reading resources,
 * checking installed packages and permissions, and logging Braze events. Toasts share the
 * top-level ref, so each new toast cancels the one before it. Both custom-event senders and the
 * purchase sender pass event properties through convertDoublesToInts before wrapping them in
 * BrazeProperties. The purchase sender acts only on events named "PURCHASE".
 */
package com.naver.series.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.naver.series.R
import com.naver.series.common.constants.AppMarket
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.naver.series.domain.model.braze.BrazeEvent
import java.lang.ref.WeakReference
import java.math.BigDecimal
import timber.log.Timber

/**
 * Holds the latest toast weakly, so it can be cancelled later without being kept alive after it is
 * collected.
 */
var ref: WeakReference<Toast>? = null

fun <T> Context.startActivityClass(activityClass: Class<T>) =
    startActivity(Intent(this, activityClass))

fun Context.toast(@StringRes messageId: Int, length: Int = Toast.LENGTH_SHORT) =
    toast(getString(messageId), length)

fun Context.toastNetworkError() =
    toast(R.string.network_fail_toast_message)

fun Context.toast(message: CharSequence, length: Int = Toast.LENGTH_SHORT) {
    // Cancelling first means rapid calls replace the visible toast instead of queuing behind it.
    ref?.get()?.cancel()
    val activity = findActivity(this)

    // A context with no activity behind it, such as the application context, still shows the
    // toast. A finishing or destroyed activity suppresses it.
    if (activity == null || isActivityAlive(activity)) {
        val toast = Toast.makeText(this, message, length)

        ref = WeakReference(toast)
        toast.show()
    }
}

fun Context.getColorString(resId: Int): String = resources.getString(resId)

/**
 * Unwraps ContextWrapper layers recursively through baseContext until it reaches an Activity, or
 * returns null when the chain ends in a non-wrapper context.
 */
private fun findActivity(context: Context): Activity? {
    return when (context) {
        is Activity -> context
        is ContextWrapper -> {
            findActivity(context.baseContext)
        }
        else -> null
    }
}

private fun isActivityAlive(context: Activity?): Boolean {
    return context != null && (!context.isFinishing && !context.isDestroyed)
}

fun Context.getIntResource(resId: Int): Int {
    return resources.getInteger(resId)
}

/**
 * A string longer than 7 characters is treated as "#AARRGGBB" and loses its two alpha digits. For
 * example, "#80FF0000" becomes "#FF0000", while "#FF0000" is returned unchanged.
 */
fun Context.getColorStringWithoutAlpha(@ColorRes resId: Int): String {
    var colorString = this.getColorString(resId)

    if (colorString.length > 7) {
        colorString = "#${colorString.substring(3)}"
    }

    return colorString
}

/**
 * Reports installed only when the package has a launch intent, so installed packages without a
 * launchable activity give false.
 */
fun Context.isPackageInstalled(packageName: String): Boolean =
    this.packageManager.getLaunchIntentForPackage(packageName) != null

fun Context.isMarketAppInstalled(): Boolean =
    AppMarket.GOOGLE_PLAY_STORE.packageNames.any { packageName ->
        isPackageInstalled(packageName = packageName)
    }

fun Context.isPermissionRequired(permission: String): Boolean {
    // Returns true while the permission is denied, meaning it still has to be requested.
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED
}

fun Context.sendBrazeCustomEvent(brazeEventList: List<BrazeEvent>) {
    val instance = Braze.getInstance(this)

    // Each event is logged on its own call, and an event with null properties is logged with null
    // properties.
    brazeEventList.forEach {
        instance.logCustomEvent(
            it.eventName,
            it.properties?.let { map ->
                BrazeProperties(map.convertDoublesToInts())
            }
        )
        Timber.tag("BRAZE EVENT").d("Braze Custom Event Send Complete Event Name = ${it.eventName}, Properties = ${it.properties}")
    }
}

fun Context.sendBrazeCustomEventWithEntity(brazeEventList: List<MoshiBrazeEventEntity>) {
    val instance = Braze.getInstance(this)

    brazeEventList.forEach {
        instance.logCustomEvent(
            it.eventName,
            it.properties?.let { map ->
                BrazeProperties(map.convertDoublesToInts())
            }
        )
        Timber.tag("BRAZE EVENT").d("Braze Custom Event Send Complete Event Name = ${it.eventName}, Properties = ${it.properties}")
    }
}

fun Context.sendBrazePurchaseEventWithEntity(brazeEventList: List<MoshiBrazeEventEntity>) {
    val instance = Braze.getInstance(this)

    brazeEventList.forEach {
        if (it.eventName == "PURCHASE") {
            // A missing price becomes the text "null", which BigDecimal rejects. The catch below
            // logs the error and skips only this event, and the loop goes on.
            try {
                val productId = it.properties?.get("product_id").toString()
                val price = it.properties?.get("price").toString()
                val currencyCode = it.properties?.get("currency").toString()

                instance.logPurchase(
                    productId,
                    currencyCode,
                    BigDecimal(price),
                    it.properties?.let { map ->
                        BrazeProperties(map.convertDoublesToInts())
                    }
                )
                Timber.tag("BRAZE EVENT").d("Braze Purchase Event Send Complete Event Name = ${it.eventName}, Properties = ${it.properties}")
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        } else {
            // braze purchase event가 아니면 무시
            Timber.d("This event is not braze purchase event $it")
        }
    }
}

/**
 * Copies the map and rewrites each Double value as an Int, truncating toward zero, so 3.0 becomes
 * 3 and 2.7 becomes 2. Other values pass through unchanged.
 */
private fun Map<String, Any?>.convertDoublesToInts(): Map<String, Any?> {
    val map = this.toMutableMap()
    map.forEach { entry ->
        var value = entry.value
        if (value is Double) {
            runCatching { (value as Double).toInt() }
                .onSuccess { value = it }

            // Writing to an existing key only replaces its value and does not change the map's
            // structure, so the forEach over the same map keeps iterating.
            map[entry.key] = value
        }
    }

    return map.toMap()
}
