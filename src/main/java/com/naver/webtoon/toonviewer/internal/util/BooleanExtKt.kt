package com.naver.webtoon.toonviewer.internal.util

/**
 * Returns `true` if the value of this [Boolean] is `true`.
 *
 * This extension is particularly useful when dealing with nullable [Boolean] values (`Boolean?`)
 * as it provides a concise way to check if the value is exactly `true`.
 */
internal fun Boolean?.isTrue() = this == true

/**
 * Returns `true` if the value of this [Boolean] is `false`.
 *
 * This extension is particularly useful when dealing with nullable [Boolean] values (`Boolean?`)
 * as it provides a concise way to check if the value is exactly `false`.
 */
internal fun Boolean?.isFalse() = this == false

/**
 * Property forms of [isTrue] and [isFalse], for callers that read them without a call.
 */
@get:JvmName("isTrueValue")
internal val Boolean?.isTrue: Boolean get() = this == true

@get:JvmName("isFalseValue")
internal val Boolean?.isFalse: Boolean get() = this == false

/**
 * Returns `true` if the value of this [Boolean] is `true` or `null`.
 *
 * This extension is particularly useful when dealing with nullable [Boolean] values (`Boolean?`)
 * where a `null` value should be treated as `true`.
 */
internal fun Boolean?.isNullOrTrue() = this == null || this == true

/**
 * Returns `true` if the value of this [Boolean] is `false` or `null`.
 *
 * This extension is particularly useful when dealing with nullable [Boolean] values (`Boolean?`)
 * where a `null` value should be treated as `false`.
 */
internal fun Boolean?.isNullOrFalse() = this == false || this == null
