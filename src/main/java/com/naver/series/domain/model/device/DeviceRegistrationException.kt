/*
 * All three arguments default to null, so it can be thrown with none of them.
 */
package com.naver.series.domain.model.device

class DeviceRegistrationException(
    val userMessage : String? = null,
    message: String? = null,
    cause: Exception? = null
) : Exception(message, cause)
