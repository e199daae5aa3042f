// Stand-in for the Kakao SDK, which the registry does not serve: keeps the app key it is
// initialised with (nothing is sent) and writes it to the log.
package com.kakao.sdk.common

import android.content.Context
import android.util.Log

object KakaoSdk {
    /** The app key of the last init call, null before it. */
    var appKey: String? = null
        private set

    fun init(context: Context, appKey: String) {
        this.appKey = appKey
        Log.d("KakaoSdk", "init $appKey")
    }
}
