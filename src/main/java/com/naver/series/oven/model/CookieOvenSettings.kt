package com.naver.series.oven.model

import androidx.annotation.Keep

/**
 * @property banner 배너 노출 여부
 * @property icon 아이콘 노출 여부
 * @property notice 오픈 전 공지사항 팝업 노출/미노출
 */
@Keep
data class CookieOvenSettings(
        val banner: Boolean,
        val icon: Boolean,
        val notice: Boolean,
        val ovenBanner: CookieOvenBanner?,
        val ovenNotice: CookieOvenNotice?
)
