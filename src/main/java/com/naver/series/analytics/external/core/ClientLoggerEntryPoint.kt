/*
 * Lets code outside Hilt field injection get the ClientLogger bound in the singleton component.
 */
package com.naver.series.analytics.external.core

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ClientLoggerEntryPoint {
    fun getClientLogger(): ClientLogger
}
