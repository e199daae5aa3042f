package com.navercorp.nid.utils

import com.navercorp.nid.NidAppContext

/** User agent of the SDK's requests. */
class NidUserAgent {
    object Factory {
        @JvmStatic
        fun create(): String = runCatching { ApplicationUtil.getUserAgent(NidAppContext.ctx) }.getOrDefault("")
    }
}
