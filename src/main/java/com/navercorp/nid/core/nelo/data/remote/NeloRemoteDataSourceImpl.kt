/*
 * Passes the request body straight to the Retrofit API, letting any network or HTTP error reach
 * the caller.
 */
package com.navercorp.nid.core.nelo.data.remote

import com.navercorp.nid.core.nelo.data.remote.api.NeloApi
import com.navercorp.nid.core.nelo.domain.datasource.NeloRemoteDataSource
import okhttp3.RequestBody

internal class NeloRemoteDataSourceImpl(
    private val api: NeloApi,
) : NeloRemoteDataSource {
    override suspend fun send(body: RequestBody) {
        return api.send(body)
    }
}
