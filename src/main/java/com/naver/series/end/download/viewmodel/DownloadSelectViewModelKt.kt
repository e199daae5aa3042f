/*
 * Two page-size constants, each 15; JvmName fixes the Java facade class name.
 */
@file:JvmName("DownloadSelectViewModelKt")

package com.naver.series.end.download.viewmodel

const val DOWNLOAD_SELECT_INITIAL_COUNT = 15

const val DOWNLOAD_SELECT_ITEMS_PER_PAGE = 15
