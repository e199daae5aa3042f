package com.navercorp.nid.core.nelo.domain.datasource

import okhttp3.RequestBody

/** Sends one log entry to the log collector. */
interface NeloRemoteDataSource {
    suspend fun send(body: RequestBody)
}
