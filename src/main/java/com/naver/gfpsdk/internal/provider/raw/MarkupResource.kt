/*
 * Holds keyed markup with its base URL and response size.
 */
package com.naver.gfpsdk.internal.provider.raw

import size.ResponseSize

data class MarkupResource(
    override val key: String,
    val markup: String,
    val baseUrl: String,
    val responseSize: ResponseSize
) : Resource
