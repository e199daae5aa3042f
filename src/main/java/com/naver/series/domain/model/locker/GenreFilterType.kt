/*
 * Maps each genre filter to the genre numbers it matches, and offers ordered default filter lists
 * for novels and comics.
 */
package com.naver.series.domain.model.locker

enum class GenreFilterType(val genreNoSet:Set<Int>) {

    ROMANCE(setOf(201)), // 로맨스
    ROMANCE_FANTASY(setOf(207)), //로맨스판타지
    FANTASY(setOf(202)), //판타지
    MODERN_FANTASY(setOf(208)), //현대판타지
    MYSTERY(setOf(203)), //미스터리
    LIGHT_NOVEL(setOf(205)), //라이트노벨
    LOVE(setOf(99)), //로맨스
    DRAMA(setOf(93)), //드라마
    BOY(setOf(90)), //소년만화
    /**
     * One of two entries holding two numbers; it and BL appear in both fallback lists.
     */
    CHIVALRY(setOf(88,206)), //무협만화,무협소설
    BL(setOf(107,209)) //BL 웹소설,만화
    ;

    companion object{

        val novelFallbackList = listOf(ROMANCE,
                ROMANCE_FANTASY,
                FANTASY,
                MODERN_FANTASY,
                CHIVALRY,
                MYSTERY,
                LIGHT_NOVEL,
                BL)

        /**
         * LOVE, DRAMA and BOY appear only here, never in novelFallbackList.
         */
        val comicFallbackList = listOf(LOVE,
                DRAMA,
                BOY,
                CHIVALRY,
                BL)

    }

}
