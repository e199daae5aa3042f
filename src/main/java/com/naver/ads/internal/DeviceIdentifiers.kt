package com.naver.ads.internal

import android.content.Context
import com.naver.ads.inspector.EventBreadcrumb
import com.naver.ads.inspector.EventHub
import com.naver.ads.util.DefaultUserAgentFactory

/**
 * The identifier the SDK sends as its User-Agent: the system agent followed by the app's package
 * and version.
 */
internal object DeviceIdentifiers {

    @Volatile
    private var userAgent: String? = null

    fun initialize(context: Context, sessionId: String, eventHub: EventHub) {
        val value = get(context)
        eventHub.addBreadcrumb(
            EventBreadcrumb("sdk", "sdk.identifiers", mapOf("sessionId" to sessionId, "userAgent" to value))
        )
    }

    fun get(context: Context): String = userAgent ?: run {
        val application = ApplicationPropertiesImpl.create(context)
        val systemAgent = DefaultUserAgentFactory().create()
        "$systemAgent ${application.packageName}/${application.version.orEmpty()}".trim().also { userAgent = it }
    }
}
