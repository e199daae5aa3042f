package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.gfpsdk.internal.services.adcall.NativeData

/**
 * A resource that can lead somewhere when clicked.
 */
interface LinkableResource : Resource {
    val link: NativeData.Link?
}
