package com.naver.ads.video.vast

import com.naver.ads.video.player.ImpressionTrackingProvider
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Verification

/**
 * An InLine ad with the trackings of the wrappers that led to it merged in.
 */
public interface ResolvedAd : ImpressionTrackingProvider {
    public val adId: String?
    public val sequence: Int
    public val adSystem: String?
    public val adTitle: String?
    public val creatives: List<ResolvedCreative>
    public val adVerifications: List<Verification>
    public val extensions: List<Extension>
    public val adChoices: ResolvedAdChoices?
    public val errorUrlTemplates: List<String>
}
