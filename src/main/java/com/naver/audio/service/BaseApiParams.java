package com.naver.audio.service;

import java.util.HashMap;

/**
 * Query parameters of an API request. Any value is stored as its string form, e.g. true as "true".
 */
public class BaseApiParams extends HashMap<String, String> {

    public static BaseApiParams create() {
        return new BaseApiParams();
    }

    public String put(String key, Object value) {
        return super.put(key, String.valueOf(value));
    }
}
