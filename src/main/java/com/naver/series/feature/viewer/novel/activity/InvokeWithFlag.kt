/*
 * Asks the ad view stored under the NOVEL key, if there is one, to retry native ad rendering.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.advertisement.gfp.GFPAdvertisementView

private suspend fun NovelViewerActivity.invokeWithFlag(isShowNative: Boolean) {
	GFPAdvertisementView.sInstances["NOVEL"]?.retryNativeAdRenderingIfFailed()
}
