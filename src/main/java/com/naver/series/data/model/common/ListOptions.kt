/*
 * Defines the fixed sort and filter menus for list screens. Each ListOptions object pairs an
 * ordered list of SortTypeUiState choices with the choice selected first. Each SortTypeUiState
 * carries the string resource used as its label and converts to the domain SortType through
 * toSortType. A caller picks one object, shows its list entries by labelResId, starts from
 * defaultSort, and passes the chosen entry through toSortType. The objects hold no mutable state
 * and can be read in any order.
 */
package com.naver.series.data.model.common

import androidx.annotation.StringRes
import com.naver.series.data.model.R
import com.naver.series.domain.model.common.SortType

/**
 * Because the class is sealed, a when over ListOptions can cover every object without an else
 * branch, and adding an object makes such a when non-exhaustive until it handles the new case.
 */
sealed class ListOptions {
    /**
     * The entries appear in the order written in each object's listOf, so reordering that call
     * reorders the choices.
     */
    abstract val list: List<SortTypeUiState>
    /**
     * In every object here, this value is also the first entry of list. It is declared separately,
     * though, so reordering list does not change the default.
     */
    abstract val defaultSort: SortTypeUiState

    /**
     * This is the only menu that offers RELEVANCE, and it starts on it.
     */
    object SearchSort : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.RELEVANCE,
            SortTypeUiState.SERVICE_DATE,
            SortTypeUiState.POPULARITY
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.RELEVANCE
    }

    /**
     * These values are service types, not sort orders, which shows that SortTypeUiState mixes sort
     * keys and filters in one enum.
     */
    object ServiceTypeOption : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.ALL,
            SortTypeUiState.NOVEL,
            SortTypeUiState.COMIC
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.ALL
    }

    /**
     * This matches ServiceTypeOption except for EBOOK added at the end, so a change to one list
     * may also be needed in the other.
     */
    object ServiceTypeSortWithEBook : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.ALL,
            SortTypeUiState.NOVEL,
            SortTypeUiState.COMIC,
            SortTypeUiState.EBOOK
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.ALL
    }

    /**
     * CONCERN_DATE is offered only by this menu.
     */
    object LockerFavoriteSort : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.SERVICE_DATE,
            SortTypeUiState.CONCERN_DATE,
            SortTypeUiState.TITLE
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.SERVICE_DATE
    }

    /**
     * SERVICE_DATE comes first here, while TagContents and ThemeContents offer the same three
     * values with POPULARITY first.
     */
    object Default : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.SERVICE_DATE,
            SortTypeUiState.POPULARITY,
            SortTypeUiState.STAR_SCORE
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.SERVICE_DATE
    }

    /**
     * Same list and default as ThemeContents and GenreAndHighAdultCollectionSort. The objects are
     * kept separate, so each can change on its own.
     */
    object TagContents : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.POPULARITY,
            SortTypeUiState.SERVICE_DATE,
            SortTypeUiState.STAR_SCORE
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.POPULARITY
    }

    object ThemeContents : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.POPULARITY,
            SortTypeUiState.SERVICE_DATE,
            SortTypeUiState.STAR_SCORE
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.POPULARITY
    }

    /**
     * NEW_ARRIVAL comes first here and is the default, with the three common sort keys after it.
     */
    object NewArrival : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.NEW_ARRIVAL,
            SortTypeUiState.SERVICE_DATE,
            SortTypeUiState.POPULARITY,
            SortTypeUiState.STAR_SCORE
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.NEW_ARRIVAL
    }

    // 장르/성인 만화
    object GenreAndHighAdultCollectionSort : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.POPULARITY,
            SortTypeUiState.SERVICE_DATE,
            SortTypeUiState.STAR_SCORE
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.POPULARITY
    }

    // 단독 컬렉션
    object ExclusiveCollectionSort : ListOptions() {
        /**
         * This also holds NEW_ARRIVAL, but in second place, with SERVICE_DATE as the default.
         */
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.SERVICE_DATE,
            SortTypeUiState.NEW_ARRIVAL,
            SortTypeUiState.POPULARITY,
            SortTypeUiState.STAR_SCORE
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.SERVICE_DATE
    }

    // 단독 컨텐츠
    object ExclusiveContents : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.SERVICE_DATE,
            SortTypeUiState.POPULARITY,
            SortTypeUiState.STAR_SCORE
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.SERVICE_DATE
    }

    // 보관함 -> 열람권/대여권
    object RightContentsSort : ListOptions() {
        /**
         * This has only two choices and is the only menu that offers LATEST_PAYMENT.
         */
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.LATEST_PAYMENT,
            SortTypeUiState.TITLE
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.LATEST_PAYMENT
    }

    // 보관함 -> 스크랩
    object ScrapSort : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.SCRAP_NEW,
            SortTypeUiState.SCRAP_VOLUME
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.SCRAP_NEW
    }

    // 보관함 -> 스크랩 > n 컨텐츠
    object ScrapContentsSort : ListOptions() {
        /**
         * This shares SCRAP_NEW with ScrapSort but offers TITLE in place of SCRAP_VOLUME.
         */
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.SCRAP_NEW,
            SortTypeUiState.TITLE
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.SCRAP_NEW
    }

    // 콘텐츠 하이라이트 메모 필터링
    object HighlightAndMemoFilter : ListOptions() {
        /**
         * ALL is shared with the service-type menus, so one value stands for no filter in both
         * kinds of menu.
         */
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.ALL,
            SortTypeUiState.SCRAP_HIGHLIGHT,
            SortTypeUiState.SCRAP_MEMO
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.ALL
    }

    // 다운로드 -> 도서별 최신순/도서별 크기순
    object DownloadSort : ListOptions() {
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.DOWNLOAD_LATEST,
            SortTypeUiState.DOWNLOAD_SIZE
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.DOWNLOAD_LATEST
    }

    // 다운로드 -> n 도서 정렬(최신 발행순 / 1권부터 순)
    object DownloadFileSort : ListOptions() {
        /**
         * FIRST_VOL takes its label from a contents-home resource, not a sort_ resource, so
         * editing that string also changes this menu.
         */
        override val list: List<SortTypeUiState> = listOf(
            SortTypeUiState.PUBLISH_DATE,
            SortTypeUiState.FIRST_VOL
        )
        override val defaultSort: SortTypeUiState = SortTypeUiState.PUBLISH_DATE
    }

    /**
     * labelResId implements the SortingMenu property, so menus can show any constant through that
     * interface. Several constants, such as NEW, FREE_COUNT and the RANKING_ entries, are not in
     * any ListOptions list above but still map through toSortType.
     */
    enum class SortTypeUiState(@StringRes override val labelResId: Int) : SortingMenu {
        POPULARITY(R.string.sort_popularity),
        NEW(R.string.sort_new_register),
        SERVICE_DATE(R.string.sort_service_date),
        PUBLISH_DATE(R.string.sort_publish_date),
        REMAINING_TIME(R.string.sort_remaining_time),
        STAR_SCORE(R.string.sort_star_score),
        FREE_COUNT(R.string.sort_free_count),
        NEW_ARRIVAL(R.string.sort_new_arrival),
        RELEVANCE(R.string.sort_relevance),
        FIRST_VOL(R.string.contents_home_sort_first),
        END_NEW(R.string.contents_home_sort_new),
        DOWNLOAD_LATEST(R.string.sort_download_latest),
        DOWNLOAD_SIZE(R.string.sort_download_size),
        ALL(R.string.service_type_all),
        NOVEL(R.string.service_type_novel),
        COMIC(R.string.service_type_comic),
        EBOOK(R.string.service_type_ebook),
        CONCERN_DATE(R.string.sort_concern_date),
        TITLE(R.string.sort_title),
        RECENT_READ(R.string.sort_recent_read),
        LATEST_PAYMENT(R.string.sort_latest_payment),

        // 랭킹-장르
        RANKING_ALL(R.string.ranking_genre_all),
        /**
         * These labels are read from StaticGenre constants at enum initialisation, so a ranking
         * tab shows the same text as the matching genre.
         */
        RANKING_ROMANCE(StaticGenre.ROMANCE.labelResId),
        RANKING_ROMANCE_FANTASY(StaticGenre.ROMANCE_FANTASY.labelResId),
        RANKING_FANTASY(StaticGenre.FANTASY.labelResId),
        RANKING_MODERN_FANTASY(StaticGenre.MODERN_FANTASY.labelResId),
        RANKING_MARTIALARTS(StaticGenre.MARTIALARTS.labelResId),

        // 스크랩
        SCRAP_NEW(R.string.sort_scrap_new),
        SCRAP_VOLUME(R.string.sort_scrap_volume),
        /**
         * These two reuse the highlight and memo title strings, since HighlightAndMemoFilter uses
         * them as filter labels.
         */
        SCRAP_HIGHLIGHT(R.string.highlight_title),
        SCRAP_MEMO(R.string.memo_title);

        /**
         * The when has no else branch, so a new constant without a matching branch stops
         * compilation. Each constant maps to the SortType of the same name; for example,
         * DownloadSort's default DOWNLOAD_LATEST becomes SortType.DOWNLOAD_LATEST.
         */
        fun toSortType(): SortType =
            when (this) {
                POPULARITY -> SortType.POPULARITY
                NEW -> SortType.NEW
                SERVICE_DATE -> SortType.SERVICE_DATE
                PUBLISH_DATE -> SortType.PUBLISH_DATE
                REMAINING_TIME -> SortType.REMAINING_TIME
                STAR_SCORE -> SortType.STAR_SCORE
                FREE_COUNT -> SortType.FREE_COUNT
                NEW_ARRIVAL -> SortType.NEW_ARRIVAL
                RELEVANCE -> SortType.RELEVANCE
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
                SCRAP_NEW -> SortType.SCRAP_NEW
                SCRAP_VOLUME -> SortType.SCRAP_VOLUME
                SCRAP_HIGHLIGHT -> SortType.SCRAP_HIGHLIGHT
                SCRAP_MEMO -> SortType.SCRAP_MEMO
                // The branches list the scrap values before the ranking values, which differs from
                // the declaration order. Only the pairing matters, not the order.
                RANKING_ALL -> SortType.RANKING_ALL
                RANKING_ROMANCE -> SortType.RANKING_ROMANCE
                RANKING_ROMANCE_FANTASY -> SortType.RANKING_ROMANCE_FANTASY
                RANKING_FANTASY -> SortType.RANKING_FANTASY
                RANKING_MODERN_FANTASY -> SortType.RANKING_MODERN_FANTASY
                RANKING_MARTIALARTS -> SortType.RANKING_MARTIALARTS
            }
    }
}
