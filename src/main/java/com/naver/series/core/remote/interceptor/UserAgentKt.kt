@file:JvmName("UserAgentKt")

package com.naver.series.core.remote.interceptor

import com.naver.api.util.Base64

/**HTTP Header에 문제가 되는 값이 있는 경우 Base64로 인코딩된 문자열로 변환.*/
fun String.toSafeHeaderValue(): String {
    // One character outside printable ASCII (32..126) makes the whole string Base64-encoded.
    forEach { c ->
        if (c.code !in 32..126) {
            return Base64.encodeBase64(toByteArray())
        }
    }
    return this
}
