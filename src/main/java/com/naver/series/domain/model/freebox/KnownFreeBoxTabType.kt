/*
 * Lists the fixed tab type strings recognised for the free box.
 */
package com.naver.series.domain.model.freebox

private val KNOWN_TAB_TYPES = listOf(
    "FREE_BOX_HOURLY_FREE",
    "FREE_BOX_ADVERTISEMENT_REWARD"
)

/**
 * Returns the same list instance on every call.
 */
fun getKnownTabTypes(): List<String> = KNOWN_TAB_TYPES
