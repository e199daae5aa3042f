package com.naver.series.home.comic.genres

/**
 * Key strings shared by sender and reader; renaming one breaks the lookup.
 */
const val ARG_COMIC_GENRE = "comic_genre"
const val ARG_COMIC_SUB_GENRE = "comic_sub_genre"
const val ARG_SERVICE_TYPE = "service_type"

const val ONLY_ONE_GENRE = 1
