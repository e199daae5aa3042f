/*
 * Lists three banner kinds; Banner itself imports the home package's BannerType.
 */
package com.naver.series.domain.model.contents

enum class BannerType {
    EVENT,
    RANKING,
    BUNDLE
}
