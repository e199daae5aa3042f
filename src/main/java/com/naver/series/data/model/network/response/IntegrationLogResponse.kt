/*
 * Serializable network payload of an action type, optional element name, and properties whose
 * values may be null.
 */
package com.naver.series.data.model.network.response

import kotlinx.serialization.Serializable

@Serializable
class IntegrationLogResponse(
    val actionType: String,
    val elementName: String?,
    val properties: Map<String, String?>
)
