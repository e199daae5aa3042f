/*
 * Wraps MediaExtAsset parsing as a function that never hands back null; a failed parse is rejected
 * by Validate.checkNotNull.
 */
package com.naver.gfpsdk.internal.services.adcall

import com.naver.ads.util.Validate
import org.json.JSONObject

internal object MediaExtAssetFromJson : (JSONObject) -> NativeAsset.MediaExtAsset {
    override fun invoke(jsonObject: JSONObject): NativeAsset.MediaExtAsset = Validate.checkNotNull(NativeAsset.MediaExtAsset.createFromJSONObject(jsonObject))
}
