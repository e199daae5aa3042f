package com.naver.gfpsdk.internal.services.adcall

import com.naver.ads.util.json.JSONUnmarshallable
import org.json.JSONObject

/**
 * Unmarshalls native assets, which take over the link of the element that holds them.
 */
internal interface Unmarshallable<T> : JSONUnmarshallable<T> {
    /** Unmarshalls an asset that inherits [parentLink] when it has no link of its own. */
    fun createFromJSONObject(jsonObject: JSONObject?, parentLink: NativeData.Link?): T?

    override fun createFromJSONObject(jsonObject: JSONObject?): T? = createFromJSONObject(jsonObject, null)
}
