/*
 * Pairs each of two entries with a naverbooks scheme and an ndsAppEventCategory string.
 */
package com.naver.series.my.dailyfree.model

enum class DailyFreeSchemeModel(val scheme: String, val ndsAppEventCategory: String) {
    NOVEL("naverbooks://novel/numanmoo", "moveToNovel"),
    COMIX("naverbooks://comix/numanmoo", "moveToComic"),
}
