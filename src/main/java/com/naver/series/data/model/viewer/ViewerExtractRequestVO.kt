/*
 * Holds a viewer extract request's position, device id, text and service type for
 * kotlinx.serialization, and @Keep stops shrinking from renaming it.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import com.naver.series.domain.model.ServiceType
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ViewerExtractRequestVO(
    val viewPosition: ViewPositionVO,
    val deviceId: String,
    val text: String,
    val serviceType: ServiceType
)
