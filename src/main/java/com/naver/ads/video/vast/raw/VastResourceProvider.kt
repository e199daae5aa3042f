/*
 * Exposes static, HTML and iframe resources as three separate lists.
 */
package com.naver.ads.video.vast.raw

interface VastResourceProvider {
    val staticResources: List<StaticResource>
    val htmlResources: List<String>
    val iFrameResources: List<String>
}
