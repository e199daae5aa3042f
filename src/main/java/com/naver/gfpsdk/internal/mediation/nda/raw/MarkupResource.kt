/*
 * Carries markup under a key, together with its base URL and ad web view size.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.ads.webview.AdWebViewSize

data class MarkupResource(
    override val key: String,
    val markup: String,
    val baseUrl: String,
    val responseSize: AdWebViewSize
) : Resource
