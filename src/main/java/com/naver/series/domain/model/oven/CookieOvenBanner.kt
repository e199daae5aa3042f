/*
 * Describes an oven banner by its color, image and title strings.
 */
package com.naver.series.domain.model.oven

data class CookieOvenBanner(
        val color: String,
        val image: String,
        val title: String)
