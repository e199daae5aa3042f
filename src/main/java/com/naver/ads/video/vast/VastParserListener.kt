package com.naver.ads.video.vast

import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.vast.raw.Extension

/**
 * Receives the result of [VastParser.parse].
 */
public interface VastParserListener {
    public fun onParsedResolvedVast(resolvedVast: ResolvedVast)

    /** [extensions] are the extensions of the documents read before the failure. */
    public fun onFailedToParse(error: VideoAdLoadError, extensions: List<Extension>)
}
