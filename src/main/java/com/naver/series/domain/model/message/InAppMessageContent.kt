/*
 * Carries a notification's text, icon and target, with every field nullable so readers must handle
 * absence.
 */
package com.naver.series.domain.model.message

import com.naver.series.domain.model.contents.TargetType

/**
 * The deeplink extension reads targetKey only when targetType is URISCHEME.
 */
data class InAppMessageContent(
    val title: String?,
    val message: String?,
    val iconUrl: String?,
    val targetKey: String?,
    val targetType: TargetType?,
    val userId: String?,
    val history: Boolean?,
)
