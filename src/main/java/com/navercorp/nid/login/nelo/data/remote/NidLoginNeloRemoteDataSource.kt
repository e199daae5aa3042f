/*
 * Forwards already built request bodies to NeloApi unchanged, suspending until the call returns;
 * exceptions are not caught here.
 */
package com.navercorp.nid.login.nelo.data.remote

import com.navercorp.nid.core.nelo.data.remote.api.NeloApi
import com.navercorp.nid.core.nelo.domain.datasource.NeloRemoteDataSource
import okhttp3.RequestBody

internal class NidLoginNeloRemoteDataSource(
    private val api: NeloApi
) : NeloRemoteDataSource {

    override suspend fun send(requestBody: RequestBody) {
        api.send(requestBody)
    }
}
