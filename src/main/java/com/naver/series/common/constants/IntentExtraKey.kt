/*
 * Shared string keys for Intent and Bundle extras, so the code that writes an extra and the code
 * that reads it agree on its name. Android matches extras only by string value, so constants with
 * equal values address the same extra.
 */
package com.naver.series.common.constants

const val EXTRA_SERVICE_TYPE = "serviceType"
/**
 * Same value as EXTRA_KEY_USER_ID, so both constants read and write one extra.
 */
const val EXTRA_USER_ID = "userId"
const val EXTRA_TITLE = "title"
const val EXTRA_NONE_CONTENTS_SERVICE = "noneContentsService"
const val EXTRA_REQUEST_FOCUS = "requestFocus"
const val EXTRA_VOLUME_TITLE = "volumeTitle"
/**
 * Same value as EXTRA_KEY_VOLUME_NO. In the same way, serviceType and contentsNo are shared with
 * their EXTRA_KEY_ counterparts.
 */
const val EXTRA_VOLUME_NO = "volumeNo"

const val EXTRA_PARENT_COMMENT_NO = "parentCommentNo"
const val EXTRA_IS_PARENT_COMMENT_BEST = "isParentCommentBest"

const val EXTRA_ORIGINAL_CONTENTS_NO = "originalContentsNo"
const val EXTRA_CONTENTS_NO = "contentsNo"
const val EXTRA_BUNDLE_CONTENTS_NO = "bundleContentsNo"
/**
 * This value is upper case, so it never matches the camelCase volumeNo key.
 */
const val EXTRA_FIRST_VOLUME_NO = "FIRST_VOLUME_NO"
const val EXTRA_NONE_VOLUME_SERVICE = "noneVolumeService"
const val EXTRA_CONFIRM_FREE = "confirmFree"
const val EXTRA_RECEIVED_GIFT = "receivedGift"

const val EXTRA_KEY_INAPP_LAUNCH = "inAppLaunch"
const val EXTRA_KEY_USER_ID = "userId"
const val EXTRA_KEY_SERVICE_TYPE = "serviceType"
const val EXTRA_KEY_CONTENTS_NO = "contentsNo"
const val EXTRA_KEY_GENRE_NO = "genreNo"
const val EXTRA_KEY_THEME_NO = "themeNo"
/**
 * The constant name mentions a ranking period, but the stored key is only "period".
 */
const val EXTRA_KEY_RANKING_PERIOD = "period"
const val EXTRA_KEY_TAG_SEQ = "tagSeq"
const val EXTRA_KEY_TAG_NAME = "tagName"
const val EXTRA_KEY_PREVIEW_URL = "previewUrl"
const val EXTRA_KEY_VOLUME_NO = "volumeNo"
const val EXTRA_KEY_INITIAL_POS = "initialPosition"
const val EXTRA_KEY_VIEWER_END_RECOMMEND_INFO = "viewerEndRecommendInfo"
const val EXTRA_KEY_CONTENTS_DETAIL_TAB_INDEX = "tabIndex"
/**
 * The stored key is "sortType", not a name built from sort option.
 */
const val EXTRA_KEY_SORT_OPTION = "sortType"
const val EXTRA_KEY_DOWNLOAD_REQUEST = "downloadRequest"

const val EXTRA_KEY_LOCKER_PAGE_NO = "pageNo"

const val EXTRA_KEY_PURCHASE_SEQUENCE = "purchaseSequence"
const val EXTRA_KEY_AVAILABLE_VOLUME_COUNT = "availableVolumeCount"

const val EXTRA_KEY_EVENT_LIST = "eventList"
const val EXTRA_KEY_THEME_NAME = "themeName"
const val EXTRA_KEY_EVENT_ID = "eventId"
const val EXTRA_KEY_URL = "url"
const val EXTRA_KEY_LOCATION = "location"

const val EXTRA_SCREEN_NAME = "screenName"

/**
 * From here on, the values are upper case and repeat the constant name without its EXTRA_ or
 * EXTRA_KEY_ prefix. The exception is EXTRA_IS_SCHEME_MOVE_CLOSE, which keeps the prefix.
 */
const val EXTRA_FAILURE_API_EXCEPTION = "FAILURE_API_EXCEPTION"
const val EXTRA_FAILURE_API_EXCEPTION_MESSAGE = "FAILURE_API_EXCEPTION_MESSAGE"
const val EXTRA_FAILURE_NONE_VALID_VOLUMES = "FAILURE_NONE_VALID_VOLUMES"
const val EXTRA_FAILURE_UNKNOWN = "FAILURE_UNKNOWN"
const val EXTRA_FAILURE_TYPE = "FAILURE_TYPE"
const val EXTRA_IS_SCHEME_MOVE_CLOSE = "EXTRA_IS_SCHEME_MOVE_CLOSE"
const val EXTRA_KEY_REQUIRED_RIGHT_UPDATE = "REQUIRED_RIGHT_UPDATE"
