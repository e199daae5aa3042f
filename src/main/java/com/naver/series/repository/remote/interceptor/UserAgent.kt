/*
 * Supplies the User-Agent header name and a value built once, when the object is first used, from
 * the OS release and the sanitized device model.
 */
package com.naver.series.repository.remote.interceptor

import android.os.Build

object UserAgent {
	private val keyName: String = "User-Agent"
	private val valueText: String

	init {
		valueText = String.format("NaverBooks/%s (Android OS %s; %s) #PocketReader_AndroidPhone",
				"3.35.4", Build.VERSION.RELEASE, Build.MODEL.getSafeModelName())
	}

	val KEY: String
		get() = keyName

	val VALUE: String
		get() = valueText
}
