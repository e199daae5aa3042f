/*
 * Carries an in-app message payload whose three fields may each be null, exposed through
 * InAppMessageFields and readable by kotlinx.serialization or Moshi.
 */
package com.naver.series.data.model.network.shared.message

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@Keep
@JsonClass(generateAdapter = true)
data class InAppMessageResponse(
    override val description: String?,
    override val close: Boolean?,
    override val notification: InAppMessageContentResponse?,
) : InAppMessageFields
