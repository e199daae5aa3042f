/*
 * Converts a ServiceType name to a label: COMIC becomes "COMIX", NOVEL stays "NOVEL", and other
 * types give an empty string.
 */
package com.naver.series.freebox.giftbox

import com.naver.series.domain.model.badge.ServiceType

fun getServiceType(serviceType: String): String {
    return when (ServiceType.valueOf(serviceType)) {
        ServiceType.COMIC -> "COMIX"
        ServiceType.NOVEL -> "NOVEL"
        else -> ""
    }
}
