package com.naver.ads.util.json

/**
 * Unmarshall for [JSONObject].
 */
internal interface JSONUnmarshallable<T> : JSONHelper
