package com.naver.ads.util.json

/**
 * Marshall for [JSONObject].
 */
internal interface JSONMarshallable<T> : JSONHelper
