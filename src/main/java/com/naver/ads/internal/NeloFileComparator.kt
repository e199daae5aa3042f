package com.naver.ads.internal

import java.io.File

/**
 * Orders event files newest first, by the seconds timestamp in their names ("<prefix><seconds>.json").
 */
internal class NeloFileComparator : Comparator<File> {

    override fun compare(o1: File, o2: File): Int = timestamp(o2).compareTo(timestamp(o1))

    private fun timestamp(file: File): Long =
        Regex("(\\d+)\\.json$").find(file.name)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
}
