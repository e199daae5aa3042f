package com.naver.ads.util.json

/**
 * Marshall for [JSONObject].
 */
interface JSONMarshallable<T> : JSONHelper
