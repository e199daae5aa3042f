/*
 * Holds the title and content text of an oven notice.
 */
package com.naver.series.domain.model.oven

data class CookieOvenNotice(
        val content: String,
        val title: String)
