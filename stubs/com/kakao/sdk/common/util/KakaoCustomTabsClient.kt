// Stand-in for the Kakao SDK's custom-tab helper (not served): opens an address in the browser.
// openWithDefault fails with UnsupportedOperationException when no browser can show it; open lets
// the ActivityNotFoundException through, as its callers expect.
package com.kakao.sdk.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object KakaoCustomTabsClient {

    fun openWithDefault(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) throw UnsupportedOperationException("no browser for $uri")
        context.startActivity(intent)
    }

    fun open(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
