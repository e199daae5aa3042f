/*
 * Synchronous check that returns whether dark mode is enabled.
 */
package com.naver.series.domain.repository.theme

interface ScreenStyleRepository {
    fun isDarkModeEnabled(): Boolean
}
