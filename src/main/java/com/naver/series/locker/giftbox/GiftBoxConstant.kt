/*
 * Maps a ServiceType name to its gift box code; unknown names make valueOf throw.
 */
package com.naver.series.locker.giftbox

import com.naver.series.common.constants.ServiceType

fun getServiceType(serviceType: String): String {
    return when (ServiceType.valueOf(serviceType)) {
        ServiceType.NOVEL -> "NOVEL"
        ServiceType.COMIC -> "COMIX"
        else -> ""
    }
}
