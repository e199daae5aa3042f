// Stand-in for the Kakao share SDK's result (com.kakao.sdk:v2-share, not served): the intent that
// hands the message to KakaoTalk, with the SDK's warning and argument messages.
package com.kakao.sdk.share.model

import android.content.Intent

data class SharingResult(
    val intent: Intent,
    val warningMsg: Map<String, String>?,
    val argumentMsg: Map<String, String>?,
)
