/*
 * Derives a deeplink key from an in-app message.
 */
package com.naver.series.domain.model.message

import com.naver.series.domain.model.contents.TargetType

/**
 * Returns null unless a notification exists, its type is URISCHEME and its key is non-empty, so a
 * URISCHEME target with key "" also yields null.
 */
fun InAppMessage.deeplinkTargetKey(): String? = notification
    ?.takeIf { it.targetType == TargetType.URISCHEME }
    ?.targetKey
    ?.takeIf { it.isNotEmpty() }
