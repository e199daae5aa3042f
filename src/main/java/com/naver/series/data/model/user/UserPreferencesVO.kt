/*
 * Serializable pair of nullable preferences: a genre number and a service type.
 */
package com.naver.series.data.model.user

import kotlinx.serialization.Serializable

@Serializable
data class UserPreferencesVO(
    val genreNo : Int?,
    val serviceType: String?
)
