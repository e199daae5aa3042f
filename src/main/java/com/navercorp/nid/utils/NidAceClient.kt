package com.navercorp.nid.utils

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.legacy.util.DeviceUtil

/** The device id that the statistics client and the login server share. */
object NidAceClient {
    @JvmStatic
    fun create(): String = runCatching { DeviceUtil.getUniqueDeviceIdAceClient(NidAppContext.ctx) }.getOrDefault("")
}
