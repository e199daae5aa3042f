package com.naver.gfpsdk.internal.services.adcall

import com.naver.ads.util.json.JSONHelper

/**
 * Declares no members of its own; it only adds the JSONHelper supertype.
 */
private interface Unmarshallable<T>: JSONHelper
