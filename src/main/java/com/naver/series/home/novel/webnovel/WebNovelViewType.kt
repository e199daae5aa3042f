/*
 * Gives each kind of web-novel home row a fixed integer adapter view type, and maps that integer
 * back to its singleton object through typeOf. Each object passes a distinct value from 0 to 10 to
 * the constructor.
 */
package com.naver.series.home.novel.webnovel

/**
 * adapterViewType must stay unique across the objects, because typeMap keys on it and a duplicate
 * key would let a later entry silently replace an earlier one.
 */
sealed class WebNovelViewType(val adapterViewType: Int) {
    object BannerListType : WebNovelViewType(0)
    object FilterHeaderType : WebNovelViewType(1)
    object BasicContentsType : WebNovelViewType(2)
    object ThemeListType : WebNovelViewType(3)
    object EventType : WebNovelViewType(4)
    object FooterType : WebNovelViewType(5)
    object UndefinedType : WebNovelViewType(6)
    object EmptyType : WebNovelViewType(7)
    object BasicSmallContentsType : WebNovelViewType(8)
    object WebNovelHomeBannerType : WebNovelViewType(9)
    object WebNovelRankingBestLeagueType : WebNovelViewType(10)

    companion object {
        /**
         * Built on first use of typeOf, when all objects already exist, so a lookup such as
         * typeOf(3) returns ThemeListType.
         */
        private val typeMap by lazy {
            mapOf(
                BannerListType.adapterViewType to BannerListType,
                FilterHeaderType.adapterViewType to FilterHeaderType,
                BasicContentsType.adapterViewType to BasicContentsType,
                ThemeListType.adapterViewType to ThemeListType,
                EventType.adapterViewType to EventType,
                FooterType.adapterViewType to FooterType,
                UndefinedType.adapterViewType to UndefinedType,
                EmptyType.adapterViewType to EmptyType,
                BasicSmallContentsType.adapterViewType to BasicSmallContentsType,
                WebNovelHomeBannerType.adapterViewType to WebNovelHomeBannerType,
                WebNovelRankingBestLeagueType.adapterViewType to WebNovelRankingBestLeagueType
            )
        }

        // Throws if the adapter view type is not registered in the map.
        fun typeOf(index: Int) = typeMap[index]!!
    }
}
