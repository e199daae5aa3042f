/*
 * Gives media data as a media type and an aspect ratio.
 */
package com.naver.gfpsdk

interface GfpMediaData {

    val mediaType: GfpMediaType

    val aspectRatio: Float
}
