/*
 * Provides the app's kotlinx.serialization Json: unknown keys are ignored, lenient syntax is
 * accepted, and bad values for defaulted fields are coerced. When encoding, defaults and nulls are
 * left out.
 */
package com.naver.series.core.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

@Module
@InstallIn(SingletonComponent::class)
class JsonModule {
    /**
     * Not scoped, so each injection point gets a newly built Json.
     */
    @Provides
    fun provideJsonSerialization(): Json {
        return Json {
            configureJson(this)
        }
    }

    private fun configureJson(json: JsonBuilder) {
        json.encodeDefaults = false
        json.ignoreUnknownKeys = true
        json.coerceInputValues = true
        json.isLenient = true
        json.explicitNulls = false //null 포함 시키지 않음.
    }

}
