@file:JvmName("DebuggerConstantsKt")

package com.naver.gfpsdk.internal.debugger

import com.naver.gfpsdk.internal.debugger.data.AdCallEvent

/**
 * Sorts a list of [AdCallEvent] by the [AdCallEvent.sequence] field ascending.
 */
fun List<AdCallEvent>.sortByTimestamp(): List<AdCallEvent> = sortedBy { it.sequence }

// ==================== Shared helpers ====================

/**
 * Convert a [Boolean] to a `"True"` / `"False"` string.
 */
fun Boolean.toSchemaBool(): String = if (this) "True" else "False"
