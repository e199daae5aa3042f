package com.navercorp.nid.utils

import android.content.Context
import android.os.Build
import com.navercorp.nid.login.LoginDefine
import java.security.MessageDigest

/** Client ids sent with login requests. */
object ApplicationUtil {

    /** An id of this app on this device: a hash of the consumer key and the device id. */
    @JvmStatic
    fun getUniqueApplicationId(consumerKey: String, deviceId: String?): String =
        MessageDigest.getInstance("SHA-256").digest("$consumerKey:${deviceId.orEmpty()}".toByteArray())
            .joinToString("") { "%02x".format(it) }

    /** User agent of the SDK's requests: app, SDK and platform. */
    @JvmStatic
    fun getUserAgent(context: Context?): String {
        val pkg = context?.packageName.orEmpty()
        val version = runCatching { context?.packageManager?.getPackageInfo(pkg, 0)?.versionName }.getOrNull().orEmpty()
        return "Android/${Build.VERSION.RELEASE} Model/${Build.MODEL.replace(" ", "")} $pkg/$version NaverLoginSdk/${LoginDefine.VERSION}"
    }
}
