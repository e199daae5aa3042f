/*
 * Looks up a rich media ad's ext assets by ext key for text, image, VAST and tracking, and the
 * image and VAST results by tag; each getter may return null.
 */
package com.naver.gfpsdk.provider

import com.naver.gfpsdk.Image
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.video.internal.vast.VastResult

internal interface RichMediaData {

    fun getTextExtAsset(extKey: String): NativeAsset.MediaExtAsset?

    fun getImageExtAsset(extKey: String): NativeAsset.MediaExtAsset?

    fun getImageResult(tag: String): Image?

    fun getVastExtAsset(extKey: String): NativeAsset.MediaExtAsset?

    fun getVastResult(tag: String): VastResult?

    fun getTrackingExtAsset(extKey: String): NativeAsset.MediaExtAsset?
}
