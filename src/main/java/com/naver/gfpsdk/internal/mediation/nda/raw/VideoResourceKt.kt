/*
 * Adds a helper that returns a VideoResource's ResolvedVast as non-null via Validate.checkNotNull.
 */
@file:JvmName("VideoResourceKt")

package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.ads.util.Validate
import com.naver.ads.video.vast.ResolvedVast

fun VideoResource.requireResolvedVast(): ResolvedVast =
    Validate.checkNotNull(resolvedVast, "ResolvedVast is null.")
