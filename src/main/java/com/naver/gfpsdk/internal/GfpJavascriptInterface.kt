/*
 * Bridge that WebView JavaScript calls through @JavascriptInterface methods, which Android runs on
 * a WebView thread rather than the main thread. getAppEnvironment gathers the SDK version, the
 * cached advertising properties, the device properties and the stored NAC into an AppEnvParam. It
 * passes that object to the listener and returns it to the page as a JSON string. updateNAC reads
 * a NAC from JSON sent by the page, stores it only if it is not blank, and then notifies the
 * listener. The listener is optional, and both methods skip the callback when it is null.
 */
package com.naver.gfpsdk.internal

import android.webkit.JavascriptInterface
import com.naver.ads.Nas
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.persistence.NacStorage
import org.json.JSONObject

/**
 * @suppress
 */
class GfpJavascriptInterface(private val callback: BridgeListener?) {

    companion object {
    }

    @JavascriptInterface
    fun getAppEnvironment(): String {
        val sdkName = "ANDROID"
        val sdkVersion = GfpSdk.getSdkProperties().sdkVersion
        val advertising = Nas.cachedAdvertisingProperties
        val device = Nas.getDeviceProperties()
        val nac = NacStorage.getNac()

        val deviceEnv = DeviceEnvParam(
            make = device.manufacturer,
            carrier = device.carrierName,
            model = device.deviceModel,
            os = "ANDROID",
            osVersion = device.osVersion,
            height = device.screenHeightInPixels,
            width = device.screenWidthInPixels
        )
        val appEnv = AppEnvParam(
            sdkName = sdkName,
            sdkVersion = sdkVersion,
            adid = advertising.advertisingIdProvider,
            limitAdTracking = advertising.isLimitAdTrackingEnabled,
            nac = nac.orEmpty(),
            device = deviceEnv
        )
        callback?.onAppEnvReady(appEnv)
        // Removes every whitespace character, which also drops the line breaks and indentation
        // that the trimIndent template leaves behind.
        return appEnv.toJson().filterNot { it.isWhitespace() }
    }

    @JavascriptInterface
    fun updateNAC(json: String) {
        // optString returns an empty string when the key is missing, and JSONObject throws
        // JSONException when the input is malformed.
        val nac = JSONObject(json).optString("nac")
        if (!nac.isNullOrBlank()) NacStorage.setNac(nac)
        // The listener is called even when nac is blank and nothing was stored.
        callback?.onNacUpdated(nac)
    }

    data class AppEnvParam(
        val sdkName: String,
        val sdkVersion: String,
        val adid: String?,
        val limitAdTracking: Boolean?,
        val nac: String,
        val device: DeviceEnvParam,
    ) {
        /**
         * Values go straight into the template. Boolean fields and the nested device object are
         * left unquoted, and string fields are wrapped in quotes.
         */
        fun toJson(): String {
            return """
            {
                "sdkName": "$sdkName",
                "sdkVersion": "$sdkVersion",
                "adid": "$adid",
                "limitAdTracking": $limitAdTracking,
                "nac": "$nac",
                "device": ${device.toJson()}
            }
        """.trimIndent()
        }
    }

    data class DeviceEnvParam(
        val make: String?,
        val carrier: String?,
        val model: String?,
        val os: String?,
        val osVersion: String?,
        val height: Int?,
        val width: Int?,
    ) {
        /**
         * height and width are left unquoted, so a null size becomes a JSON null literal.
         */
        fun toJson(): String {
            return """
            {
                "make": "$make",
                "carrier": "$carrier",
                "model": "$model",
                "os": "$os",
                "osVersion": "$osVersion",
                "height": $height,
                "width": $width
            }
        """.trimIndent()
        }
    }

    /**
     * Receives the environment that was sent to the page and each NAC value that the page reports.
     */
    interface BridgeListener {
        fun onAppEnvReady(appEnvParam: AppEnvParam)
        fun onNacUpdated(nac: String?)
    }


}
