/*
 * Carries QoE tracking settings plus a mutable creative ID.
 */
package com.naver.gfpsdk.mediation

data class QoeTrackingInfo(
    val host: String,
    val path: String,
    val timeTable: List<Int>,
    val serviceId: String,
    val ownerServiceId: String,
    val appId: String,
    val viewerInfo: String,
) {

    @Transient
    var creativeId: String? = null

    val hostString = if (!host.startsWith("http")) "https://$host" else host
}
