/*
 * Retrofit interface that POSTs a raw body to "_store", ignoring any response body.
 */
package com.navercorp.nid.core.nelo.data.remote.api

import androidx.annotation.Keep
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

@Keep
internal interface NeloApi {
    @POST("_store")
    suspend fun send(@Body requestBody: RequestBody)
}
