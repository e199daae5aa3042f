/*
 * Reports synchronously whether the dark screen mode is on.
 */
package com.naver.series.data.repository.theme

interface ScreenStyleRepository {

    fun isDarkScreenMode(): Boolean
}
