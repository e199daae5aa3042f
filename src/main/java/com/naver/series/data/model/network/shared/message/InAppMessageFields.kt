/*
 * Declares read-only message properties, one of them the parsed content response.
 */
package com.naver.series.data.model.network.shared.message

interface InAppMessageFields {
    val close: Boolean?
    val description: String?
    val notification: InAppMessageContentResponse?
}
