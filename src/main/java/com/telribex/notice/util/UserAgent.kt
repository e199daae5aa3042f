package com.telribex.notice.util

import android.os.Build

/** The User-Agent the API calls and board pages send: library, OS and app version. */
class UserAgent(appVersionName: String) {
    val value: String =
        "WebtoonNotice (Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) app/$appVersionName"
}
