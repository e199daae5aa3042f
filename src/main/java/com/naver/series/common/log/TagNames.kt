/*
 * Defines fixed tag strings that name app areas; when one is passed as a Timber tag, Nelo2LogTree
 * shows it as a prefix such as [WEB].
 */
package com.naver.series.common.log

/**
 * Each value equals its constant's name without the TAG_ prefix.
 */
const val TAG_WEB = "WEB"
const val TAG_SCHEME_URL = "SCHEME_URL"
const val TAG_RECENT = "RECENT"
const val TAG_RECOMMEND = "RECOMMEND"
const val TAG_AD = "AD"
const val TAG_EVENT = "EVENT"
const val TAG_DAILY_FREE = "DAILY_FREE"
const val TAG_NOTI = "NOTI"
const val TAG_COMMENT = "COMMENT"
const val TAG_PURCHASING = "PURCHASING"
const val TAG_COOKIE_OVEN = "COOKIE_OVEN"
const val TAG_VIEWER = "VIEWER"
const val TAG_DOWNLOAD = "DOWNLOAD"
const val TAG_DEEP_LINK = "DEEP_LINK"
const val TAG_USER_INFO = "USER_INFO"
const val TAG_TOON_RADER = "TOON_RADER"
const val TAG_REMOTE_CONFIG = "REMOTE_CONFIG"
const val TAG_WEBTOON_MEMBER = "WEBTOON_MEMBER"
const val TAG_REWARD = "REWARD"
const val TAG_PREFERENCES = "PREFERENCES"
const val TAG_PUSH_SETTINGS = "PUSH_SETTINGS"
const val TAG_DOWNLOAD_SELECT = "DOWNLOAD_SELECT"
const val TAG_CONTENTS_FILE = "CONTENTS_FILE"
const val TAG_PURCHASE_HISTORY = "PURCHASE_HISTORY"
