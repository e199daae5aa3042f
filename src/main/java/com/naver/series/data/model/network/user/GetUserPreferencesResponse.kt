/*
 * Network payload with a genre number and a service type, either of which may be null.
 */
package com.naver.series.data.model.network.user

import kotlinx.serialization.Serializable

@Serializable
data class GetUserPreferencesResponse(
    val genreNo: Int?,
    val serviceType: String?
)
