/*
 * Defines the sort menu for each screen. Each object under the sealed ListOptions holds an ordered
 * list of SortTypeUiState entries and the entry selected before the user picks one, and in every
 * object that entry is the first in its list. SortTypeUiState carries a string resource id for its
 * menu label and converts to and from the domain SortType. This lets a choice made in the UI be
 * handed to the domain layer, and lets a stored SortType be turned back into a menu entry. The
 * objects hold no mutable state, and each builds its list once, when the object is first used.
 */
package com.naver.series.home.common

import com.naver.series.R
import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.core.ui.menu.SortingMenu
import com.naver.series.domain.model.common.SortType
import com.naver.series.home.common.ListOptions.SortTypeUiState.*

sealed class ListOptions {
    // Ordered entries offered by a screen; each subclass stores it in a val, so every read returns
    // the same list instance.
    abstract val list: List<SortTypeUiState>
    // Preselected entry; in every subclass below it equals list.first(), so a change to one should
    // be checked against the other.
    abstract val defaultSort: SortTypeUiState

    // One labelResId property satisfies both SortingMenu interfaces, the imported core one and the
    // same-named one in this package, which is why the second is written with its full package
    // name; each constant fixes its label id when it is constructed.
    enum class SortTypeUiState(
        override val labelResId: Int,
    ) : SortingMenu, com.naver.series.home.common.SortingMenu {
        POPULARITY(R.string.sort_popularity),
        NEW(R.string.sort_new_register),
        SERVICE_DATE(R.string.sort_service_date),
        PUBLISH_DATE(R.string.sort_publish_date),
        REMAINING_TIME(R.string.sort_remaining_time),
        STAR_SCORE(R.string.sort_star_score),
        FREE_COUNT(R.string.sort_free_count),
        NEW_ARRIVAL(R.string.sort_new_arrival),
        FIRST_VOL(R.string.end_sort_first),
        END_NEW(R.string.end_sort_new),
        DOWNLOAD_LATEST(R.string.sort_download_latest),
        DOWNLOAD_SIZE(R.string.sort_download_size),
        /**
         * ALL through EBOOK take their label ids from ServiceTypeUiState, so their text follows
         * that type rather than a sort_ string here.
         */
        ALL(ServiceTypeUiState.ALL.stringResId),
        NOVEL(ServiceTypeUiState.NOVEL.stringResId),
        COMIC(ServiceTypeUiState.COMIC.stringResId),
        EBOOK(ServiceTypeUiState.EBOOK.stringResId),
        CONCERN_DATE(R.string.sort_concern_date),
        TITLE(R.string.sort_title),
        RECENT_READ(R.string.sort_recent_read),
        LATEST_PAYMENT(R.string.sort_latest_payment),
        RANKING_ALL(R.string.ranking_genre_all),
        /**
         * The ranking genre labels come from StaticGenre, so each RANKING_ entry shows the same
         * text as the matching genre.
         */
        RANKING_ROMANCE(StaticGenre.ROMANCE.labelResId),
        RANKING_ROMANCE_FANTASY(StaticGenre.ROMANCE_FANTASY.labelResId),
        RANKING_FANTASY(StaticGenre.FANTASY.labelResId),
        RANKING_MODERN_FANTASY(StaticGenre.MODERN_FANTASY.labelResId),
        RANKING_MARTIALARTS(StaticGenre.MARTIALARTS.labelResId),
        SCRAP_NEW(R.string.sort_scrap_new),
        SCRAP_COUNT(R.string.sort_scrap_count),
        SCRAP_VOLUME(R.string.sort_scrap_volume),
        RELEVANCE(R.string.sort_relevance),
        /**
         * SCRAP_HIGHLIGHT and SCRAP_MEMO reuse the highlight and memo title strings instead of
         * sort_ strings.
         */
        SCRAP_HIGHLIGHT(R.string.highlight_title),
        SCRAP_MEMO(R.string.memo_title);

        /**
         * The when has no else branch, so adding a constant without a mapping here fails to
         * compile. Names match one to one, so fromSortType(x.toSortType()) returns x for every
         * constant but SCRAP_COUNT: SortType has no count order, so it maps to SCRAP_VOLUME, the
         * order that takes its place in ScrapSort.
         */
        fun toSortType(): SortType =
            when(this) {
                POPULARITY -> SortType.POPULARITY
                NEW -> SortType.NEW
                SERVICE_DATE -> SortType.SERVICE_DATE
                PUBLISH_DATE -> SortType.PUBLISH_DATE
                REMAINING_TIME -> SortType.REMAINING_TIME
                STAR_SCORE -> SortType.STAR_SCORE
                FREE_COUNT -> SortType.FREE_COUNT
                NEW_ARRIVAL -> SortType.NEW_ARRIVAL
                FIRST_VOL -> SortType.FIRST_VOL
                END_NEW -> SortType.END_NEW
                DOWNLOAD_LATEST -> SortType.DOWNLOAD_LATEST
                DOWNLOAD_SIZE -> SortType.DOWNLOAD_SIZE
                ALL -> SortType.ALL
                NOVEL -> SortType.NOVEL
                COMIC -> SortType.COMIC
                EBOOK -> SortType.EBOOK
                CONCERN_DATE -> SortType.CONCERN_DATE
                TITLE -> SortType.TITLE
                RECENT_READ -> SortType.RECENT_READ
                LATEST_PAYMENT -> SortType.LATEST_PAYMENT
                RANKING_ALL -> SortType.RANKING_ALL
                RANKING_ROMANCE -> SortType.RANKING_ROMANCE
                RANKING_ROMANCE_FANTASY -> SortType.RANKING_ROMANCE_FANTASY
                RANKING_FANTASY -> SortType.RANKING_FANTASY
                RANKING_MODERN_FANTASY -> SortType.RANKING_MODERN_FANTASY
                RANKING_MARTIALARTS -> SortType.RANKING_MARTIALARTS
                // SCRAP_COUNT and SCRAP_VOLUME both yield SortType.SCRAP_VOLUME, so the domain
                // value alone cannot tell which of the two was chosen.
                SCRAP_COUNT -> SortType.SCRAP_VOLUME
                SCRAP_NEW -> SortType.SCRAP_NEW
                SCRAP_VOLUME -> SortType.SCRAP_VOLUME
                RELEVANCE -> SortType.RELEVANCE
                SCRAP_HIGHLIGHT -> SortType.SCRAP_HIGHLIGHT
                SCRAP_MEMO -> SortType.SCRAP_MEMO
            }

        companion object {
            /**
             * Inverse of toSortType, written as a when with no else branch, so a new SortType
             * value fails to compile until it gets a branch here; each SortType value maps to
             * exactly one constant, and since none maps to SCRAP_COUNT, this function never
             * returns it.
             */
            fun fromSortType(sortType: SortType): SortTypeUiState {
                return when(sortType) {
                    SortType.POPULARITY -> POPULARITY
                    SortType.NEW -> NEW
                    SortType.SERVICE_DATE -> SERVICE_DATE
                    SortType.PUBLISH_DATE -> PUBLISH_DATE
                    SortType.REMAINING_TIME -> REMAINING_TIME
                    SortType.STAR_SCORE -> STAR_SCORE
                    SortType.FREE_COUNT -> FREE_COUNT
                    SortType.NEW_ARRIVAL -> NEW_ARRIVAL
                    SortType.FIRST_VOL -> FIRST_VOL
                    SortType.END_NEW -> END_NEW
                    SortType.DOWNLOAD_LATEST -> DOWNLOAD_LATEST
                    SortType.DOWNLOAD_SIZE -> DOWNLOAD_SIZE
                    SortType.ALL -> ALL
                    SortType.NOVEL -> NOVEL
                    SortType.COMIC -> COMIC
                    SortType.EBOOK -> EBOOK
                    SortType.CONCERN_DATE -> CONCERN_DATE
                    SortType.TITLE -> TITLE
                    SortType.RECENT_READ -> RECENT_READ
                    SortType.LATEST_PAYMENT -> LATEST_PAYMENT
                    SortType.RANKING_ALL -> RANKING_ALL
                    SortType.RANKING_ROMANCE -> RANKING_ROMANCE
                    SortType.RANKING_ROMANCE_FANTASY -> RANKING_ROMANCE_FANTASY
                    SortType.RANKING_FANTASY -> RANKING_FANTASY
                    SortType.RANKING_MODERN_FANTASY -> RANKING_MODERN_FANTASY
                    SortType.RANKING_MARTIALARTS -> RANKING_MARTIALARTS
                    SortType.SCRAP_VOLUME -> SCRAP_VOLUME
                    SortType.SCRAP_NEW -> SCRAP_NEW
                    SortType.RELEVANCE -> RELEVANCE
                    SortType.SCRAP_HIGHLIGHT -> SCRAP_HIGHLIGHT
                    SortType.SCRAP_MEMO -> SCRAP_MEMO
                }
            }
        }
    }

    // Each object below keeps its entries in a private val and exposes them through list and
    // defaultSort; the overrides take their type from those vals and name the same instances.
    object NovelPromotionHome : ListOptions() {
        private val sortOptions = listOf(NEW, POPULARITY, REMAINING_TIME)
        private val defaultOption = NEW

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // Same entries and default as NovelPromotionHome, but a separate object, so callers can still
    // tell the two apart with is checks or when branches.
    object ComicPromotionHome : ListOptions() {
        private val sortOptions = listOf(NEW, POPULARITY, REMAINING_TIME)
        private val defaultOption = NEW

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // WebNovelHome, TagContents, ThemeContents and ComicSubGenreContents share this order with
    // POPULARITY preselected; each builds its own list, so editing one leaves the others
    // unchanged.
    object WebNovelHome : ListOptions()  {
        private val sortOptions = listOf(POPULARITY, SERVICE_DATE, STAR_SCORE)
        private val defaultOption = POPULARITY

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // Same three entries as WebNovelHome but with SERVICE_DATE first and preselected;
    // ExclusiveContents and Default repeat this order.
    object WebtoonHome : ListOptions() {
        private val sortOptions = listOf(SERVICE_DATE, POPULARITY, STAR_SCORE)
        private val defaultOption = SERVICE_DATE

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    object TagContents : ListOptions() {
        private val sortOptions = listOf(POPULARITY, SERVICE_DATE, STAR_SCORE)
        private val defaultOption = POPULARITY

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    object ThemeContents : ListOptions() {
        private val sortOptions = listOf(POPULARITY, SERVICE_DATE, STAR_SCORE)
        private val defaultOption = POPULARITY

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // The only object offering FREE_COUNT; NEW is preselected, ahead of REMAINING_TIME.
    object TimeDealContents : ListOptions() {
        private val sortOptions = listOf(NEW, REMAINING_TIME, FREE_COUNT)
        private val defaultOption = NEW

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    object ExclusiveContents : ListOptions() {
        private val sortOptions = listOf(SERVICE_DATE, POPULARITY, STAR_SCORE)
        private val defaultOption = SERVICE_DATE

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    object ComicSubGenreContents : ListOptions() {
        private val sortOptions = listOf(POPULARITY, SERVICE_DATE, STAR_SCORE)
        private val defaultOption = POPULARITY

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // Two entries, END_NEW preselected and FIRST_VOL second; FIRST_VOL also appears in
    // DownloadFileSort, after PUBLISH_DATE.
    object EndContents : ListOptions() {
        private val sortOptions = listOf(END_NEW, FIRST_VOL)
        private val defaultOption = END_NEW

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // NEW_ARRIVAL appears in no other object and is preselected, ahead of the three sorts shared
    // with the home screens.
    object NewArrival : ListOptions() {
        private val sortOptions = listOf(NEW_ARRIVAL, SERVICE_DATE, POPULARITY, STAR_SCORE)
        private val defaultOption = NEW_ARRIVAL

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // DOWNLOAD_LATEST and DOWNLOAD_SIZE appear only here, and the first is preselected.
    object DownloadSort : ListOptions() {
        private val sortOptions = listOf(DOWNLOAD_LATEST, DOWNLOAD_SIZE)
        private val defaultOption = DOWNLOAD_LATEST

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    object DownloadFileSort : ListOptions() {
        private val sortOptions = listOf(PUBLISH_DATE, FIRST_VOL)
        private val defaultOption = PUBLISH_DATE

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // The entries here are service types rather than orders: ALL, NOVEL, COMIC and EBOOK, with ALL
    // preselected; ServiceTypeOption below is the same list without EBOOK.
    object ServiceTypeSortWithEBook : ListOptions() {
        private val sortOptions = listOf(ALL, NOVEL, COMIC, EBOOK)
        private val defaultOption = ALL

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    object ServiceTypeOption : ListOptions() {
        private val sortOptions = listOf(ALL, NOVEL, COMIC)
        private val defaultOption = ALL

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // CONCERN_DATE appears only here, between SERVICE_DATE, which is preselected, and TITLE.
    object LockerFavoriteSort : ListOptions() {
        private val sortOptions = listOf(SERVICE_DATE, CONCERN_DATE, TITLE)
        private val defaultOption = SERVICE_DATE

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // LATEST_PAYMENT is preselected; TITLE is also offered by LockerFavoriteSort and
    // ScrapContentsSort.
    object RightContentsSort : ListOptions() {
        private val sortOptions = listOf(LATEST_PAYMENT, TITLE)
        private val defaultOption = LATEST_PAYMENT

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    object Default : ListOptions() {
        private val sortOptions = listOf(SERVICE_DATE, POPULARITY, STAR_SCORE)
        private val defaultOption = SERVICE_DATE

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // Six genre entries, the longest list of any object; RANKING_ALL is preselected, and the order
    // here is the order callers receive.
    object NovelRanking : ListOptions() {
        private val sortOptions = listOf(
            RANKING_ALL,
            RANKING_ROMANCE,
            RANKING_ROMANCE_FANTASY,
            RANKING_FANTASY,
            RANKING_MODERN_FANTASY,
            RANKING_MARTIALARTS
        )
        private val defaultOption = RANKING_ALL

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    object ScrapContentsSort : ListOptions() {
        /**
         * SCRAP_COUNT converts to SortType.SCRAP_VOLUME. A choice of SCRAP_COUNT that is stored as
         * a SortType and read back through fromSortType therefore comes back as SCRAP_VOLUME,
         * which is an entry of ScrapSort and not of this list.
         */
        private val sortOptions = listOf(SCRAP_NEW, SCRAP_COUNT, TITLE)
        private val defaultOption = SCRAP_NEW

        override val list = sortOptions
        override val defaultSort = defaultOption
    }

    // Two entries, SCRAP_NEW preselected and SCRAP_VOLUME second; both come back unchanged from a
    // round trip through SortType.
    object ScrapSort : ListOptions() {
        private val sortOptions = listOf(SCRAP_NEW, SCRAP_VOLUME)
        private val defaultOption = SCRAP_NEW

        override val list = sortOptions
        override val defaultSort = defaultOption
    }
}
