/*
 * Wraps LabelSpan parsing as a function whose null results are rejected by Validate.checkNotNull
 * rather than returned.
 */
package com.naver.gfpsdk.internal.services.adcall

import com.naver.ads.util.Validate
import org.json.JSONObject

internal object LabelSpanFromJson : (JSONObject) -> NativeAsset.LabelSpan {
    override fun invoke(it: JSONObject): NativeAsset.LabelSpan = Validate.checkNotNull(NativeAsset.LabelSpan.createFromJSONObject(it))
}
