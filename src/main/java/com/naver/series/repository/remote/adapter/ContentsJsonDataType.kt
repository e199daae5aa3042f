/*
 * Enumerates the kinds of contents JSON data, covering single contents, rankings, banners, tag
 * lists and several curated contents lists.
 */
package com.naver.series.repository.remote.adapter

enum class ContentsJsonDataType {
    CONTENTS,
    RANKING_CONTENTS,
    TIMEDEAL_CONTENTS_LIST,
    DAILY_FREE_DEADLINE_CONTENTS_LIST,
    EXCLUSIVE_SERIES_CONTENTS_LIST,
    DAILY_FREE_CONTENTS_LIST,
    RANKING_CONTENTS_LIST,
    LEGEND_BANNER,
    EVENT_BANNER_LIST,
    THEME_CONTENTS_LIST,
    TAG_LIST,
    NEW_PUBLISH_CONTENTS_LIST,
    RANKING_BEST_LEAGUE
}
