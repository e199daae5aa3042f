/*
 * Device queries on a Context: converting dp to pixels, classifying the active network as Wi-Fi,
 * cellular or none, and reading the screen width in pixels or dp. The dp width divides the pixel
 * width by the resources' display density.
 */
package co.vellezo.offerwall.utils

import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Context.WINDOW_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

// INFO: convert Density-Independent Pixel to Pixel
internal fun Context.dpToPx(dp: Int): Int {
    // Example: 16 dp at density 2.0 gives 32 px; toInt truncates any fraction.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}

// INFO: 기기의 network 상태를 반환
internal fun Context.getNetworkState(): NetworkState {
    (getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { mgr ->
        mgr.activeNetwork?.let { network ->
            mgr.getNetworkCapabilities(network)?.let { capabilities ->
                return when {
                    // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular
                    // transports yields WIFI.
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
                    else -> NetworkState.NONE
                }
            }
        }
    }
    // Reached when there is no ConnectivityManager, no active network, or no capabilities for it.
    return NetworkState.NONE
}

// INFO: 기기 화면 가로 길이 (px)
internal fun Context.getScreenWidth(): Int {
    val displayMetrics = DisplayMetrics()
    // On API 30 and above the context's display is used; if it is null, widthPixels stays at its
    // default of zero.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        display?.getRealMetrics(displayMetrics)
    } else {
        @Suppress("DEPRECATION")
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getMetrics(displayMetrics)
    }
    return displayMetrics.widthPixels
}

// INFO: 기기 화면 가로 길이 (dp)
internal fun Context.getScreenWidthDp(): Int {
    // Example: 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
    return (getScreenWidth() / resources.displayMetrics.density).toInt()
}
