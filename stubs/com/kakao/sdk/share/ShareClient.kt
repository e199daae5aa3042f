// Stand-in for the Kakao share SDK's clients (com.kakao.sdk:v2-share, not served). Sharing is an
// outside service and is not rebuilt: ShareClient tells whether KakaoTalk is installed and builds
// the intent that hands it the message; WebSharerClient builds the web sharer's address (the
// kakao.sharer.url property) for a device without KakaoTalk. Nothing is sent.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.FeedTemplate

class ShareClient private constructor() {

    fun isKakaoTalkSharingAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(TALK_PACKAGE) != null

    fun shareDefault(
        context: Context,
        template: FeedTemplate,
        serverCallbackArgs: Map<String, String>?,
        callback: (SharingResult?, Throwable?) -> Unit,
    ) {
        val appKey = KakaoSdk.appKey ?: return callback(null, IllegalStateException("KakaoSdk is not initialized"))
        val uri = Uri.parse("kakaolink://send").buildUpon()
            .appendQueryParameter("appkey", appKey)
            .appendQueryParameter("template_json", template.toJson().toString())
            .apply { serverCallbackArgs?.forEach { (key, value) -> appendQueryParameter("extras.$key", value) } }
            .build()
        callback(SharingResult(Intent(Intent.ACTION_SEND, uri).setPackage(TALK_PACKAGE), null, null), null)
    }

    companion object {
        private const val TALK_PACKAGE = "com.kakao.talk"
        val instance: ShareClient by lazy { ShareClient() }
    }
}

class WebSharerClient private constructor() {

    fun makeDefaultUrl(template: FeedTemplate): Uri =
        Uri.parse(System.getProperty("kakao.sharer.url", "https://sharer.kakao.com/picker/link")).buildUpon()
            .appendQueryParameter("app_key", KakaoSdk.appKey)
            .appendQueryParameter("template_json", template.toJson().toString())
            .build()

    companion object {
        val instance: WebSharerClient by lazy { WebSharerClient() }
    }
}
