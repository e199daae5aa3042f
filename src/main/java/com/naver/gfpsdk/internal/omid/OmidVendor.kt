/*
 * Holds one OMID verification vendor: its key, optional parameters and script URL. The vendor is
 * parcelable and converts to and from JSON under the keys vendorKey, verificationParameters and
 * url. Construction parses the URL string at once, so an instance with a malformed URL can't be
 * created.
 */
package com.naver.gfpsdk.internal.omid

import android.os.Parcelable
import com.naver.ads.NasLogger
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL
import java.security.InvalidParameterException

private const val TAG = "OmidVendor"

@Parcelize
data class OmidVendor internal constructor(
    val vendorKey: String,
    val verificationParameters: String?,
    private val mJavaScriptResourceUrl: String
) : Parcelable {

    companion object : JSONUnmarshallable<OmidVendor> {

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): OmidVendor? {
            // Null input gives null; a missing vendorKey or url, or a malformed url, throws inside
            // runCatching and also gives null.
            return jsonObject?.let {
                runCatching {
                    // optString yields an empty string, not null, when verificationParameters is
                    // missing.
                    OmidVendor(
                        vendorKey = jsonObject.getString("vendorKey"),
                        verificationParameters = jsonObject.optString("verificationParameters"),
                        mJavaScriptResourceUrl = jsonObject.getString("url")
                    )
                }.onFailure {
                    NasLogger.d(TAG, "Failed to create OmidVendor from JSONObject: $jsonObject")
                }.getOrNull()
            }
        }
    }

    // OMID Info: URL for OMID verification
    val url: URL = try {
        // Declared outside the constructor, so it is left out of equals and the parcel and is
        // rebuilt from the string on each construction.
        URL(mJavaScriptResourceUrl)
    } catch (e: MalformedURLException) {
        throw InvalidParameterException("Not ready to read omid verification script - ${e.message}")
    }

    fun toJSONObject(): JSONObject {
        return JSONObject().also { it ->
            it.put("vendorKey", vendorKey)
            // org.json drops the key when the value is null, so a null verificationParameters
            // reads back as an empty string.
            it.put("verificationParameters", verificationParameters)
            it.put("url", mJavaScriptResourceUrl)
        }
    }

    //#region Parcelable
    override fun describeContents(): Int = 0
    //#endregion
}
