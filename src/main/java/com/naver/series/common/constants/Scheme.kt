/*
 * Key strings for the hosts, paths, parameters and queries that make up app link URIs.
 */
package com.naver.series.common.constants

// common param
const val PARAM_URL = "url"
const val PARAM_TITLE= "title"
const val PARAM_AD_ID= "adId"
const val PARAM_NEW_STACK = "new_stack"
const val PARAM_PREVIEW_YN = "previewYn"
const val PARAM_VOLUME_NO = "volumeNo"
/**
 * Holds the same "serviceType" string as QUERY_SERVICE_TYPE below.
 */
const val PARAM_SERVICE_TYPE = "serviceType"

// host & path & param & query
const val HOST_COMIX = "comix"
const val HOST_NOVEL = "novel"
const val HOST_GIFT_BOX = "giftbox"
const val PATH_STORY= "story"
const val PARAM_TAG = "tagSlug"
const val PATH_NEWLY = "newly"
const val PATH_NUMANMOO = "numanmoo"
const val PATH_NON_SERIAL = "nonserial"
const val PATH_MAIN = "main"
const val PARAM_CONTENTS_ID = "contentId"
const val PATH_WEBTOON = "webtoon"
const val PATH_WEBNOVEL = "webnovel"
const val QUERY_TERMINATION = "termination"
const val HOST_HOURLY_FREE = "freePass"
const val HOST_RANKING = "ranking"
const val HOST_COOKIE_OVEN = "cookieOven"
/**
 * The two cookie oven path values include a leading slash, unlike the other PATH_ constants.
 */
const val PATH_COOKIE_OVEN_LIST = "/list"
const val PATH_COOKIE_OVEN_DETAIL = "/detail"
const val HOST_STORE = "onlineStore"
const val PARAM_TAB = "tabSlug"
const val HOST_MY_LIB = "myLibrary"
const val HOST_FAVORITE = "favorite"
/**
 * PARAM_GENRE_NO and QUERY_GENRE_NO hold the same "genreNo" string.
 */
const val PARAM_GENRE_NO = "genreNo"
const val QUERY_GENRE_NO = "genreNo"
const val QUERY_RANKING_TYPE = "rankingType"
const val QUERY_SERIAL = "serial"
const val QUERY_SERVICE_TYPE = "serviceType"
