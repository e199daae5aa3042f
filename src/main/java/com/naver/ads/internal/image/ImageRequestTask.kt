/*
 * Base for tasks that turn their stored ImageRequest into an ImageResult.
 */
package com.naver.ads.internal.image

import com.naver.ads.image.ImageRequest

internal abstract class ImageRequestTask(protected val request: ImageRequest) {

    abstract fun createResult(): ImageResult

    interface Factory
}
