package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.internal.mediation.VideoAdCommonParam

/**
 * Entry point of a media extension module, loaded by the class name of its
 * [AvailableMediaExtensionAdConfiguration]; it needs a public no-arg constructor.
 */
abstract class MediaExtensionConfiguration {
    abstract val rendererFactory: MediaExtensionRenderer.Factory<out MediaExtensionView>

    abstract fun getRequiredAssetsProvider(videoAdCommonParam: VideoAdCommonParam): MediaExtensionRenderer.RequiredAssetsProvider
}
