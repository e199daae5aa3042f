/*
 * Declares BannerListParams as an empty class with no members.
 */
package com.naver.series.feature.home.banner

class BannerListParams
