/*
 * Defines a closed set of singleton list-row kinds, each carrying the integer a RecyclerView
 * adapter uses as its view type, plus a reverse lookup from that integer back to the singleton.
 * The lookup reads a map that is built once, on the first call to typeOf.
 */
package com.naver.series.home.content

/**
 * adapterViewType must be unique across subtypes, because typeMap keys on it and mapOf keeps only
 * the last pair for a repeated key.
 */
sealed class ContentsViewType(val adapterViewType: Int) {
    object BannerListType : ContentsViewType(0) { }
    object FilterHeaderType : ContentsViewType(1) { }
    object BasicContentsType : ContentsViewType(2) { }
    object ThemeListType : ContentsViewType(3) { }
    object EventType : ContentsViewType(4) { }
    object FooterType : ContentsViewType(5) { }
    object UndefinedType : ContentsViewType(6) { }
    object EmptyType : ContentsViewType(7) { }
    object BasicSmallContentsType : ContentsViewType(8) { }
    object WebNovelHomeBannerType : ContentsViewType(9) { }
    object WebNovelRankingBestLeagueType : ContentsViewType(10) { }
    /**
     * The value 11 is skipped, so typeOf(11) finds no entry.
     */
    object ExclusiveSeriesContentsListType : ContentsViewType(12) { }
    object GenreThemeContentsListType : ContentsViewType(13) { }
    object GenreFreeContentsListType : ContentsViewType(14) { }
    object TagListType : ContentsViewType(15) { }
    object GenreRankListType : ContentsViewType(16) { }
    object NewContentsListType : ContentsViewType(17) { }
    object LegendBannerType : ContentsViewType(18) { }
    object GenreMenuListType : ContentsViewType(19) { }
    object TimeDealListType : ContentsViewType(20) { }
    object DeadlineListType : ContentsViewType(21) { }
    object RemainTimeContentsType : ContentsViewType(22) { }
    object CurationListType : ContentsViewType(23) { }
    object NonSerialRankingContentsType : ContentsViewType(24) { }
    object NewToItemType : ContentsViewType(25) { }
    /**
     * A new subtype must also be added to typeMap, or typeOf throws for its value.
     */
    companion object {
        /**
         * Built by lazy, so the map is created on the first typeOf call and then reused; Kotlin's
         * default lazy mode makes that first build synchronized. The order of the pairs does not
         * affect lookups.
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
                WebNovelRankingBestLeagueType.adapterViewType to WebNovelRankingBestLeagueType,
                ExclusiveSeriesContentsListType.adapterViewType to ExclusiveSeriesContentsListType,
                GenreThemeContentsListType.adapterViewType to GenreThemeContentsListType,
                GenreFreeContentsListType.adapterViewType to GenreFreeContentsListType,
                TagListType.adapterViewType to TagListType,
                GenreRankListType.adapterViewType to GenreRankListType,
                NewContentsListType.adapterViewType to NewContentsListType,
                LegendBannerType.adapterViewType to LegendBannerType,
                GenreMenuListType.adapterViewType to GenreMenuListType,
                NonSerialRankingContentsType.adapterViewType to NonSerialRankingContentsType,
                TimeDealListType.adapterViewType to TimeDealListType,
                DeadlineListType.adapterViewType to DeadlineListType,
                RemainTimeContentsType.adapterViewType to RemainTimeContentsType,
                CurationListType.adapterViewType to CurationListType,
                NewToItemType.adapterViewType to NewToItemType,
            )
        }

        /**
         * Maps a view type back to its singleton, for example typeOf(23) returns CurationListType.
         * Any value without an entry (11, negatives, or anything above 25) makes the !! throw a
         * NullPointerException.
         */
        fun typeOf(index: Int): ContentsViewType {
            return typeMap[index]!!
        }
    }
}
