/*
 * Declares a JSON media-type string with a UTF-8 charset parameter.
 */
package com.naver.series.common.json

const val MEDIA_TYPE_JSON = "application/json; charset=utf-8"
