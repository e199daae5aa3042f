/*
 * Declares lookups into a resolved NDA ad. There is one getter per resource kind, keyed by asset
 * key, and each returns null when that key holds no resource of the kind. The is…HandledByVisual
 * checks say, per asset key, whether the ad's visual draws that asset itself, so a renderer can
 * consult them before drawing the asset.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.MarkupResource
import com.naver.gfpsdk.internal.mediation.nda.raw.TrackingResource
import com.naver.gfpsdk.internal.mediation.nda.raw.VideoResource

/**
 * A resolved NDA ad: its resources by asset key, and whether the ad's visual draws an asset
 * itself.
 */
interface Ad {
    fun destroy()

    fun getResolvedImageResource(key: String): ImageResource?

    fun getResolvedLabelResource(key: String): LabelResource?

    fun getResolvedMarkupResource(key: String): MarkupResource?

    fun getResolvedTrackingResource(key: String): TrackingResource?

    fun getResolvedVideoResource(key: String): VideoResource?

    fun isImageHandledByVisual(key: String): Boolean

    fun isLabelHandledByVisual(key: String): Boolean

    fun isVideoHandledByVisual(key: String): Boolean
}
