package com.naver.gfpsdk.internal.util

import org.json.JSONException
import org.json.JSONObject

/**
 * JSON 객체를 생성하는 인터페이스.
 *
 */
internal interface JSONMarshallable : JSONObjectExtensions {
    /**
     * 이 객체를 JSON 객체로 반환한다.
     *
     * @return 이 객체를 나타내는 새로운 JSONObject 인스턴스
     * @throws JSONException JSONObject 생성에 실패한 경우
     */
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject
}
