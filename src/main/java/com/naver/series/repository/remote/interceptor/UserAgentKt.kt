@file:JvmName("UserAgentKt")

package com.naver.series.repository.remote.interceptor

import com.naver.api.util.Base64

// Model names with characters outside printable ASCII are sent Base64-encoded
fun String.getSafeModelName(): String {
	val hasUnsafeChar = any { it.toInt() !in 32..126 }

	// The whole name is encoded from its UTF-8 bytes, not just the offending characters.
	return if (hasUnsafeChar) Base64.encodeBase64(this.toByteArray())
	else this
}
