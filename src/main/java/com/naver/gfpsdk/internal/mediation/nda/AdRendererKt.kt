/*
 * Tells whether onClickLink would act on a link: the tracking-only marker, or a non-blank curl or
 * furl.
 */
@file:JvmName("AdRendererKt")

package com.naver.gfpsdk.internal.mediation.nda

import com.naver.ads.util.CollectionUtils
import com.naver.gfpsdk.internal.services.adcall.NativeData.Link

internal fun Link.isClickable() =
    curl == AdRenderer.LinkClickHandler.CLICK_THROUGH_TRACKING_ONLY ||
        CollectionUtils.toNotBlankStringList(curl, furl).isNotEmpty()
