/*
 * Timing constants for billing connection handling, plus mappings from failure causes to app-level
 * Reason values.
 */
package com.naver.series.common.billing

import com.android.billingclient.api.BillingResult
import com.naver.series.core.exception.Reason

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal val connectionTimeout = 30.seconds
internal val reconnectDelay = 3.seconds
/**
 * The recheck interval that pollReconnection waits while the client is CONNECTING.
 */
internal val pollInterval = 100.milliseconds

internal fun NoBillingResultReason.toAppReason(): Reason.App =
    Reason.App(description = name)

/**
 * An empty reason string becomes null, and listOfNotNull drops it, so only the orderId and
 * token-prefix parts are joined.
 */
internal fun GoogleConsumeParam.toConsumeReason(billingResult: BillingResult): Reason =
    Reason.App(
        description = listOfNotNull(
            "orderId=$orderId",
            "purchaseTokenPrefix=${purchaseToken.truncateToken()}",
            billingResult.toReason().toString().ifEmpty { null },
        ).joinToString(", "),
    )
