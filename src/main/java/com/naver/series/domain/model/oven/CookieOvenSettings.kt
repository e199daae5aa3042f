/*
 * Combines nullable banner, icon and notice flags with optional banner and notice content objects.
 */
package com.naver.series.domain.model.oven

data class CookieOvenSettings(
        val banner: Boolean?,
        val icon: Boolean?,
        val notice: Boolean?,
        val ovenBanner: CookieOvenBanner?,
        val ovenNotice: CookieOvenNotice?)
