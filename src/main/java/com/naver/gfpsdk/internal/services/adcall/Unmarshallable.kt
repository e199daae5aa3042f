package com.naver.gfpsdk.internal.services.adcall

import com.naver.ads.util.json.JSONUnmarshallable

/**
 * Declares no members of its own; it only adds the JSONHelper supertype.
 */
internal interface Unmarshallable<T> : JSONUnmarshallable<T>
