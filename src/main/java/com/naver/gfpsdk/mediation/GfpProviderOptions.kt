package com.naver.gfpsdk.mediation

/**
 * Options for one ad provider, registered in the SDK properties.
 */
interface GfpProviderOptions {
    val providerType: ProviderType
}
