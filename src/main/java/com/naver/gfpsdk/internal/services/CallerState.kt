/*
 * Source-only annotation that groups four Int caller states, so it has no runtime footprint.
 */
package com.naver.gfpsdk.internal.services

import kotlin.annotation.AnnotationRetention.SOURCE

@Retention(SOURCE)
internal annotation class CallerState {
    companion object {
        const val IDLE = 0
        const val RUNNING = 1
        const val CANCELLED = 2
        const val FINISHED = 3
    }
}
