/*
 * Hilt entry point that exposes the singleton Navigator to code that cannot receive injection.
 */
package com.naver.series.navigator

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NavigatorEntryPoint {
    fun navigator(): Navigator
}
